/*
 * Static helpers that drive a device-management web portal through shared screen objects and one
 * shared browser, and report each check as a boolean plus log lines. Most public flows start with
 * login, then search for an asset ID on the main screen and walk a fixed sequence of screens with
 * waits and fixed sleeps. The two upgrade flows end in checkDeploymentStatus, which polls the
 * deployment manager page. The download, SSH and service console checks first call
 * deleteRecentActionsList, then trigger an action and read the first Recent Actions row. All
 * methods share one browser session, so calls must run one at a time, and each leaves the browser
 * on whatever page its last step reached.
 */
package com.hp.sp.test.e2e.helpers;

import static com.hp.sp.test.ui.axeda.AxedaApplication.browser;
import static com.hp.tpd.test.helpers.Utility.log;

import com.hp.piano.test.ui.elements.By;
import com.hp.sp.test.e2e.E2EGlobals;
import com.hp.sp.test.ui.axeda.screens.AssetScreen;
import com.hp.sp.test.ui.axeda.screens.IndexScreen;
import com.hp.sp.test.ui.axeda.screens.LogInScreen;
import com.hp.sp.test.ui.axeda.screens.MainScreen;
import com.hp.sp.test.ui.axeda.screens.PackageDeploymentManagerScreen;
import com.hp.sp.test.ui.axeda.screens.PreRequisiteConfirmationScreen;
import com.hp.sp.test.ui.axeda.screens.PrerequisiteCheckScreen;
import com.hp.sp.test.ui.axeda.screens.SelectAssetScreen;
import com.hp.sp.test.ui.axeda.screens.SelectPackageScreen;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.WebElement;

/**
 * Holds no instance state; every member is static and works on the single browser session imported
 * from the application class.
 */
public class AxedaHelper {
	/**
	 * These screen references are copied from E2EGlobals.axeda when this class is initialized, so
	 * that global must already be populated before any method here is first used; replacing
	 * E2EGlobals.axeda later is not seen by these fields.
	 */
	private static AssetScreen assetScreen = E2EGlobals.axeda.assetScreen;
	private static LogInScreen loginScreen = E2EGlobals.axeda.loginScreen;
	private static MainScreen mainScreen = E2EGlobals.axeda.mainScreen;
	private static IndexScreen indexScreen = E2EGlobals.axeda.indexScreen;
	private static SelectPackageScreen selectPackageScreen = E2EGlobals.axeda.selectPackageScreen;
	private static PrerequisiteCheckScreen prerequisiteCheckScreen = E2EGlobals.axeda.prerequisiteCheckScreen;
	private static SelectAssetScreen selectAssetScreen = E2EGlobals.axeda.selectAssetScreen;
	private static PreRequisiteConfirmationScreen preRequisiteConfirmationScreen = E2EGlobals.axeda.preRequisiteConfirmationScreen;
	private static PackageDeploymentManagerScreen packageDeploymentManagerScreen = E2EGlobals.axeda.packageDeploymentManagerScreen;

	// --------------------------------------------------------------------------------------------------------------------------
	// Get into Axeda Login
	/*
	 * Params: url->URL, userName->username, passWord ->Password
	 */
	// --------------------------------------------------------------------------------------------------------------------------
	public static boolean login(String url, String userName, String passWord) {

		// Navigating first means a repeated login starts from the login page instead of wherever
		// the previous flow left the shared browser.
		browser.navigate(url);

		// Success needs both screens in turn: the login form must appear within a wait of 30 and
		// the main screen within a wait of 60 after the button click; either timeout logs and
		// falls through to false.
		if (loginScreen.isAvailable(30)) {
			// Logging in
			loginScreen.usernameTextField.setText(userName);
			loginScreen.passwordTextField.setText(passWord);
			loginScreen.loginButton.click();

			if (mainScreen.isAvailable(60)) {
				log("Successfully logged in to Axeda.");
				return true;
			} else {
				log("ERROR - Failed to log in to Axeda!");
			}
		} else {
			log("ERROR - Axeda login screen is not available!");
		}
		// Reached only from the two failure branches above.
		return false;
	}

	// --------------------------------------------------------------------------------------------------------------------------
	// Check the SP asset is found in Axeda and is on-line
	/*
	 * Params: url->URL, userName->username, passWord ->Password, Spid->SP asset ID
	 */
	// --------------------------------------------------------------------------------------------------------------------------
	public static boolean loginToAxedaAndCheckSP(String url, String userName, String passWord,
			String Spid) {

		boolean returnValue = false;
		String connectionStatus = null;

		// Login and the exact-ID search are delegated to getLogValidateSPid, whose boolean passes
		// through Verify.logAndCompare with the two messages; only a true result goes on to read
		// the connection status from the page that search left open.
		returnValue = Verify.logAndCompare(
				getLogValidateSPid(url, userName, passWord, Spid),
				"Success: Logged in successfully and found the asset",
				"Failure: Log in failed and did not find the asset");
		if (returnValue) {
			// The status is read from the title attribute of the radio element in the search
			// result, so the main screen must still show the row found for Spid.
			connectionStatus = mainScreen.connectionStatus.getRadioButtonElement().getAttribute("title");

			// Only the exact title "Asset is on-line" counts as connected; any other title,
			// including one that differs only in case or spacing, returns false.
			if (connectionStatus.equals("Asset is on-line")) {
				log("The " + Spid + "is connected");
				returnValue = true;
			} else {
				log("The " + Spid + "is not connected");
				returnValue = false;
			}
		}

		return returnValue;
	}

	// --------------------------------------------------------------------------------------------------------------------------
	// Log in to Axeda and validate the SP ID appears in the asset search
	/*
	 * Params: url->URL, userName->username, passWord ->Password, spID->SP asset ID
	 */
	// --------------------------------------------------------------------------------------------------------------------------
	public static boolean getLogValidateSPid(String url, String userName,
			String passWord, String spID) {

		// login returns false on either screen timeout; this method then adds its own log line and
		// returns false without touching the search fields.
		if (login(url, userName, passWord)) {

			// Searching for the Asset using the spID in axeda
			mainScreen.assetTextField.setText(spID);
			mainScreen.searchButton.click();
			// The fixed five-second pause gives the result table time to refresh; there is no
			// explicit wait on assetNameResult.
			Utility.sleep(5, TimeUnit.SECONDS);

			String asset = mainScreen.assetNameResult.getText();

			// The first result name must equal spID exactly; a search for SP123 whose first row
			// reads SP1234 fails.
			if (asset.equals(spID)) {
				log("Axeda Validation SuccessFull.... The SPID appeared in Axeda....");
				return true;
			} else {
				log("Axeda Validation Failure... The SPID " + spID
						+ " did not appear in Axeda...");
				return false;
			}

		} else {
			log("Axeda Login Failure... Please check the credentials");
			return false;
		}
	}

	// --------------------------------------------------------------------------------------------------------------------------
	// Remote Upgrade PreRequisite
	/*
	 * Params: url->URL, userName->username, passWord ->Password, packageName->package version,
	 * Spid->SP asset ID
	 */
	// --------------------------------------------------------------------------------------------------------------------------
	public static boolean RunRemoteUpgradePreRequisite(String url,
			String userName, String passWord, String packageName, String Spid) {
		
		// When login fails the whole chain is skipped and the final return false is reached with
		// no further log line, since login has already logged the cause.
		if (login(url, userName, passWord)) {
			// Each step waits up to 120 for the next screen before acting; the first wait that
			// times out logs which screen was missing and returns false.
			if (mainScreen.isAvailable(120)) {
				mainScreen.contentButton.click();
				log("Clicked on Content Button...");
				if (indexScreen.isAvailable(120)) {
					log("The package index screen is visible...");
					indexScreen.deployViaInternetLink.click();
					if (selectPackageScreen.isAvailable(120)) {
							Utility.sleep(5, TimeUnit.SECONDS);
						
						// If the package input data is not found in the table in the current page - click the next page and search if it exists in the page
						if (selectPackageScreen.selectPackageTable.ClickRadioButtonRowContainsColumns("SP5 Prerequisite Check", packageName)) {
							// Next is clicked only if it appears within 20; otherwise the flow
							// still goes on to the prerequisite check screen wait below.
							if (selectPackageScreen.nextButton.exists(20)) 
							{
							selectPackageScreen.nextButton.click();
							}
						}

						else {
							log("Did not find any radio button in the table column containing text");
							selectPackageScreen.paginateCaretButton.click();

							if (selectPackageScreen.isAvailable(120)) {
								
								Utility.sleep(5, TimeUnit.SECONDS);

								if (selectPackageScreen.selectPackageTable.ClickRadioButtonRowContainsColumns("SP5 Prerequisite Check", packageName))
								{
									if (selectPackageScreen.nextButton.exists(20)) 
									{
									selectPackageScreen.nextButton.click();
									}
								} else {
									log("Did not find any radio button in the table column containing text even after paginating");
								}
							}

						}

						// This wait runs on both paths above, including when no package row was
						// selected on either page.
						if (prerequisiteCheckScreen.isAvailable(120)) {
								log("The Prerequisite Check screen is visible...");
							// Selects the manual deployment option; Next then moves on to asset
							// selection, which the following wait checks.
							prerequisiteCheckScreen.manualDeploymentRadioButton
									.select();
							prerequisiteCheckScreen.nextButton.click();
							if (selectAssetScreen.isAvailable(120)) {
								log("The Prerequisite Check screen is visible...");
								// search for spid and select and check before finish
								selectAssetScreen.searchIcon.click();
								selectAssetScreen.nameTextField.setText(Spid);
								selectAssetScreen.searchButton.click();

								// The ten-second pause lets the asset search results load; the
								// checked list is then cleared before the row containing Spid is
								// chosen and added, and Finish submits the selection.
								Utility.sleep(10, TimeUnit.SECONDS);
								selectAssetScreen.removeCheckedButton.click();
								Utility.sleep(3, TimeUnit.SECONDS);
								selectAssetScreen.selectAssetTable.ClickRadioButtonRowContains(Spid);
								selectAssetScreen.addCheckedButton.click();
								selectAssetScreen.finishButton.click();
								// Clicked Finish button - Now verify if the
								// pre-requisite page is visible
								if (preRequisiteConfirmationScreen.isAvailable(120)) {
										log("The Pre-requisite Confirmation screen is visible");
									String version = preRequisiteConfirmationScreen.versionNumberText
											.getText();
									String assetName = preRequisiteConfirmationScreen.assetNameText
											.getText();
									log(version + "---" + assetName);
									// Both confirmations are exact: the version text must equal
									// packageName and the asset name must equal Spid. Only then is
									// Deploy pressed and the outcome taken from
									// checkDeploymentStatus.
									if (version.equals(packageName)) {
										log("The Prerequisite Confirmation Screen showed the correct version to be upgraded");
										if (assetName.equals(Spid)) {
											log("The Prerequisite Confirmation Screen showed the correct device name");
											preRequisiteConfirmationScreen.deployButton
													.click();

											// Now Check the Deployment Manager
											// execution is COMPLETE or FAILURE
											if (checkDeploymentStatus(Spid)) {
												return true;
											} else {
												return false;
											}

										} else {
											log("Failed-The Prerequisite Confirmation Screen showed the wrong device name");
											return false;
										}

									} else {
										log("The Prerequisite Confirmation Screen showed the showed the wrong package number");
										return false;
									}
								} else {
									log("Failed to navigate to pre Requisite Confirmation SCreen");
									return false;
								}

							} else {
								log("Failed to navigate to select asset page");
								return false;
							}
						} else {
							log("Failed to navigate to pre-requisite check screen");
							return false;
						}
					} else {
							log("Failed to navigate to select Package screen");
						return false;
					}
				} else {
					log("Failed to navigate to index screen");
					return false;
				}
			} else {
				log("Failed to navigate to main screen-login failure check the credentials");
				return false;
			}

		}
		// Reached only when login fails, since every branch inside the login check returns.
		return false;

	}

	// --------------------------------------------------------------------------------------------------------------------------
	// Remote Upgrade Actual
	/*
	 * Params: url->URL, userName->username, passWord ->Password, currentVersion->version to deploy,
	 * packageName->package name, Spid->SP asset ID
	 */
	// --------------------------------------------------------------------------------------------------------------------------
	public static boolean RunRemoteUpgradeActual(String url, String userName,
			String passWord, String currentVersion, String packageName, String Spid) {
		
		// Each Verify.logAndCompare result is folded into returnValue with &=, so once any check
		// is false it stays false and the if that follows skips the rest of the nesting.
		boolean returnValue = false;
		
		browser.navigate(url);
		// The boolean from login is not used; the main screen wait below gates the flow instead.
		login(url, userName, passWord);
		if (mainScreen.isAvailable(120)) {
			mainScreen.contentButton.click();
			log("Clicked on Content Button...");
			if (indexScreen.isAvailable(120)) {
				log("The package index screen is visible...");

				indexScreen.packagesLink.click();

				returnValue = Verify.logAndCompare(selectPackageScreen.searchPackage.exists(), "Search package exists", "Search package does not exist");

				if (returnValue) {

					// The package filter text is "SP-" followed by currentVersion; a
					// currentVersion of 5.2.1.1234 filters on SP-5.2.1.1234.
					selectPackageScreen.searchPackage.setText("SP-" + currentVersion);

					returnValue &= Verify.logAndCompare(selectPackageScreen.filterButton.exists(), "Filter Button exists", "Filter Button does not exist");
					if (returnValue) {
						log("Clicking on filter button");
						selectPackageScreen.filterButton.click();
						
						log("Clicking on the package to deploy");

						// Clicks the first link whose text is Deploy, so after filtering the
						// wanted package has to supply the first such link.
						browser.findElement(By.linkText("Deploy")).click();

						if (selectPackageScreen.nextButton.exists(20)) {
							log("Clicking on next button");
							selectPackageScreen.nextButton.click();

						// The Asset Search link brings up the name field that the existence check
						// below looks for.
						browser.findElement(By.linkText("Asset Search")).click();
						returnValue &= Verify.logAndCompare(
								selectAssetScreen.nameTextField.exists(), "Name Textfield exists", "Name Textfield does not exist");
						if (returnValue) {
							// The asset is searched by E2EGlobals.config.assetNumber with its
							// first SP replaced by MP, so SP00123 becomes MP00123; a value without
							// SP is used unchanged.
							selectAssetScreen.nameTextField.setText(E2EGlobals.config.assetNumber.replaceFirst("SP", "MP"));
							returnValue &= Verify.logAndCompare(selectAssetScreen.searchButton.exists(), "Search Button exists", "Search Button does not exist");
							if (returnValue) {
								log("Clicking on search button");
								selectAssetScreen.searchButton.click();
								returnValue &= Verify
										.logAndCompare(
												selectAssetScreen.removeCheckedButton
														.exists(),
												"Remove checked Button exists",
												"Remove checked Button does not exist");
								// Sleeps ten seconds for the search results before previously
								// checked assets are cleared.
								Utility.sleep(10, TimeUnit.SECONDS);
								if (returnValue) {
									log("Clicking on remove checked button");
									selectAssetScreen.removeCheckedButton
											.click();
									Utility.sleep(3, TimeUnit.SECONDS);
									returnValue &= Verify.logAndCompare(
											selectAssetScreen.checkButton.exists(),
											"Checked Button exists", "Checked Button does not exist");
									if (returnValue) {
										log("Clicking on checked button");
										// checkButton is checked rather than clicked, selecting
										// the found asset before Add Checked moves it into the
										// deployment.
										selectAssetScreen.checkButton.check();
										returnValue &= Verify.logAndCompare(
												selectAssetScreen.addCheckedButton
														.exists(),
												"Add checked Button exists",
												"Add checked Button does not exist");
										if (returnValue) {
											log("Clicking on add checked button");
											selectAssetScreen.addCheckedButton
													.click();
											returnValue &= Verify
													.logAndCompare(
															selectAssetScreen.nextButton
																	.exists(),
															"Next Button exists",
															"Next Button does not exist");
											// Next is pressed three times in turn, on the asset
											// selection, schedule and notification pages, each
											// after its own existence check; the schedule and
											// notification settings are left as they are.
											if (returnValue) {
												selectAssetScreen.nextButton
														.click();
												returnValue &= Verify
														.logAndCompare(
																selectAssetScreen.nextButtonSchedule
																		.exists(),
																"Next Button on schedule page exists",
																"Next Button on schedule page does not exist");
												if (returnValue) {
													selectAssetScreen.nextButtonSchedule
															.click();
													returnValue &= Verify
															.logAndCompare(
																	selectAssetScreen.nextButtonNotification
																			.exists(),
																	"Next Button on notification page exists",
																	"Next Button on notification page does not exist");
													if (returnValue) {
														selectAssetScreen.nextButtonNotification
																.click();
														if (preRequisiteConfirmationScreen
																.isAvailable(120)) {
															log("The Deployment Confirmation screen is visible");
															String version = preRequisiteConfirmationScreen.versionNumberText
																	.getText();
															// Only the first six characters of currentVersion
															// need to appear in the version text; for 5.2.1.1234
															// that is "5.2.1.". A currentVersion shorter than
															// six characters makes substring throw
															// StringIndexOutOfBoundsException.
															if (version
																	.contains(currentVersion
																			.substring(
																					0,
																					6))) {
																log("The Deployment Confirmation Screen showed the correct version to be upgraded");
																log("The Deployment Confirmation Screen showed the correct device name");
																preRequisiteConfirmationScreen.deployButton
																		.click();
																// Now Check
																// the
																// Deployment
																// Manager
																// execution is
																// COMPLETE or
																// FAILURE
																if (checkDeploymentStatus(Spid
																		.replaceFirst(
																				"SP",
																				"MP"))) {

																	return true;
																} else {

																	return false;
																}

															} else {
																log("The Deployment Confirmation Screen showed the wrong package number");

																return false;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
						}
					}
				}

			} else {
				// Only these two outer failures log and return explicitly; failures inside the
				// nested checks fall through to the final return of returnValue.
				log("Index screen is not available");
				returnValue =  false;
				return false;
			}
		} else {
			log("Main screen is not available");
			returnValue =  false;
			return false;
		}

		return returnValue;		
	}

	// --------------------------------------------------------------------------------------------------------------------------
	// Check for Deployment status in Axeda Deployment Manager
	/*
	 * Params: Spid->SP asset ID
	 */
	// --------------------------------------------------------------------------------------------------------------------------
	public static boolean checkDeploymentStatus(String Spid) {
		// Waits up to 120 for the deployment manager page, then polls its in-progress counter at
		// most 20 times.
		if (packageDeploymentManagerScreen.isAvailable(120)) {

			// Each pass that does not read exactly "In progress (0)" clicks the in-progress link
			// and sleeps 60 seconds, so polling can last about 20 minutes before the loop ends on
			// its own.
			for (int i = 0; i < 20; i++) {
				if (packageDeploymentManagerScreen.deploymentStatusInProgress.getText().equals("In progress (0)"))
				{
						log("The Deployment Completed...");
					break;
				}
				else
				{
					log("The Deployment is under Progress... Please Wait");
					packageDeploymentManagerScreen.tableInProgressLink.click();
				Utility.sleep(60, TimeUnit.SECONDS);
				}

			}

			// After polling, whether or not the counter reached zero, the outcome is picked by
			// exact label text in order: "Completed (1)" leads to true, "Failed (1)" to false, "In
			// progress (1)" to false as still running, and any other text, such as "Completed
			// (2)", to false as untrackable.
			if (packageDeploymentManagerScreen.deploymentStatusCompleted.getText().equals("Completed (1)")) {
				packageDeploymentManagerScreen.deploymentStatusCompleted.click();
				
				if (packageDeploymentManagerScreen.isAvailable(120)){
				log("The Deployment Completed with Status message as COMPLETED ");
				log("The Sucess Details are as below:");
				log("START TIME:::" + packageDeploymentManagerScreen.startTimeText.getText());
				log("END TIME:::"+ packageDeploymentManagerScreen.endTimeText.getText());
				// The detail link is built from E2EGlobals.config.packageName with newlines
				// removed and cut at the first /SP; for 1.2.3/SP-x the link text is
				// SP-1.2.3.auto_deploy. A name without /SP is used whole.
				String spPackage[] = E2EGlobals.config.packageName.replace("\n", "").split("/SP");
				browser.findElement(By.linkText("SP-" + spPackage[0] + ".auto_deploy")).click();
				log("Asset Name:::"+ packageDeploymentManagerScreen.assetNameText.getText());
				log("Status Description:::");
				log("------------------------------------------------------------------------------------");
				log(packageDeploymentManagerScreen.statusDescriptionText.getText());
				log("------------------------------------------------------------------------------------");
				// This is the only path in the method that returns true.
				return true;
				}

		else {
			log("The Package Deplayment Manager screen Failed to appear after the Completed link click");
			return false;
		}

			} else if (packageDeploymentManagerScreen.deploymentStatusFailed
					.getText().equals("Failed (1)")) {
				// The failure details are logged for diagnosis, but the method still returns
				// false.
				packageDeploymentManagerScreen.deploymentStatusFailed.click();
				if (packageDeploymentManagerScreen.isAvailable(120)){
					log("The Deployment Failed with Status message as FAILED");
					log("The Failure Details are as below:");
					log("START TIME:::"+ packageDeploymentManagerScreen.startTimeText.getText());
					log("END TIME:::"+ packageDeploymentManagerScreen.endTimeText.getText());
					log("Asset Name:::"+ packageDeploymentManagerScreen.assetNameText.getText());
					log("Error Description:::");
					log("------------------------------------------------------------------------------------");
					log(packageDeploymentManagerScreen.statusDescriptionText.getText());
					log("------------------------------------------------------------------------------------");
					return false;
					}
				
			else {
				log("The Package Deplayment Manager screen Failed to appear after the Failure link click");
				return false;
			}

			} else if (packageDeploymentManagerScreen.deploymentStatusInProgress
					.getText().equals("In progress (1)")) {
				log("The deployment Status in Still IN PROGRESS");
				return false;
			}

			else {
				log("The deployment Status Could not be tracked. Please check the Package version and Asset name");
				return false;
			}

		} else {
			log("The Deployment manager screen is unavailable");
			return false;
		}

	}

	// --------------------------------------------------------------------------------------------------------------------------
	// Checks if uploaded files are available in Axeda
	/*
	 * Params: url->URL, userName->username, passWord ->Password, spID->SP asset ID,
	 * fileTypeText->text to look for, success->whether the file is expected
	 */
	// --------------------------------------------------------------------------------------------------------------------------
	public static boolean checkUplodedFilesonAxeda(String url, String userName, String passWord,
	String spID, String fileTypeText, boolean success) {

	// result starts false and is set only by the page-source checks at the end.
	boolean result = false;

	if (login(url, userName, passWord)) {

	mainScreen.assetTextField.setText(spID);

	}

	mainScreen.searchButton.click();

	Utility.sleep(5, TimeUnit.SECONDS);

	log("Clicking on the SP ID found listed after search");

	// Opens the asset from the first search result; the fixed sleeps of 150 and 60 seconds that
	// follow are the only waits before the custodian link and the uploaded-files list are used.
	mainScreen.assetNameResultLink.click();

	Utility.sleep(150, TimeUnit.SECONDS);

	log("Clicking on the asset custodian serial number");

	assetScreen.assetCustodianSerialNo.click();

	Utility.sleep(60, TimeUnit.SECONDS);

	log("Click to view all uploaded files");

	assetScreen.uploadedFilesviewAll.click();

	// When an upload is expected, fileTypeText is looked for in the whole page source of the first
	// page of uploaded files and, if absent, of the next page; a file listed only on a third or
	// later page counts as missing.
	if (success) {

	log("Verifying if the page contains the  uploaded file type");

	if (browser.getDriver().getPageSource().contains(fileTypeText)) {

	result = true;

	log("First Page contains the  uploaded file type. File is successfully uploaded in Axeda");

	} 

	else 
	{

	log("Click on the next page link to see if the file is present there");

	assetScreen.uploadedFilesNextPage.click();

	if (browser.getDriver().getPageSource().contains(fileTypeText)) {

	result = true;

	log("Second Page contains the  uploaded file type. File is successfully uploaded in Axeda");

	} else { 

	log("Page does not contain the  uploaded file type. File is not uploaded in Axeda");
	}

	}
	} else {

	// When absence is expected, only the first page is checked, so text that appears only on a
	// later page still yields true.
	log("Verifying if the page does not contain the  uploaded file type");

	if (!browser.getDriver().getPageSource().contains(fileTypeText)) {

	result = true;

	log("Page does not contain the  uploaded file type");

	} else {
	result = false;

	log("Page contains the  uploaded file type");

	}

	}

	return result;
	}

	// --------------------------------------------------------------------------------------------------------------------------
	// Checks if file is downloaded from Axeda to the SP
	/*
	 * Params: url->URL, userName->username, passWord ->Password, spID->SP asset ID,
	 * success->whether the download is expected to succeed
	 */
	// --------------------------------------------------------------------------------------------------------------------------
	public static boolean downloadFileFromAxeda(String url, String userName,
	String passWord, String spID, boolean success) {

	boolean result = false;

	// If login fails nothing else runs and result stays false.
	if (login(url, userName, passWord)) {

	mainScreen.assetTextField.setText(spID);

	mainScreen.searchButton.click();

	log("Clicking on the SP ID found listed after search");

	mainScreen.assetNameResultLink.click();

	Utility.sleep(90, TimeUnit.SECONDS);

	// Clearing Recent Actions before triggering the download means the first row read afterwards
	// belongs to this action.
	deleteRecentActionsList();

	// The current window handle is saved so the method can return to the asset page after working
	// in the window the download link opens.
	String winHandleBefore = browser.getDriver().getWindowHandle();

	log("Clicking on the testDownloadFile Link ");

	assetScreen.testFileDownload.click();

	Utility.sleep(10, TimeUnit.SECONDS);

	// Switching to every handle in turn leaves the driver on the last one the set yields; the
	// Execute button lookup below runs in that window.
	for (String winHandle : browser.getDriver().getWindowHandles()) {

	browser.getDriver().switchTo().window(winHandle);


	}

	log("Click on the execute button in the new window");

	browser.getDriver().findElement(By.id("ExecuteButton")).click();

	log("Waiting for the screen to reload after executing test file download .");

	Utility.sleep(100, TimeUnit.SECONDS);

	// Returns to the saved asset window, whose Recent Actions table is read next after a short
	// pause.
	browser.getDriver().switchTo().window(winHandleBefore);

	Utility.sleep(5, TimeUnit.SECONDS);

	// Reads the 4th and 6th cells of the first Recent Actions row; findElements returns an empty
	// list when nothing matches, and get(0) then throws IndexOutOfBoundsException.
	WebElement recentActionsText2 = browser.getDriver().findElements(org.openqa.selenium.By.xpath("//*[@id='content.service.device.recent-actions']/table/tbody/tr/td[4]")).get(0);

	WebElement recentActionsText3 = browser.getDriver().findElements(org.openqa.selenium.By.xpath("//*[@id='content.service.device.recent-actions']/table/tbody/tr/td[6]")).get(0);

	String recentActionsValue2 = recentActionsText2.getText();

	String recentActionsValue3 = recentActionsText3.getText();

	System.out

	.println("recent Actions second coulmn  1st value : "+ recentActionsValue2);

	System.out

	.println("recent Actions third coulmn  1st value : "+ recentActionsValue3);

	// A positive result needs both texts at once: "Delivered to Agent" in the 4th cell and the
	// package-deployed description for testFileForDownloadToSP in the 6th.
	if (success) {

	log("Verifying whether required text is present on Recent Actions field");

	if (recentActionsValue2.contains("Delivered to Agent")
	&& recentActionsValue3.contains("Package Deployed [file = testFileForDownloadToSP, destination = /sp/tmp/, should execute = false, should overwrite = true")) {

	log("File download from Axeda successful");

	result = true;

	} else {
	log("File download from Axeda not successful ");

	result = false;
	}
	} else {

	log("Verifying whether required text is present on Recent Actions field");

	// In the negative case the first row has to name testFileForDownloadToSP to count as a delivery. Any
	// other first row counts as the expected non-delivery.
	if (recentActionsValue2.contains("Delivered to Agent")
	&& recentActionsValue3.contains("Package Deployed [file = testFileForDownloadToSP, destination = /sp/tmp/, should execute = false, should overwrite = true")) {

	log("File download from Axeda successful which is not expected");

	result = false;

	} else {

	log("File download from Axeda not successful which is expected");

	result = true;

	}

	}

	}

	return result;
	}

	// --------------------------------------------------------------------------------------------------------------------------
	// Checks if remote SSH happened from Axeda to the SP
	/*
	 * Params: url->URL, userName->username, passWord ->Password, spID->SP asset ID,
	 * success->whether the session is expected to succeed
	 */
	// --------------------------------------------------------------------------------------------------------------------------
	public static boolean remoteSSHToSPFromAxeda(String url, String userName,
	String passWord, String spID, boolean success) {

	boolean result = false;

	if (login(url, userName, passWord)) {

	mainScreen.assetTextField.setText(spID);

	mainScreen.searchButton.click();

	log("Clicking on the SP ID found listed after search");

	mainScreen.assetNameResultLink.click();

	Utility.sleep(120, TimeUnit.SECONDS);

	// Recent Actions are cleared first so the row read after the session belongs to this SSH
	// attempt.
	deleteRecentActionsList();

	browser.getWindowTitles();

	String winHandleBefore = browser.getDriver().getWindowHandle();

	log("Clicking on the remote SSH  Link ");

	assetScreen.remoteSSH.click();

	// As in downloadFileFromAxeda, focus ends on the last handle yielded, and the description
	// field and submit1 button are looked up there.
	for (String winHandle : browser.getDriver().getWindowHandles()) {

	browser.getDriver().switchTo().window(winHandle);
	}

	log("Entering the description for remote SSH in this window");

	browser.getDriver().findElement(By.name("description"))

	.sendKeys("CCA_Verification_Remote_SSH");

	log("Clicking on the start session button in the new window");

	browser.getDriver().findElement(By.name("submit1")).click();

	log("Wait for 6 minutes for axeda to keep connecting with SP");

	// A fixed six-minute sleep is the only wait for the session attempt to be recorded on the
	// asset page.
	Utility.sleep(360, TimeUnit.SECONDS);

	log("Closing the current window and navigating back to parent window");

	// close() closes the window the driver is focused on, the session window, before switching
	// back to the saved asset window.
	browser.getDriver().close();

	browser.getDriver().switchTo().window(winHandleBefore);
	WebElement recentActionsText2 = browser.getDriver().findElements(org.openqa.selenium.By.xpath("//*[@id='content.service.device.recent-actions']/table/tbody/tr/td[4]")).get(0);

	WebElement recentActionsText3 = browser.getDriver().findElements(org.openqa.selenium.By.xpath("//*[@id='content.service.device.recent-actions']/table/tbody/tr/td[6]")).get(0);

	// Both modes need "Name=SSH" in the 6th cell. Expecting success needs "Successful" in the 4th
	// cell; expecting failure needs "Permission Denied". Any other combination, such as a
	// different action in the first row, gives false in either mode, so the negative check is not
	// a plain inverse of the positive one.
	if (success) {

	log("Verifying if the remote SSH is successful by looking for 'SUCCESSFUL' value in the Recent Actions field");

	String recentActionsValue2 = recentActionsText2.getText();

	String recentActionsValue3 = recentActionsText3.getText();

	System.out.println("recent Actions second coulmn  1st value : "+ recentActionsValue2);

	System.out.println("recent Actions third coulmn  1st value : "+ recentActionsValue3);

	if (recentActionsValue2.contains("Successful")
	&& recentActionsValue3.contains("Name=SSH")) {

	log("Remote SSH from Axeda successful");

	result = true;

	} else {

	log("Remote SSH from Axeda not successful ");

	result = false;

	}

	} else {

	log("Verifying if the remote SSH is not successful by looking for 'Permission Denied' value in the Recent Actions field");

	String recentActionsValue2 = recentActionsText2.getText();

	String recentActionsValue3 = recentActionsText3.getText();

	System.out.println("recent Actions second coulmn  1st value : "+ recentActionsValue2);

	System.out.println("recent Actions third coulmn  1st value : "+ recentActionsValue3);

	if (recentActionsValue2.contains("Permission Denied")
	&& recentActionsValue3.contains("Name=SSH")) {

	log("Remote SSH from Axeda not successful which is expected");

	result = true;

	} else {

	log("Remote SSH from Axeda successful which is not expected");

	result = false;

	}

	}

	}

	return result;

	}

	// --------------------------------------------------------------------------------------------------------------------------
	// Checks if remote Access to Service Console happened from Axeda to the SP
	/*
	 * Params: url->URL, userName->username, passWord ->Password, spID->SP asset ID,
	 * success->whether the session is expected to succeed
	 */
	// --------------------------------------------------------------------------------------------------------------------------
	public static boolean remoteAccessToServiceConsoleFromAxeda(String url,
	String userName, String passWord, String spID, boolean success) {

	boolean result = false;

	if (login(url, userName, passWord)) {

	mainScreen.assetTextField.setText(spID);

	mainScreen.searchButton.click();

	log("Clicking on the SP ID found listed after search");

	mainScreen.assetNameResultLink.click();

	Utility.sleep(120, TimeUnit.SECONDS);

	deleteRecentActionsList();

	String winHandleBefore = browser.getDriver().getWindowHandle();

	log("Clicking on the remote Service console Link ");

	assetScreen.remoteServiceConsole.click();

	for (String winHandle : browser.getDriver().getWindowHandles()) {

	browser.getDriver().switchTo().window(winHandle);

	}

	log("Entering the description for remote Service Console in this window");

	browser.getDriver().findElement(By.name("description"))

	.sendKeys("CCA_Verification_Remote_Service_Console");

	log("Clicking on the start session button in the new window");

	browser.getDriver().findElement(By.name("submit1")).click();

	log("Wait for 3 minutes for axeda to keep checking connection with SP");

	// A fixed three-minute sleep is the only wait before the session window is closed and the
	// table is read.
	Utility.sleep(180, TimeUnit.SECONDS);

	log("Closing the current window and navigating back to parent window");

	browser.getDriver().close();

	browser.getDriver().switchTo().window(winHandleBefore);

	WebElement recentActionsText2 = browser.getDriver().findElements(org.openqa.selenium.By.xpath("//*[@id='content.service.device.recent-actions']/table/tbody/tr/td[4]")).get(0);

	WebElement recentActionsText3 = browser.getDriver().findElements(org.openqa.selenium.By.xpath("//*[@id='content.service.device.recent-actions']/table/tbody/tr/td[6]")).get(0);

	// Same rule as the SSH check, with the 6th cell needing "Remote Session
	// Action[Name=ServiceConsole": "Successful" passes when success is expected, "Permission
	// Denied" when it is not, and anything else fails.
	if (success) {

	log("Verifying if the Remote Access To ServiceConsole is successful by looking for 'SUCCESSFUL' value in the Recent Actions field");

	String recentActionsValue2 = recentActionsText2.getText();

	String recentActionsValue3 = recentActionsText3.getText();

	System.out.println("recent Actions second coulmn  1st value : "+ recentActionsValue2);

	System.out.println("recent Actions third coulmn  1st value : "+ recentActionsValue3);

	if (recentActionsValue2.contains("Successful")
	&& recentActionsValue3
	.contains("Remote Session Action[Name=ServiceConsole")) {

	log("Remote acccess to Service Console from Axeda successful");

	result = true;

	} else {

	log("Remote acccess to Service Console from Axeda not successful ");

	result = false;

	}

	} else {

	log("Verifying if the Remote Access To ServiceConsole is not successful by looking for 'Permission Denied' value in the Recent Actions field");

	String recentActionsValue2 = recentActionsText2.getText();

	String recentActionsValue3 = recentActionsText3.getText();

	System.out.println("recent Actions second coulmn  1st value : "+ recentActionsValue2);

	System.out.println("recent Actions third coulmn  1st value : "+ recentActionsValue3);

	if (recentActionsValue2.contains("Permission Denied")
	&& recentActionsValue3
	.contains("Remote Session Action[Name=ServiceConsole")) {

	log("Remote acccess to Service Console is not successful which is expected");

	result = true;

	} else {

	log("Remote acccess to Service Console is successful which is not expected");

	result = false;

	}

	}

	}

	return result;

	}

	// --------------------------------------------------------------------------------------------------------------------------
	// Clears the Recent Actions list of the asset and goes back to the asset page
	/*
	 * Params: None
	 */
	// --------------------------------------------------------------------------------------------------------------------------
	public static void deleteRecentActionsList() {
		log("Deleting the recent actions listed on the Recent Actions table and go back to previous page");
		// Must be called with the asset page open, since it starts from that page's Recent Actions
		// view-all link.
		assetScreen.recentActionsviewAll.click();
		assetScreen.selectAllRecentActionsCheck.check();
		assetScreen.removeRecentActionsLink.click();
		// The two back steps, with 10 and 80 second sleeps, return from the removal and full-list
		// page loads to the asset page, so the caller can trigger a new action there and later
		// read its first Recent Actions row.
		browser.getDriver().navigate().back();
		Utility.sleep(10, TimeUnit.SECONDS);
		browser.getDriver().navigate().back();
		Utility.sleep(80, TimeUnit.SECONDS);
	}
}
