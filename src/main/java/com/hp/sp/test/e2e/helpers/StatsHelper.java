/*
 * Drives the STaTS web application through browser automation to check that logs sent for a
 * product serial number appear there. The screen objects are taken once from the shared
 * E2EGlobals.stats application, and every method works on the one shared browser, so each call
 * depends on the frame and window state left by earlier calls. login must succeed first. The
 * search methods then go from the main screen's top frame, through the log search form, to the log
 * display table. viewAndVerifyExtractedFiles chains login and the single-log check, then pages
 * through the extracted files and saves each file's shown contents to disk through
 * getSTATSScrubbedFile.
 */
package com.hp.sp.test.e2e.helpers;

import com.hp.sp.test.e2e.E2EGlobals;
import com.hp.sp.test.e2e.RDAConfig;
import com.hp.sp.test.helpers.sssc.SPHelper;
import com.hp.sp.test.ui.stats.StatsApplication;
import com.hp.sp.test.ui.stats.screens.LogDisplayUtilityScreen;
import com.hp.sp.test.ui.stats.screens.LogInScreen;
import com.hp.sp.test.ui.stats.screens.LogSearchScreen;
import com.hp.sp.test.ui.stats.screens.MainScreen;
import com.hp.sp.test.ui.stats.screens.StatsExtractLibraryScreen;
import com.hp.sp.test.ui.stats.screens.StatsViewFileScreen;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class StatsHelper {

	/**
	 * These static fields are read from E2EGlobals.stats when the class is first loaded, so that
	 * object must already be set up before any method here is called; later reassignments of its
	 * screens are not seen.
	 */
	private static LogInScreen loginScreen = E2EGlobals.stats.loginScreen;
	private static MainScreen mainScreen = E2EGlobals.stats.mainScreen;
	private static LogSearchScreen logSearchScreen = E2EGlobals.stats.logSearchScreen;
	private static LogDisplayUtilityScreen logDisplayScreen = E2EGlobals.stats.logdisplayScreen;
	private static StatsExtractLibraryScreen statsExtractLibraryScreen = E2EGlobals.stats.statsExtractLibraryScreen;
	private static StatsViewFileScreen statsViewFileScreen = E2EGlobals.stats.statsViewFileScreen;
	public static RDAConfig rdaConfig = RDAConfig.INSTANCE;
	/**
	 * spHelper is used here only for its SUCCESS and ERROR prefixes in the Verify messages.
	 */
	public static SPHelper spHelper = new SPHelper();
	
	/**
	 * Returns true only when the home screen text, read after logging in, equals the expected
	 * banner exactly; a login screen that is not available within 20 seconds, or any other text,
	 * gives false. On success the browser is left inside the main screen's mid frame.
	 */
	public static boolean login(String url, String userName, String password) {
		StatsApplication.browser.navigate(url);
		if (loginScreen.isAvailable(20)) {
			// The form fields live in the mid frame, so the driver must switch into it before
			// typing.
			loginScreen.midFrame.switchTo();

			loginScreen.usernameTextField.setText(userName);
			loginScreen.passwordTextField.setText(password);
			loginScreen.loginButton.click();

			Utility.sleep(5, TimeUnit.SECONDS);
			// After submit the page reloads its frames, and going back to the parent frame first
			// lets the main screen's mid frame be found.
			StatsApplication.browser.switchToParentFrame();
			mainScreen.midFrame.switchTo();

			Utility.sleep(5, TimeUnit.SECONDS);
			Utility.log("the Text found after login:" + mainScreen.homeScreenText.getText());

			if (mainScreen.homeScreenText.getText().equals("Support - Service - Satisfaction")) {
				Utility.log("Successfully logged in to STaTS.");
				return true;
			} else {
				Utility.log("ERROR - Failed to log in to STaTS!");
			}

		} else {
			Utility.log("ERROR - STaTS login screen is not available!");
		}
		return false;
	}

	/**
	 * Expects a logged-in session. It searches by serial number, clicks the table row whose text
	 * contains logFileName, and looks for logLine in the log window that opens. It returns true
	 * only if the text is found and then switches back to the first window; on failure the browser
	 * is left on the second window.
	 */
	public static boolean getALogFileValidateLine(String logFileName, String logLine, String productSerialNumber) {

		StatsApplication.browser.switchToParentFrame();
		mainScreen.topFrame.switchTo();

		Utility.sleep(10, TimeUnit.SECONDS);
		mainScreen.displayLogButton.click();
		// The search form sits in a different frame from the button, so control returns to the
		// parent frame before switching into the search screen's mid frame.
		StatsApplication.browser.switchToParentFrame();

		Utility.sleep(10, TimeUnit.SECONDS);
		logSearchScreen.midFrame.switchTo();

		Utility.sleep(10, TimeUnit.SECONDS);
		logSearchScreen.productSerialTextField.setText(productSerialNumber);

		Utility.sleep(10, TimeUnit.SECONDS);
		// Both date bounds are emptied before the search is submitted with Enter in the end-date
		// field.
		logSearchScreen.dateFromTextField.clearText();

		Utility.sleep(2, TimeUnit.SECONDS);
		logSearchScreen.dateToTextField.clearText();

		Utility.sleep(2, TimeUnit.SECONDS);
		logSearchScreen.dateToTextField.clickAndHitEnter();

		Utility.sleep(10, TimeUnit.SECONDS);

		if (logDisplayScreen.isAvailable(15)) {
			Utility.log("The Text validated was:" + logDisplayScreen.modifySearchLink.getText());
			Utility.log("The Application has SuccessFully Navigated To ViewLog page");
		} else {
			Utility.log("The Application has not navigated to Viewlog page");
			return false;
		}

		Utility.sleep(8, TimeUnit.SECONDS);
		logDisplayScreen.logDisplayTable.ClickElementRowContains(logFileName);
		Utility.sleep(4, TimeUnit.SECONDS);

		// The log opens in a new browser window: fewer than two titles means it did not open, and
		// index 1 is taken as that new window.
		String windowTitles[] = StatsApplication.browser.getWindowTitles();
		if (windowTitles.length >= 2) {
			// Internet Explorer may show a certificate warning page that must be passed before the
			// content can be read.
			if (StatsApplication.browser.isIE()) {
				StatsApplication.browser.navigateCertificateErrorPage();
			}

			Utility.log("the second Window title is: " + windowTitles[1]);
			StatsApplication.browser.getWindow(windowTitles[1]);
			String logLines = logDisplayScreen.LogContent.getText();
			// This is a plain substring test, so logLine may appear anywhere in the content and an
			// empty logLine always matches.
			if (logLines.contains(logLine)) {
				Utility.log("STATS LOG FILE Title:" + windowTitles[1] + "----------------------------------------------------------------------");
				Utility.log(logLines);
				Utility.log("---------------------------------------------------------------------------------------------------------------");
				Utility.log("The Log Line: " + logLine + " is Present in the Log");
				StatsApplication.browser.getWindow(windowTitles[0]);
				return true;
			} else {
				Utility.log("STATS LOG FILE Title:" + windowTitles[1] + "----------------------------------------------------------------------");
				Utility.log(logLines);
				Utility.log("---------------------------------------------------------------------------------------------------------------");
				Utility.log("Failure.... The LOG Line: " + logLine + " was Absent in the Log");
			}
		} else {
			Utility.log("the Log file did not open at All...");
		}

		return false;
	}

	/**
	 * Logs in with the configured credentials, runs the same serial-number search as
	 * getALogFileValidateLine, and reads the first table row. It returns true once that row is
	 * read, whether or not a cell equals SpSerialNumber; a match only adds a log line. It returns
	 * false if login fails or the log display page does not appear.
	 */
	public static boolean loginToStatsAndCheckSP(String SpSerialNumber) {
		String rowdata[] = null;
		boolean returnValue = false;

		Utility.log("Verifying STaTS login");
		if (login(rdaConfig.statsUrl, rdaConfig.statsUserName, rdaConfig.statsPassword)) {

			StatsApplication.browser.switchToParentFrame();
			mainScreen.topFrame.switchTo();

			Utility.sleep(10, TimeUnit.SECONDS);
			mainScreen.displayLogButton.click();
			StatsApplication.browser.switchToParentFrame();

			Utility.sleep(10, TimeUnit.SECONDS);
			logSearchScreen.midFrame.switchTo();

			Utility.sleep(10, TimeUnit.SECONDS);
			logSearchScreen.productSerialTextField.setText(SpSerialNumber);

			Utility.sleep(10, TimeUnit.SECONDS);
			logSearchScreen.dateFromTextField.clearText();

			Utility.sleep(2, TimeUnit.SECONDS);
			logSearchScreen.dateToTextField.clearText();

			Utility.sleep(2, TimeUnit.SECONDS);
			logSearchScreen.dateToTextField.clickAndHitEnter();

			Utility.sleep(10, TimeUnit.SECONDS);

			if (logDisplayScreen.isAvailable(15)) {
				Utility.log("The Text validated was:" + logDisplayScreen.modifySearchLink.getText());
				Utility.log("The Application has SuccessFully Navigated To ViewLog page");
			} else {
				return false;
			}

			Utility.sleep(8, TimeUnit.SECONDS);
			// Row index 1 is passed to getRowText, and each of its cells is compared exactly with
			// the serial number.
			rowdata = logDisplayScreen.logDisplayTable.getRowText(1);

			for (int i = 0; i < rowdata.length; i++) {
				if (rowdata[i].equals(SpSerialNumber)) {
					Utility.log("SP ID is visible on Stats");
					break;
				}
			}
			returnValue = true;
		} else
		{
			Utility.log("Failed in login to STaTS");
			returnValue = false;
		}

		return returnValue;
	}

	/**
	 * Expects a logged-in session. After the search it waits two minutes before checking the page,
	 * then counts the table rows containing logLine. It returns true only when that count equals
	 * numberOfFilesTransfer exactly: 3 matching rows against 3 transferred files gives true, while
	 * 2 or 4 gives false.
	 */
	public static boolean validateNumberOfLogsTransferred(int numberOfFilesTransfer, String logLine, String productSerialNumber) {

		StatsApplication.browser.switchToParentFrame();
		mainScreen.topFrame.switchTo();

		Utility.sleep(10, TimeUnit.SECONDS);
		mainScreen.displayLogButton.click();
		StatsApplication.browser.switchToParentFrame();

		Utility.sleep(10, TimeUnit.SECONDS);
		logSearchScreen.midFrame.switchTo();

		Utility.sleep(10, TimeUnit.SECONDS);
		logSearchScreen.productSerialTextField.setText(productSerialNumber);

		Utility.sleep(10, TimeUnit.SECONDS);
		logSearchScreen.dateFromTextField.clearText();

		Utility.sleep(10, TimeUnit.SECONDS);
		logSearchScreen.dateToTextField.clearText();

		Utility.sleep(10, TimeUnit.SECONDS);
		logSearchScreen.dateToTextField.clickAndHitEnter();

		Utility.sleep(2, TimeUnit.MINUTES);

		if (logDisplayScreen.isAvailable(15)) {
			Utility.log("The Text validated was:" + logDisplayScreen.modifySearchLink.getText());
			Utility.log("The Application has SuccessFully Navigated To ViewLog page");
		} else {
			Utility.log("The Application has not navigated to Viewlog page");
			return false;
		}

		Utility.sleep(8, TimeUnit.SECONDS);

		int numberOfLinesContainingText = logDisplayScreen.logDisplayTable.countRowsContainingText(logLine);
		Utility.log("number Of Lines Containing Text " + numberOfLinesContainingText);
		Utility.log("number Of Files Transfer " + numberOfFilesTransfer);

		if (numberOfLinesContainingText == numberOfFilesTransfer) {
			Utility.log("The number of files containing text: " + logLine + " matches with the number of files transferred");
			return true;
		} else {
			Utility.log("Stats does not contain the exact number of files that were transferred from SSSC");
			return false;
		}
	}

	/**
	 * Builds a timestamp four days before the current local time in month/day/year with 24-hour
	 * time; the time of day is kept, not set to midnight.
	 */
	private static String getPreviousDateString() {
		final DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		final Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, -4);
		Utility.log("Four days back date = " + cal.getTime());
		return dateFormat.format(cal.getTime());
	}

	/**
	 * Uses the same format as getPreviousDateString, set one day after the current local time.
	 */
	private static String getTomorrowDateString() {
		final DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		final Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, 1);
		Utility.log("Tomorrow's date = " + cal.getTime());
		return dateFormat.format(cal.getTime());
	}
	

	/**
	 * Logs in and runs getALogFileValidateLine first, and both must succeed. Then, in the second
	 * window, it opens the uncompress link, the extract folder and each listed file, saving every
	 * file's shown contents through getSTATSScrubbedFile. The checks are joined with &=, so one
	 * failure turns returnValue false and skips every later step guarded by it. If fewer than two
	 * windows are open at the start of this stage, the method returns false.
	 */
	public static boolean viewAndVerifyExtractedFiles(String logFileName, String logLine, String productSerialNumber) {
		boolean returnValue = false;
		
		if (!login(rdaConfig.statsUrl, rdaConfig.statsUserName, rdaConfig.statsPassword)) {
			Utility.log("Failed in login to STaTS");
			return false;
		}

		if (getALogFileValidateLine(logFileName, logLine, productSerialNumber)) {
			Utility.log("Success: SPLOR file is present in STaTS");
		} else {
			Utility.log("Failed: SPLOR file is absent in STaTS");
			return false;
		}
		
		Utility.sleep(5, TimeUnit.SECONDS);

		// getALogFileValidateLine has switched back to the first window, so the titles are read
		// again and index 1 is chosen again.
		String windowTitles[] = StatsApplication.browser.getWindowTitles();
		if (windowTitles.length >= 2) {
			if (StatsApplication.browser.isIE()) {
				StatsApplication.browser.navigateCertificateErrorPage();
			}

			Utility.log("The second Window title is: " + windowTitles[1]);
			StatsApplication.browser.getWindow(windowTitles[1]);
			
			boolean uncompressFileExists = logDisplayScreen.uncompressLink.exists(10);
			returnValue = Verify.logAndCompare(uncompressFileExists, spHelper.SUCCESS+"Uncompress file link exists", spHelper.ERROR+"Uncompress file link does not exists");
			
			if (returnValue) {
				Utility.log("Clicking on uncompress file link");
				logDisplayScreen.uncompressLink.click();
			}

		// Clicking the uncompress link can change the window list, so the titles are fetched
		// again.
		windowTitles = StatsApplication.browser.getWindowTitles();
		if (windowTitles.length >= 2) {
			if (StatsApplication.browser.isIE()) {
				StatsApplication.browser.navigateCertificateErrorPage();
			}

			Utility.log("The second Window title is: " + windowTitles[1]);
			StatsApplication.browser.getWindow(windowTitles[1]);
			
			boolean statsExtractLibaryScreenAvalable = statsExtractLibraryScreen.isAvailable(10);
			returnValue &= Verify.logAndCompare(statsExtractLibaryScreenAvalable, spHelper.SUCCESS+"STATS extract library screen is available", spHelper.ERROR+"STATS extract library screen is not available");

			if (returnValue) {
				
				boolean extractFolderExists = statsExtractLibraryScreen.extractFolderLink.exists(10);
				returnValue &= Verify.logAndCompare(extractFolderExists, spHelper.SUCCESS+"STATS extract folder link exists", spHelper.ERROR+"STATS extract folder link does not exists");
				
				if (returnValue) {
					Utility.log("Clicking on extract folder link");
					statsExtractLibraryScreen.extractFolderLink.click();
					Utility.sleep(10, TimeUnit.SECONDS);
				}
				
				statsExtractLibaryScreenAvalable = statsExtractLibraryScreen.isAvailable(10);
				returnValue &= Verify.logAndCompare(statsExtractLibaryScreenAvalable, spHelper.SUCCESS+"STATS extract library screen is available", spHelper.ERROR+"STATS extract library screen is not available");

				if (returnValue) {

					boolean viewTableExists = statsExtractLibraryScreen.viewTable.exists(10);
					returnValue &= Verify.logAndCompare(viewTableExists, spHelper.SUCCESS+"STATS extract library screen view table exists", spHelper.ERROR+"STATS extract library screen view table does not exists");
					
					if (returnValue) {
						// rows is the table's total row count, used as the last index in the file
						// loop.
						int rows = statsExtractLibraryScreen.viewTable.getRowCount();

					    // Cell 1 of row 2 holds the pager text. For a text such as "1 - 10 of 25",
					    // splitting on " of " gives "25" as the total, and splitting the first
					    // half on " - " gives "10" as the last file on the page. A text without
					    // these separators makes the index throw ArrayIndexOutOfBoundsException.
					    String fileRowCount = statsExtractLibraryScreen.viewTable.getRowText(2)[1];
						
						String totalFileCount = fileRowCount.split(" of ")[1].trim();
						String pageFilesCount = fileRowCount.split(" of ")[0].split(" - ")[1];
						Utility.log("Total File count:"+ totalFileCount);
						Utility.log("Page Files Count" + pageFilesCount);
						
						// Compared as strings. Paging stops after the page on which the two
						// counts match has been opened.
						while (true) {
						
						    Utility.log("Clicking on files to view one by one");
							// Data rows start at index 3 because rows 1 and 2 hold the header and
							// the pager. rows is read again after each Next.
							for (int i = 3; i <= rows; i++) {

								// Clicking column 1 of the row opens that file; its name is then
								// read from the same cell for logging and as the suffix of the
								// saved file.
								statsExtractLibraryScreen.viewTable.clickLink(i, 1);

								String openFile = statsExtractLibraryScreen.viewTable.getRowText(i)[1];
								Utility.log("*****Opening the file    "+ openFile + "     to view*****");
								Utility.sleep(10, TimeUnit.SECONDS);

								windowTitles = StatsApplication.browser.getWindowTitles();
								// the opened file is shown in a third window
								if (windowTitles.length >= 3) {
									if (StatsApplication.browser.isIE()) {
										StatsApplication.browser.navigateCertificateErrorPage();
									}

									// The third title is taken as the file view. If fewer than
									// three windows exist, the row is skipped with no change to
									// returnValue.
									Utility.log("The second Window title is: " + windowTitles[2]);
									StatsApplication.browser.getWindow(windowTitles[2]);

									boolean viewFileScreenAvailable = statsViewFileScreen.isAvailable(10);
									returnValue &= Verify.logAndCompare(viewFileScreenAvailable, spHelper.SUCCESS+"STATS view files screen is available", spHelper.ERROR+"STATS view file screen is not available");
									
									if (returnValue) {

										boolean viewFileContentTableExists = statsViewFileScreen.viewFileContentsTable.exists();
										returnValue &= Verify.logAndCompare(viewFileContentTableExists, spHelper.SUCCESS+"STATS view files contents table exists", spHelper.ERROR+"STATS view file contents table does not exists");
										
										if (returnValue) {

										    // Row 3, column 1 of the contents table is taken as
										    // the whole file text to be saved.
										    String Scrubbedcontents = statsViewFileScreen.viewFileContentsTable.getCellData(3, 1);
										    Utility.log("The contents of extracted file are " + Scrubbedcontents);
										    
										    
										    // The returned File is not used here; the call is made
										    // for its side effect of writing the contents to disk.
										    getSTATSScrubbedFile(openFile, Scrubbedcontents);
										    
										}

										boolean statsViewFileCloseLinkExists = statsViewFileScreen.closeLink.exists();
										returnValue &= Verify.logAndCompare(statsViewFileCloseLinkExists, spHelper.SUCCESS+"STATS view files close link exists", spHelper.ERROR+"STATS view file close link does not exists");
										
										
										if (returnValue) {
											statsViewFileScreen.closeLink.click();
											Utility.sleep(5, TimeUnit.SECONDS);
											// After the view is closed, control goes back to the
											// extract library window at index 1 of the title list
											// read for this row.
											StatsApplication.browser.getWindow(windowTitles[1]);
											returnValue = true;
										}
									}
								}
								
								
							}

							// With 25 files and 10 per page, the pager reads "1 - 10", then "11 -
							// 20", then "21 - 25 of 25". Only the last equals the total, so all
							// three pages are opened before the loop ends.
							if (pageFilesCount.equals(totalFileCount)) {
								break;
							}

							// When the counts differ and no Next button appears within 5 seconds,
							// the check fails, returnValue becomes false and paging stops.
							boolean statsExtractNextButtonExists = statsExtractLibraryScreen.nextButton.exists(5);
							returnValue &= Verify.logAndCompare(statsExtractNextButtonExists, spHelper.SUCCESS+"STATS extract library screen next button exists", spHelper.ERROR+"STATS extract library screen next button does not exists");

							if (returnValue) {
								statsExtractLibraryScreen.nextButton.click();
							} else {
								break;
							}

						    // The pager text is read again after Next, so the loop sees the
						    // new upper bound.
						    fileRowCount = statsExtractLibraryScreen.viewTable.getRowText(2)[1];
							pageFilesCount = fileRowCount.split(" of ")[0].split(" - ")[1];
							rows = statsExtractLibraryScreen.viewTable.getRowCount();
						}
					}
				}
			}
		}
		}
		return returnValue;
	}
	
	
	/**
	 * Writes Scrubbedcontents to a file under the base path's sp/data/configuration/RTS folder and
	 * returns that File. The name is "STATS" joined directly to file with no separator, so a file
	 * named "a.log" is written as RTS/STATSa.log. An IOException is printed and the File is still
	 * returned; other exceptions are reported through Utility.testFail.
	 */
	public static File getSTATSScrubbedFile(String file, String Scrubbedcontents) {
		
		String unscrubbedFileContents=null;
        File scrubbedFile = new File(Utility.getBasePath()+File.separator+"sp"+File.separator+"data"+File.separator+"configuration"+File.separator+"RTS"+File.separator+"STATS" + file);

		try{
		FileWriter fileWriter=null;
		try {
			// FileWriter replaces any existing file with the same name, and throws an IOException
			// if the RTS folder does not exist.
			fileWriter = new FileWriter(scrubbedFile);
			fileWriter.write(Scrubbedcontents);
			fileWriter.flush();
			fileWriter.close();
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		}
		catch(Exception e)
		{
			Utility.testFail("Failed to get Scrubbed file : " + e.getMessage());
		  }
		return scrubbedFile;
		}

		
	}
