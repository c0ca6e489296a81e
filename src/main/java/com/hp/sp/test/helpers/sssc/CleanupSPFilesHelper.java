/*
 * Drives the Cleanup SP Files dialog of the service processor UI and checks its effects in two
 * ways: through widgets reached from the SPHelper panel, and through shell commands sent over SSH
 * to the service processor. A typical flow opens the dialog from the Actions menu, ticks the
 * package or age option, picks rows in the Select Packages sub-dialog, clicks Delete, checks the
 * warning text, then cancels or confirms. Confirming ends in the Activity panel, where a completed
 * SP Cleanup entry is looked for. Package scenarios share the static newPackageNo:
 * selectRowAndClickSelectButton sets it and the warning builders read it, so each expected message
 * must be built right after its selection. Backend helpers create aged files, fill free space,
 * stage SP packages and list directories to confirm deletions.
 */
package com.hp.sp.test.helpers.sssc;

import com.hp.piano.test.ui.elements.Globals;
import com.hp.sp.test.configuration.ServiceProcessorConfiguration;
import com.hp.sp.test.util.SSHClient;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.general.activity.ActivityPanel;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.CleanUpSPFilesDialog;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.UpdateSPDialog;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.junit.FixMethodOrder;
import org.junit.runners.MethodSorters;

/**
 * Asks JUnit to run test methods in ascending name order when this class is run as a test.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CleanupSPFilesHelper {
	/**
	 * Supplies the panel, overview widgets, row lookups, column sorting, the SUCCESS and ERROR
	 * prefixes and spConfig, the connection settings every backend command here is sent with.
	 */
	SPHelper spHelper = new SPHelper();
	/**
	 * Both dialogs are read from spHelper's panel while the instance is built; field initializers
	 * run top to bottom, so spHelper already exists here.
	 */
	UpdateSPDialog updateSPDialog = spHelper.panel.updateServiceProcessorDialog;
	public CleanUpSPFilesDialog cleanSPFilesDialog = spHelper.panel.cleanUpSPFilesDialog;
	public static Datasheet datasheet1 = new Datasheet("OSUpgradeConfig.json");
	/**
	 * Supplies the remote paths ValidSPUpdatePath, ValidStarFilePath and ValidPrevStarFilePath,
	 * and the search text InvalidStarFilePath, that are read below.
	 */
	public static Datasheet datasheet = new Datasheet("UpdateSPAnd3PAROS.json");
	OSStagingHelper osStagingHelper = new OSStagingHelper();
	String actualAddTitle = null;
	/**
	 * Row count of the Select Packages table, as last read by a selection method; the Cleanup
	 * table's row count is later compared against it after rows are added.
	 */
	int filesRowCount = 0;
	/**
	 * Column indexes written by the sort, listing and selection methods; each of those methods
	 * looks the index up again before using it.
	 */
	private int nameColIndex=0; 
	private int typeColIndex=0;
	private int sizeColumnIndex=0;
	/**
	 * Name cell of the row last picked by selectRowAndClickSelectButton, with any .star removed.
	 * It is static, so every instance shares it and each successful selection overwrites it.
	 */
	private static String newPackageNo=null;
	/**
	 * Name of the file created under /sp/tmp by createFileFromBackend and searched for by
	 * lsCommand.
	 */
	private String fileToCreate = "cleanup_file";
	/**
	 * Age in days typed into the non-critical files field. A file backdated three days by
	 * getBackdatedDate(true) is older than this, so it is expected to be removed.
	 */
	private int fileCleanupDays = 2;
	/**
	 * Lists files in /sp/tmp whose names start with AutomationVeryLow or AutomationLow, the form
	 * getStatusAsLowOrVeryLowFromBackend gives its fill files. Each match is printed as a relative
	 * path starting with ./ .
	 */
	private String findCommand = "cd /sp/tmp; find -name 'AutomationVeryLow*'; find -name 'AutomationLow*'";
	/**
	 * grep leaves output only when some name in /sp/tmp contains cleanup_file; the same command
	 * confirms both creation and deletion.
	 */
	public String lsCommand = "ls /sp/tmp | grep "+fileToCreate;
	/*
	 * Subtest Verify the presence of the Cleanup SP Files Alert Menu Item
	 */
	public boolean verifyCleanUpSPFilesDialog() {
		boolean returnValue = false;
		boolean result1 = true;
		boolean result2 = true;
		Globals.browser.maximize();
		String actualCleanTitleText = null;

		Utility.log("Checking the Actions menu exists or not.");
		// Each later step runs only if the one before passed. The flag therefore turns false at
		// the first missing or disabled control, and the dialog stays in whatever state was
		// reached.
		returnValue = Verify.logAndCompare(spHelper.panel.actionsMenu.exists(2),
				spHelper.SUCCESS + "The Actioms menu exists", "The Actions menu doesn't exists.");
		if (returnValue) {
			returnValue = result1 & Verify.logAndCompare(spHelper.panel.actionsMenu.isEnabled(),
					"The Actions menu is enabled.",
					"Expected- The Actions menu is enabled, Actual-Is disabled");
		}
		if (returnValue) {
			// The item must be present before selectItem is called; if it is missing, the method
			// returns false without opening the dialog.
			returnValue = spHelper.panel.actionsMenu.containsMenuItem("Cleanup SP files");
			if (!returnValue) {
				Utility.warning("The 'Cleanup SP files' doesn't exists in the Actions menu.");
			} else {
				Utility.log("Selecting the Cleanup SP files item from the Actions menu");
				spHelper.panel.actionsMenu.selectItem("Cleanup SP files");
				Utility.log("Navigating to Cleanup SP files dialog.");
				returnValue = result2
						& Verify.verifyTrue("The Cleanup SP files dialog window is available.",
								cleanSPFilesDialog.isAvailable(2));
				if (returnValue) {
					returnValue = result2
							& Verify.verifyTrue("The title exists at the Cleanup SP files dialog window.",
									cleanSPFilesDialog.titleText.exists(2));
					if (returnValue) {
						actualCleanTitleText = cleanSPFilesDialog.titleText.getText();
						// The title must match exactly, so extra words or different capitalisation
						// fail the check.
						returnValue = result2 & Verify
								.logAndCompare(actualCleanTitleText.equals("Cleanup SP Files"),
										"The title text is correct, i.e. " + actualCleanTitleText,
										"Expected- The default title text is Cleanup SP Files"
												+ "Actual-The title is " + actualCleanTitleText);
					}
				}
			}
		}
		return returnValue;
	}

	
	/**
	 * Expects the Cleanup dialog to be open already, for example after verifyCleanUpSPFilesDialog.
	 * Checks that both option check-boxes start unchecked and that the package table and the
	 * Delete and Cancel buttons are present and enabled.
	 */
	public boolean verifyDefaultStateOfControls() {
		boolean returnValue = false;
		boolean result1 = true;

		// A fixed six-second wait comes before the first control is queried.
		Utility.sleep(6, TimeUnit.SECONDS);
		returnValue = Verify.verifyTrue("The Files based on age check-box exists",
				cleanSPFilesDialog.filesBasedOnAgeCheckBox.exists(2));
		if (returnValue) {
			// Both option check-boxes are expected unchecked on opening, which is why the package
			// and age methods call check() before using the table or the age field.
			returnValue = result1 &Verify.logAndCompare(!cleanSPFilesDialog.filesBasedOnAgeCheckBox.isChecked(),
					"The Files based on age check-box is un-checked by default",
					"Expected- The Files based on age check-box is un-checked by default,Actual- Is Checked.");
		}
		
		// The &= operator evaluates its right side even after a failure, so every control is still
		// queried and logged. When an if block follows, its comparison result replaces the flag.
		returnValue &= Verify.verifyTrue("The SP and HP 3PAR OS packages check-box exists",
				cleanSPFilesDialog.hpSp3parOsPackageCheckBox.exists(2));
		if (returnValue) {
			returnValue = result1 &Verify.logAndCompare(!cleanSPFilesDialog.hpSp3parOsPackageCheckBox.isChecked(),
					"The SP and HP 3PAR OS packages check-box is unchecked by default",
					"Expected- The SP and HP 3PAR OS packages check-box is unchecked by default,Actual- Is checked.");
		}
		
		returnValue &= Verify.verifyTrue("The select package to delete table exists",
				cleanSPFilesDialog.selectPackageTable.exists(2));
		
		returnValue &= Verify.verifyTrue("The Delete button exists", cleanSPFilesDialog.deleteButton.exists(2));
		if (returnValue) {
			returnValue = result1 &Verify.logAndCompare(cleanSPFilesDialog.deleteButton.isEnabled(),
					"The Delete is enabled by default",
					"Expected- The Delete is enabled by default,Actual- Is disabled.");
		}
		
		returnValue &= Verify.verifyTrue("The Cancel button exists", cleanSPFilesDialog.cancelButton.exists(2));
		if (returnValue) {
			returnValue = result1 &Verify.logAndCompare(cleanSPFilesDialog.cancelButton.isEnabled(),
					"The Cancel is enabled by default",
					"Expected- The Cancel is enabled by default,Actual- Is disabled.");
		}
		return returnValue;
	}
	
	/**
	 * Clicks Delete on the Cleanup dialog and then handles whichever of three outcomes appears:
	 * the confirmation popup, an inline notification, or neither.
	 */
	public boolean clickDeleteButtonAndVerifyAlert() {
		boolean returnValue = false;
		boolean result1 = true;
		returnValue = Verify.verifyTrue("The Delete button exists", cleanSPFilesDialog.deleteButton.exists(2));
		if (returnValue) {
			returnValue = result1 &Verify.logAndCompare(cleanSPFilesDialog.deleteButton.isEnabled(),
					"The Delete button is enabled by default",
					"Expected- The Delete button is enabled by default,Actual- Is disabled.");
		}
		if (returnValue) {
			Utility.log("Clicking on 'Delete' button");
			cleanSPFilesDialog.deleteButton.click();
			// When the popup appears, the full confirmation runs and the result ends with the
			// Activity panel check made by navigateToActivity.
			if (cleanSPFilesDialog.cleanFilesDeleteWarningPopup.isDisplayed(2)) {
				Utility.log("The Delete Alert popup exists.");
				
				// The terms check-box must exist and start unchecked; && skips reading its state
				// when it is absent.
				returnValue = result1 &Verify.verifyTrue("The Read and understood the terms check-box exists.",
															  cleanSPFilesDialog.cleanFilesDeleteWarningPopup.readTermsCheckBox.exists(2))
							  &&Verify.logAndCompare(!cleanSPFilesDialog.cleanFilesDeleteWarningPopup.readTermsCheckBox.isChecked(),
					"The Read and understood terms check-box is unchecked by default",
					"Expected- The Read and understood terms check-box is unchecked by default,Actual- Is checked.");
				
				if(returnValue){
					Utility.log("Checking the check-box");
					// The box is ticked before the popup's Delete button is checked for presence
					// and enabled state.
					cleanSPFilesDialog.cleanFilesDeleteWarningPopup.readTermsCheckBox.check();
					
					returnValue = result1 &Verify.verifyTrue("The Delete button exists",
					cleanSPFilesDialog.cleanFilesDeleteWarningPopup.deleteButton.exists(2))
					&&Verify.logAndCompare(cleanSPFilesDialog.cleanFilesDeleteWarningPopup.deleteButton.isEnabled(),
					"The Delete is enabled by default",
					"Expected- The Delete is enabled by default,Actual- Is disabled.");
					
					if(returnValue){
						Utility.log("Clicking on 'Yes,delete' button");
						cleanSPFilesDialog.cleanFilesDeleteWarningPopup.deleteButton.click();
					
						Utility.sleep(2, TimeUnit.SECONDS);
						// Both the popup and the Cleanup dialog must be closed; only then is the
						// Activity panel searched for a completed SP Cleanup entry.
						returnValue = result1 &Verify.verifyTrue("The terms pop-up is closed successfully",
						                                         !cleanSPFilesDialog.cleanFilesDeleteWarningPopup.isDisplayed(2));
						returnValue &= Verify.verifyTrue("The Clean Up SP file dialog is closed successfully",
						                                         cleanSPFilesDialog.isClosed());
						if(returnValue){
							Utility.log("Navigating to the Activity panel to verify the file cleanup is completed successfully.");
							returnValue = navigateToActivity();
							
						}
					}
				}
			} else if (cleanSPFilesDialog.notificationText.exists(2)) {
				Utility.log("The notification box exists");
				// Only the notification saying no option was chosen counts as the expected
				// message; the other known message just logs warnings. In every notification case
				// the dialog is then cancelled, and the result of that close replaces the flag.
				returnValue = result1  &cleanSPFilesDialog.notificationText.getText()
						.contains("No option for Cleanup is selected.");
				if (returnValue) {
					Utility.warning("No option is selected for cleanup");
				} else if (cleanSPFilesDialog.notificationText.getText()
						.contains("Resolve the indicated errors to proceed.")) {
					Utility.log("No file is available for deletion");
					Utility.warning("Unable to delete the files.");
				}
				returnValue = result1 &clickCancelAndVerifyDialogStatus();
			} else {
				// Neither popup nor notification appeared: the dialog is cancelled and false is
				// returned whether or not the cancel worked.
				Utility.warning("Unable to delete the files due to some error.");
				clickCancelAndVerifyDialogStatus();
				returnValue = false;
			}
		}
		return returnValue;
	}
	
	/**
	 * Closes the Cleanup dialog itself; several callers use it to end a scenario after a failure
	 * or after a notification.
	 */
	public boolean clickCancelAndVerifyDialogStatus() {
		boolean returnValue = false;
		boolean result1 = true;
		returnValue = Verify.verifyTrue("The Cancel button exists of Cleanup Files dialog",
				cleanSPFilesDialog.cancelButton.exists(2));
		if (returnValue) {
			returnValue = result1 &Verify.logAndCompare(cleanSPFilesDialog.cancelButton.isEnabled(),
					"The Cancel is enabled by default",
					"Expected- The Cancel is enabled by default,Actual- Is disabled.");
		}
		if (returnValue) {
			Utility.log("Clicking on Cancel button of Cleanup Files dialog");
			cleanSPFilesDialog.cancelButton.click();
			// A two-second wait lets the dialog close before isClosed is read; the five-second
			// wait afterwards runs after the check and does not change the result.
			Utility.sleep(2, TimeUnit.SECONDS);
			returnValue = result1 &Verify.verifyTrue("The Clean up SP Files dialog window is closed successfully",
			                                         cleanSPFilesDialog.isClosed());
			
			Utility.sleep(5, TimeUnit.SECONDS);

		}
		return returnValue;
	}
	
	/**
	 * Works only on the nested Select Packages dialog, so the Cleanup dialog underneath stays open
	 * with any rows already added.
	 */
	public boolean clickCancelForSelectPackagesDialog() {
		boolean returnValue = false;
		boolean result1 = true;
		returnValue = Verify.verifyTrue("The Cancel button exists of Select Package dialog",
				cleanSPFilesDialog.cleanFilesSelectPkgDialog.cancelButton.exists(2))
				&& Verify.logAndCompare(cleanSPFilesDialog.cleanFilesSelectPkgDialog.cancelButton.isEnabled(),
						"The Cancel button is enabled by default.",
						"Expected- Cancel button is enabled by default,Actual- Is disabled");
		if (returnValue) {
			Utility.log("Clicking on Cancel button");
			cleanSPFilesDialog.cleanFilesSelectPkgDialog.cancelButton.click();
			Utility.sleep(2, TimeUnit.SECONDS);
			returnValue = result1 &Verify.verifyTrue("The Select Package dialog is closed succesfully",
					cleanSPFilesDialog.cleanFilesSelectPkgDialog.isClosed());
		}
		return returnValue;
	}
	
	/*
	 * Subtest Verify that the GUI allows for multiple files to be cleaned-up at
	 * once.
	 */
	public boolean checkHP3parOSPackageSelectAllFiles() {
		boolean returnValue = false;
		boolean result1 = true;
		
		Utility.log("Checking the 'SP and HP 3PAR OS packages' check-box");
		// Ticking the package option is what the Select Packages button's enabled state is checked
		// against, right after, with no wait.
		cleanSPFilesDialog.hpSp3parOsPackageCheckBox.check();
		returnValue = Verify.logAndCompare(cleanSPFilesDialog.selectPkgButton.isEnabled(), "The Add button is enabled now",
				"Expected- The Add button is enabled,Actual- Is disabled.");

		if (returnValue) {
			Utility.log("Clicking on 'Select package' button");
			cleanSPFilesDialog.selectPkgButton.click();

			Utility.log("The Add dialog is available");
			returnValue = result1 &Verify.verifyTrue("The title text exists",
					cleanSPFilesDialog.cleanFilesSelectPkgDialog.titleText.exists(2));
			if (returnValue) {
				actualAddTitle = cleanSPFilesDialog.cleanFilesSelectPkgDialog.titleText.getText();
				returnValue = result1 &Verify.logAndCompare(actualAddTitle.equals("Select Packages"),
						"The title text is " + actualAddTitle,
						"Expected- The title text is Select Packages,Actual- It is " + actualAddTitle);
				returnValue &= Verify.verifyTrue("The select files table exists",
						cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable.exists(2));
				if (returnValue) {
					filesRowCount = cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable.getRowCount();
					String noPkgText = cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable.getNoDataText();
					// An empty list is recognised either by zero rows or by the table's no-data
					// text. The sub-dialog is then cancelled and the result of that close is
					// returned, so an empty list can pass.
					if (filesRowCount == 0 || noPkgText.equals("None available")) {
						Utility.warning("No files/packages are available for deletion.");
						returnValue = Verify.verifyTrue("The Cancel button exists",
								cleanSPFilesDialog.cleanFilesSelectPkgDialog.cancelButton.exists(2))
								&& Verify.logAndCompare(cleanSPFilesDialog.cleanFilesSelectPkgDialog.cancelButton.isEnabled(),
										"The Cancel button is enabled by default.",
										"Expected- Cancel button is enabled by default,Actual- Is disabled");
						if (returnValue) {
							cleanSPFilesDialog.cleanFilesSelectPkgDialog.cancelButton.click();
							returnValue = result1 &Verify.verifyTrue("The Select Package dialog is closed succesfully",
									cleanSPFilesDialog.cleanFilesSelectPkgDialog.isClosed());
							
							
						}

					}
					else {
						// Builds 1-based row numbers for every row; three rows give {1, 2, 3}, so
						// selectMultipleRows picks the whole table in one call.
						int[] rows = new int[filesRowCount];
						for (int i = 1; i <= filesRowCount; i++) {
							rows[i-1] = i;
						}
						Utility.log("");

						Utility.log("Selecting all the rows in the delete package table.");
						cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable.selectMultipleRows(rows);

						returnValue = result1 &Verify.verifyTrue("The Select package button exists",
								cleanSPFilesDialog.cleanFilesSelectPkgDialog.selectPkgButton.exists(2))
								&&Verify.logAndCompare(cleanSPFilesDialog.cleanFilesSelectPkgDialog.selectPkgButton.isEnabled(),
										"The Select package button is enabled by default.",
										"Expected- Select package button is enabled by default,Actual- Is disabled");
						if (returnValue) {
							cleanSPFilesDialog.cleanFilesSelectPkgDialog.selectPkgButton.click();

							returnValue = result1 &Verify.verifyTrue("The Select package dialog is closed successfully.",
									cleanSPFilesDialog.cleanFilesSelectPkgDialog.isClosed());
							if (returnValue) {
								Utility.log("Verifying all the files are added for the deletion.");
								// Each picked package becomes one row of the Cleanup dialog's own
								// table, so that table's row count must equal the count read from
								// Select Packages.
								int deletePkgCount = cleanSPFilesDialog.selectPackageTable.getRowCount();
								returnValue =result1 & Verify.logAndCompare(deletePkgCount == filesRowCount,
										"All files/packages are added succesfully for deletion.",
										"All files/packages are not added succesfully for deletion from the Add file dialog.");
							}
						}
					}
				}
			}
		}
		return returnValue;
	}
	/*
	 * Subtest Verify that GUI allows for selection of one of the cleanable SP files
	 */ 
	public boolean checkHP3parOSPackageSelectOneFile() {
		boolean returnValue = false;
		boolean result1 = true;
		String expectedTypeColumnName = "Type";
		Utility.log("Checking the 'SP and HP 3PAR OS packages' check-box");
		cleanSPFilesDialog.hpSp3parOsPackageCheckBox.check();
		returnValue = Verify.verifyTrue("The Select Package button exists", cleanSPFilesDialog.selectPkgButton.exists(2));
		if (returnValue) {
			returnValue = result1 &Verify.logAndCompare(cleanSPFilesDialog.selectPkgButton.isEnabled(),
					"The Add button is enabled now", "Expected- The Add button is enabled,Actual- Is disabled.");
		}
		if (returnValue) {
			Utility.log("Clicking on 'Select Packages' button");
			cleanSPFilesDialog.selectPkgButton.click();
			Utility.log("The 'Select package' dialog is available");
			returnValue = result1 &Verify.verifyTrue("The title text exists",
					cleanSPFilesDialog.cleanFilesSelectPkgDialog.titleText.exists(2));
			if (returnValue) {
				actualAddTitle = cleanSPFilesDialog.cleanFilesSelectPkgDialog.titleText.getText();
				returnValue = result1 &Verify.logAndCompare(actualAddTitle.equals("Select Packages"),
						"The title text is " + actualAddTitle,
						"Expected- The title text is Select Packages,Actual- It is " + actualAddTitle);
				
				returnValue &= Verify.verifyTrue("The select files table exists",
						cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable.exists(2));
				if (returnValue) {
					filesRowCount = cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable.getRowCount();
					// With no packages the sub-dialog is cancelled and false is returned at once.
					// If Cancel is missing, the flag is already false and the method still ends
					// with false.
					if(filesRowCount ==0){
						Utility.warning("No files/packages are available for deletion.");
						returnValue = Verify.verifyTrue("The Cancel button exists",
								cleanSPFilesDialog.cleanFilesSelectPkgDialog.cancelButton.exists(2))
								&& Verify.logAndCompare(cleanSPFilesDialog.cleanFilesSelectPkgDialog.cancelButton.isEnabled(),
										"The Cancel button is enabled by default.",
										"Expected- Cancel button is enabled by default,Actual- Is disabled");
						if (returnValue) {
							cleanSPFilesDialog.cleanFilesSelectPkgDialog.cancelButton.click();
							returnValue = false;
							return false;
						}
					}
					else{
					Utility.log("Fetching the index of the Type Column ");
					int typeColumnIndex = cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable.getColumnIndex(expectedTypeColumnName);
					Utility.log("Fetching the items in the Type column of the add package table");
					String[] filesForCleanUp = cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable.getColumnText(typeColumnIndex);
					// The Type column is joined into one text such as [SP, HP 3PAR OS] and
					// searched by substring. The text HP 3PAR OS contains no SP, so for these two
					// type values the branches separate SP only, OS only, both and neither.
					String s = Arrays.toString(filesForCleanUp);
					int spRowIndex ;
					if (s.contains("SP") && (!(s.contains("HP 3PAR OS")))) {
						
						Utility.log("Only SP files are available");
						// getRowIndex finds a row whose Type is SP, and only that single row is
						// selected before Select is pressed.
						spRowIndex = spHelper.getRowIndex("SP", expectedTypeColumnName, (cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable));
						cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable.selectRow(spRowIndex);
						returnValue = verifySelectPkgButtonOfAddDialog();
					} 

					else if(s.contains("HP 3PAR OS") && (!(s.contains("SP")))) {
						
						Utility.log("Only HP 3PAR OS files are available");
						int hp3ParOsRowIndex = spHelper.getRowIndex("HP 3PAR OS", expectedTypeColumnName, (cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable));
						cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable.selectRow(hp3ParOsRowIndex);
						returnValue = verifySelectPkgButtonOfAddDialog();
					} else if(s.contains("HP 3PAR OS") && s.contains("SP")) {
						Utility.log("SP and HP 3PAR OS both files are available.Hence, selecting both of them.");
						spRowIndex =spHelper.getRowIndex("SP", expectedTypeColumnName, (cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable));
						int hp3ParOsRowIndex = spHelper.getRowIndex("HP 3PAR OS", expectedTypeColumnName, (cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable));
						// When both types exist, one row of each is selected in a single call.
						int[] rowIndex = {spRowIndex,hp3ParOsRowIndex};
						cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable.selectMultipleRows(rowIndex);
						returnValue = verifySelectPkgButtonOfAddDialog();
					} else {
						Utility.warning("No SP or HP 3PAR OS file is available to add for deletion.");
						returnValue = Verify.verifyTrue("The Cancel button exists for Add files dialog",
								cleanSPFilesDialog.cleanFilesSelectPkgDialog.cancelButton.exists(2))
								&& Verify.logAndCompare(cleanSPFilesDialog.cleanFilesSelectPkgDialog.cancelButton.isEnabled(),
										"The Cancel button for Add files dialog is enabled by default.",
										"Expected- Cancel button for Add files dialog is enabled by default,Actual- Is disabled");
						if (returnValue) {
							Utility.log("Clicking on Cancel button for Add files dialog");
							cleanSPFilesDialog.cleanFilesSelectPkgDialog.cancelButton.click();
							// Neither type was found, so nothing can be added: the sub-dialog is
							// cancelled and false is returned.
							returnValue = false;
						}
					}
					if(returnValue){
						Utility.log("Verifying all the files are added for the deletion.");
						int deletePkgCount = cleanSPFilesDialog.selectPackageTable.getRowCount();
						// Only an upper bound is checked, because one or two of the listed rows
						// were picked; picking one of five rows gives 1 <= 5, which passes.
						returnValue = result1 &Verify.logAndCompare((deletePkgCount <= filesRowCount),
								"All files/packages are added succesfully for deletion.",
								"All files/packages are not added succesfully for deletion from the Add file dialog.");
					}
				}
			  }
			}
		}
		return returnValue;
	}
	
	/*
	 * Subtest :Verify the follow on message data is available after deletion
	 * 
	 */
	public boolean navigateToActivity() {
		boolean returnValue = false;
		boolean result1 = true;
		returnValue = Verify.verifyTrue("Navigated to activity panel successfully.",
				SSMCGlobals.sssc.general.activity.navigateTo());
		if (returnValue) {
			Utility.log("If reset link exists, then clicking on Reset link to remove filters from the Search bar");
			// Clearing any active filter first keeps an earlier search from hiding the cleanup
			// entry.
			if (((ActivityPanel) SSMCGlobals.sssc.general.activity).resetLink.exists(2)) {
				((ActivityPanel) SSMCGlobals.sssc.general.activity).resetLink.click();
			}
			Utility.log("Verifying the activity tabel exists or not, also verify that the table is not empty.");
			// An absent or empty activity table fails here, before getRowIndex is reached.
			returnValue =result1 & Verify.verifyTrue((SSMCGlobals.sssc.general.activity.table.exists(2))
					&& (SSMCGlobals.sssc.general.activity.table.getRowCount() != 0));

			if (returnValue) {
				// Finds the SP Cleanup entry through the State column, waits five seconds, then
				// reads the row at the index after the one returned. Any cell of that row
				// containing Completed makes the check pass.
				int rowIndex = spHelper.getRowIndex("SP Cleanup", "State", (SSMCGlobals.sssc.general.activity.table));
				Utility.sleep(5, TimeUnit.SECONDS);
				String[] cleanUpRow = SSMCGlobals.sssc.general.activity.table.getRowText(rowIndex + 1);
				returnValue = false;
				for (String s : cleanUpRow) {
					if (s.contains("Completed")) {
						Utility.log("File Cleanup is completed successfully");
						returnValue = true;
					}
				}
				if (!returnValue) {
					Utility.warning("File cleanup is not completed successfully.");
				}
			}
		}
		return returnValue;
	}
	
	
	// This API is remove the package from the Select Package table
	public boolean removePackage() {
		boolean returnValue = false;
		// Always acts on the first row of the Cleanup table; its name is read first so that its
		// disappearance can be checked after the click.
		int rowIndex = 1;
		int columnIndex = cleanSPFilesDialog.selectPackageTable.getColumnIndex("Name");
		String getName = cleanSPFilesDialog.selectPackageTable.getCellData(rowIndex, columnIndex);
		int columnCount = cleanSPFilesDialog.selectPackageTable.getColumnCount();
		// The remove control is looked for one column past the last data column, hence columnCount
		// + 1. With three data columns this is column 4, the fixed column clickCloseIconOfTable
		// uses.
		returnValue = Verify
				.verifyTrue(cleanSPFilesDialog.selectPackageTable.containsDeleteButton(rowIndex, columnCount + 1));
		if (returnValue) {
			Utility.log("Removing the added package from the table");
			cleanSPFilesDialog.selectPackageTable.clickDeleteButton(rowIndex, columnCount + 1);
			boolean itemDisappearinTable = cleanSPFilesDialog.selectPackageTable.isItemDisappearinTable(getName, 2,
					columnIndex);
			returnValue = Verify.logAndCompare(itemDisappearinTable,
					spHelper.SUCCESS + " The package is successfully removed from the table",
					spHelper.ERROR + " Unable to remove the package");
		}
		return returnValue;
	}
	
	/**
	 * Presses Select in the Select Packages sub-dialog after rows are picked. Success means the
	 * sub-dialog closed, which the callers follow by counting rows in the Cleanup table.
	 */
	public boolean verifySelectPkgButtonOfAddDialog() {
		boolean returnValue = false;
		
		
		returnValue = Verify.verifyTrue("The Select package button of Add dialog exists",
				cleanSPFilesDialog.cleanFilesSelectPkgDialog.selectPkgButton.exists(2))
				&& Verify.logAndCompare(cleanSPFilesDialog.cleanFilesSelectPkgDialog.selectPkgButton.isEnabled(),
						"The Select package button of Add dialog is enabled by default.",
						"Expected- Add button is enabled by default,Actual- Is disabled");
		if (returnValue) {
			Utility.log("Clicking on 'Select Package' button of Add dialog");
			cleanSPFilesDialog.cleanFilesSelectPkgDialog.selectPkgButton.click();
			returnValue = Verify.verifyTrue("The Add files dialog is closed successfully.",
					cleanSPFilesDialog.cleanFilesSelectPkgDialog.isClosed());

			
		}
		return returnValue;
	}

	/**
	 * Opens Select Packages and searches for the first listed package name, expecting exactly that
	 * one row. It then cancels the sub-dialog.
	 */
	public boolean checkHP3parOSPackageAndWithValidPackageName() {
		boolean returnValue = false;
		boolean result1 = true;

		returnValue = Verify.verifyTrue("The 'SP and HP 3PAR OS packages' check-box exists",
				cleanSPFilesDialog.hpSp3parOsPackageCheckBox.exists(2));
		if (returnValue) {
			Utility.log("Checking the 'SP and HP 3PAR OS packages' check-box");
			cleanSPFilesDialog.hpSp3parOsPackageCheckBox.check();
			returnValue = Verify.verifyTrue("The Select Package button exists",cleanSPFilesDialog.selectPkgButton.exists(2));
			if (returnValue) {

				returnValue = result1 &Verify.logAndCompare(cleanSPFilesDialog.selectPkgButton.isEnabled(), "The Select Package button is enabled now",
						"Expected- The Select Package button is enabled,Actual- Is disabled.");
			}
			if (returnValue) {
				Utility.log("Clicking on 'Select Packages' button");
				cleanSPFilesDialog.selectPkgButton.click();
				Utility.log("The 'Select package' dialog is available");
				returnValue = result1 &Verify.verifyTrue("The select files table exists",
						cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable.exists(2));
				if (returnValue) {
					filesRowCount = cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable.getRowCount();
					if (filesRowCount == 0) {
						Utility.warning("No files/packages are available for searching.");
						returnValue = false;
					}else{
						Utility.log("Fetching the index of the Name Column ");
						int nameColumnIndex = cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable.getColumnIndex("Name");
						Utility.log("Fetching the items in the Name column of the add package table");
						String[] filesForCleanUp = cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable.getColumnText(nameColumnIndex);
						// The first listed name is used as the search text, so the search is known
						// to have at least one match.
						String fileForSearch = filesForCleanUp[0];
						
					    returnValue = Verify.verifyTrue("The search package textbox exist",
								cleanSPFilesDialog.cleanFilesSelectPkgDialog.searchPkgTextBox.exists(2));
					    if(returnValue){
						    cleanSPFilesDialog.cleanFilesSelectPkgDialog.searchPkgTextBox.clearText();
						    cleanSPFilesDialog.cleanFilesSelectPkgDialog.searchPkgTextBox.setText(fileForSearch);
						    
						    Utility.sleep(2, TimeUnit.SECONDS);
						    Utility.log("Verifying in table that only one row with filename "+fileForSearch+" is present or not");
						    // After filtering, exactly one row must remain and its Name cell must
						    // equal the search text. Another package whose name contains the first
						    // would leave two rows and fail.
						    filesRowCount = cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable.getRowCount();
						    String fileNameAfterSearch = cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable.getCellData(1, nameColumnIndex);
						    returnValue = result1 &Verify.logAndCompare(filesRowCount==1 && fileForSearch.equals(fileNameAfterSearch), 
					    										 spHelper.SUCCESS +"Table has only one value present after search with name "+fileNameAfterSearch , 
					    										 spHelper.ERROR+ "Search is not working properly : Expected only one file should be present after search");
					    }
					}
					// The sub-dialog is cancelled whatever the search outcome. &= still runs the
					// Cancel checks after a failed search, but failure stays in the flag.
					returnValue &= Verify.verifyTrue("The Cancel button exists",
							cleanSPFilesDialog.cleanFilesSelectPkgDialog.cancelButton.exists(2))
							&& Verify.logAndCompare(cleanSPFilesDialog.cleanFilesSelectPkgDialog.cancelButton.isEnabled(),
									"The Cancel button is enabled by default.",
									"Expected- Cancel button is enabled by default,Actual- Is disabled");
					if (returnValue) {
						Utility.log("Clicking on cancel button");
						cleanSPFilesDialog.cleanFilesSelectPkgDialog.cancelButton.click();
						returnValue = result1 &Verify.verifyTrue("The Clean up SP Files Select Package dialog window is closed successfully",cleanSPFilesDialog.cleanFilesSelectPkgDialog.isClosed());
					}

				}
			}
		}
		return returnValue;
	}

	/**
	 * Same opening steps as the valid-name search, but it types a text expected to match nothing
	 * and then checks for the empty-table message.
	 */
	public boolean checkHP3parOSPackageAndWithInvalidPackageName() {
		boolean returnValue = false;
		boolean result1 = true;

		returnValue = Verify.verifyTrue("The 'SP and HP 3PAR OS packages' check-box exists",
				cleanSPFilesDialog.hpSp3parOsPackageCheckBox.exists(2));
		if (returnValue) {
			Utility.log("Checking the 'SP and HP 3PAR OS packages' check-box");
			cleanSPFilesDialog.hpSp3parOsPackageCheckBox.check();
			returnValue = Verify.verifyTrue("The Select Package button exists",cleanSPFilesDialog.selectPkgButton.exists(2));
			if (returnValue) {

				returnValue = result1 &Verify.logAndCompare(cleanSPFilesDialog.selectPkgButton.isEnabled(), "The Select Package button is enabled now",
						"Expected- The Select Package button is enabled,Actual- Is disabled.");
			}
			if (returnValue) {
				Utility.log("Clicking on 'Select Packages' button");
				cleanSPFilesDialog.selectPkgButton.click();
				Utility.log("The 'Select package' dialog is available");
				returnValue = result1 &Verify.verifyTrue("The select files table exists",
						cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable.exists(2));
				if (returnValue) {
					filesRowCount = cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable.getRowCount();
					if (filesRowCount == 0) {
						Utility.warning("No files/packages are available for searching.");
						returnValue = false;
					}else{
						
					    returnValue = Verify.verifyTrue("The search package textbox exist",
								cleanSPFilesDialog.cleanFilesSelectPkgDialog.searchPkgTextBox.exists(2));
					    if(returnValue){
						    cleanSPFilesDialog.cleanFilesSelectPkgDialog.searchPkgTextBox.clearText();
						    // The search text is the InvalidStarFilePath entry of the datasheet.
						    cleanSPFilesDialog.cleanFilesSelectPkgDialog.searchPkgTextBox.setText(datasheet.get("InvalidStarFilePath"));
						    
						    Utility.sleep(2, TimeUnit.SECONDS);
						    Utility.log("Verifying that table is blank after searching with invalid package name");
						    // Success depends on the table showing exactly No matches, not on a
						    // row count.
						    String noMatchesText = cleanSPFilesDialog.cleanFilesSelectPkgDialog.noMatchesText.getText(); 
						    returnValue = result1 &Verify.logAndCompare(noMatchesText.equals("No matches"), 
					    										 spHelper.SUCCESS +"After searching with invalid package name, Table is blank as expected" , 
					    										 spHelper.ERROR+ "Search is not working properly : Expected- table should be blank");
					    }
					}
					returnValue &= Verify.verifyTrue("The Cancel button exists",
							cleanSPFilesDialog.cleanFilesSelectPkgDialog.cancelButton.exists(2))
							&& Verify.logAndCompare(cleanSPFilesDialog.cleanFilesSelectPkgDialog.cancelButton.isEnabled(),
									"The Cancel button is enabled by default.",
									"Expected- Cancel button is enabled by default,Actual- Is disabled");
					if (returnValue) {
						Utility.log("Clicking on cancel button");
						cleanSPFilesDialog.cleanFilesSelectPkgDialog.cancelButton.click();
						returnValue = result1 &Verify.verifyTrue("The Clean up SP Files Select Package dialog window is closed successfully",cleanSPFilesDialog.cleanFilesSelectPkgDialog.isClosed());
					}

				}
			}
		}
		return returnValue;
	}
	
	/**
	 * Opens Select Packages, sorts the size, Type and Name columns through spHelper.sortColumns,
	 * then cancels the sub-dialog.
	 */
	public boolean checkHP3parOSPackageAndSortTable() {
		boolean returnValue = false;
		boolean result1 = true;

		returnValue = Verify.verifyTrue("The 'SP and HP 3PAR OS packages' check-box exists",
				cleanSPFilesDialog.hpSp3parOsPackageCheckBox.exists(2));
		if (returnValue) {
			Utility.log("Checking the 'SP and HP 3PAR OS packages' check-box");
			cleanSPFilesDialog.hpSp3parOsPackageCheckBox.check();
			returnValue = Verify.verifyTrue("The Select Package button exists",cleanSPFilesDialog.selectPkgButton.exists(2)) && Verify.logAndCompare(cleanSPFilesDialog.selectPkgButton.isEnabled(), "The Select Package button is enabled now",
						"Expected- The Select Package button is enabled,Actual- Is disabled.");
			if (returnValue) {
				Utility.log("Clicking on 'Select Packages' button");
				cleanSPFilesDialog.selectPkgButton.click();
				Utility.log("The 'Select package' dialog is available");
				returnValue = result1 &Verify.verifyTrue("The select files table exists",
						cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable.exists(2));
				if (returnValue) {
					nameColIndex = cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable.getColumnIndex("Name");
					typeColIndex = cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable.getColumnIndex("Type");
					// The last column is taken as the size column and its heading is read from the
					// table; Type and Name are found by their heading text.
					sizeColumnIndex =cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable.getColumnCount()-1;
					Utility.sleep(10, TimeUnit.SECONDS);
					String sizeColumnHeading = cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable.getColumnHeading(sizeColumnIndex);
					// Each sort result is ANDed into the flag with &=, so all three sorts run even
					// when an earlier one fails.
					returnValue &= spHelper.sortColumns(sizeColumnIndex, sizeColumnHeading, cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable);
					returnValue &= spHelper.sortColumns(typeColIndex, "Type", cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable);
					returnValue &= spHelper.sortColumns(nameColIndex, "Name", cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable);
				}
				returnValue &= Verify.verifyTrue("The Cancel button exists",
						cleanSPFilesDialog.cleanFilesSelectPkgDialog.cancelButton.exists(2))
						&& Verify.logAndCompare(cleanSPFilesDialog.cleanFilesSelectPkgDialog.cancelButton.isEnabled(),
									"The Cancel button is enabled by default.",
									"Expected- Cancel button is enabled by default,Actual- Is disabled");
				if (returnValue) {
						Utility.log("Clicking on cancel button");
						cleanSPFilesDialog.cleanFilesSelectPkgDialog.cancelButton.click();
						returnValue = result1 &Verify.verifyTrue("The Clean up SP Files Select Package dialog window is closed successfully",cleanSPFilesDialog.cleanFilesSelectPkgDialog.isClosed());
				}
			}
		}
		return returnValue;
	}
	
	
	/**
	 * Reopens the Select Packages sub-dialog. The warning scenarios call this after each cancelled
	 * deletion so that the next selectRowAndClickSelectButton has a table to pick from.
	 */
	public boolean CheckSpAndHpe3ParOsPackage(){
		boolean returnValue = false;
		boolean result1 = true;
		
		returnValue = Verify.verifyTrue("The 'SP and HP 3PAR OS packages' check-box exists",
				cleanSPFilesDialog.hpSp3parOsPackageCheckBox.exists(2));
		if (returnValue) {
			Utility.log("Checking the 'SP and HP 3PAR OS packages' check-box");
			cleanSPFilesDialog.hpSp3parOsPackageCheckBox.check();
			returnValue = Verify.verifyTrue("The Select Package button exists",cleanSPFilesDialog.selectPkgButton.exists(2)) && Verify.logAndCompare(cleanSPFilesDialog.selectPkgButton.isEnabled(), "The Select Package button is enabled now",
						"Expected- The Select Package button is enabled,Actual- Is disabled.");
			if (returnValue) {
				Utility.log("Clicking on 'Select Packages' button");
				cleanSPFilesDialog.selectPkgButton.click();
				Utility.sleep(2, TimeUnit.SECONDS);
				Utility.log("The 'Select package' dialog is available");
				returnValue = result1 &Verify.verifyTrue("The select Packages table exists",
						cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable.exists(2));	
		    }
	    }
	return returnValue;
	}

	
	/**
	 * Reads the Name column of the open Select Packages table and returns shortened version
	 * strings for SP names when isSPPackage is true, or for OS names when it is false.
	 */
	public List<String> getAllSPOrOSPackages(boolean isSPPackage){
		List<String> allPackageList = new ArrayList<String>();
		List<String> packageList = new ArrayList<String>();
		// A fixed twenty-second wait comes before the table is read.
		Utility.sleep(20, TimeUnit.SECONDS);
		nameColIndex = cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable.getColumnIndex("Name");
		cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable.getRowCount();
		String[] packageNames = cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable.getColumnText(nameColIndex);
		allPackageList = Arrays.asList(packageNames);
		for(String pkgName : allPackageList){
			if((pkgName).contains("SP") && isSPPackage){
				pkgName = pkgName .substring(3,16);
				packageList.add(pkgName);
				Utility.log("SP Package from select Package table : "+pkgName);
			}
			else if((pkgName).contains("OS") && !isSPPackage){
				
				// OS names keep 9 characters starting at index 3 and lose any hyphen:
				// OS-3.3.1-410.star gives 3.3.1-410, then 3.3.1410. Names that match only the
				// other type's marker are skipped.
				pkgName = pkgName .substring(3,12);
				if(pkgName.contains("-")){
					pkgName = pkgName.replace("-", "");
				}
				packageList.add(pkgName);
				Utility.log("OS Package from select Package table : "+pkgName);
			}
			
		}
		return packageList;

	}
	
	/**
	 * Checks the Delete warning for a newer, an older and the current package, one at a time,
	 * using packages of the type chosen by isSPPackage. The Select Packages sub-dialog must be
	 * open on entry.
	 */
	public boolean verifyWarningForNewCurrentOlderInstalledPackageForDeletion(String currentPackage,boolean isSPPackage,
	                                                                          String expectedCurrentWarning){ 
		boolean returnValue = false;

		List<String> packageList = new ArrayList<String>();
		int versionValue = 0;
		String oldPackage = null;
		String newPackage = null;
		// versionCompare returns 1 when the current version is higher, so that package is older;
		// any other non-zero result marks it newer. When several packages qualify, the last one in
		// table order is tested.
		packageList =getAllSPOrOSPackages(isSPPackage);
		for(String packageNo:packageList){
			versionValue = versionCompare(currentPackage,packageNo);
			if(versionValue==0){
				Utility.log("The current version is "+packageNo);
			}
			else if(versionValue==1){
				oldPackage = packageNo;
				Utility.log("Older version is "+oldPackage);
			}
			else{
				newPackage = packageNo;
				Utility.log("Newer version is "+newPackage);
			}
		}
		Utility.log("Verifying warning message for Newer version");
		// Each scenario selects one package, clicks Delete, checks the warning, cancels the popup
		// and removes the row. The first two then reopen Select Packages for the next scenario.
		if(newPackage != "" && newPackage !=null){
		returnValue = selectRowAndClickSelectButton(newPackage);
		if(returnValue){
			returnValue = clickDeleteButton();
			if(returnValue){
				// selectRowAndClickSelectButton strips .star from newPackageNo. The suffix is
				// added back for OS packages here, while SP names are matched in the message
				// without it.
				if(isSPPackage==false){
					 newPackageNo = newPackageNo+".star";
				}
				// The expected sentence is built with newPackageNo, the Name cell captured by the
				// selection just made.
				returnValue = verifyWarningMessage("The selected package 5.0.0.0-20420-AB is newer than currently installed version.".replace("5.0.0.0-20420-AB", newPackageNo));
				returnValue &= clickCancelOrConfirmDeletion(false);
				returnValue &= clickCloseIconOfTable();
				returnValue = returnValue &CheckSpAndHpe3ParOsPackage();
			 }
		  }
		}
		else{
			Utility.warning("Newer package version is not available");
			// A missing newer package is not a failure; the flag is set true so that the later &=
			// steps decide the result.
			returnValue = true;
		}
		
		
		Utility.log("Verifying warning message for Older version");
		if(oldPackage != "" && oldPackage !=null){
		
		// The if below tests the combined flag, so a failed newer-package scenario also skips the
		// older one.
		returnValue &= selectRowAndClickSelectButton(oldPackage);
		if(returnValue){
			returnValue = clickDeleteButton();
			if(returnValue){
				returnValue = verifyWarningMessage("All selected packages will be permanently deleted.");
				returnValue &= clickCancelOrConfirmDeletion(false);
				returnValue &= clickCloseIconOfTable();
				returnValue = returnValue &CheckSpAndHpe3ParOsPackage();
			}
			}
		}
		else{
			Utility.log("Older package version is not available");
			returnValue &=true;
			
		}
		
		
		Utility.log("Verifying warning message for Current version");
		
		if(currentPackage != "" && currentPackage !=null){
		returnValue &= selectRowAndClickSelectButton(currentPackage);
		if(returnValue){
			returnValue = clickDeleteButton();
			if(returnValue){
				// The warning for the current package comes from the caller rather than a fixed
				// sentence here.
				returnValue = verifyWarningMessage(expectedCurrentWarning);
				returnValue &= clickCancelOrConfirmDeletion(false);
				returnValue &= clickCloseIconOfTable();
				}
			}
		}
		else{
			Utility.log("Currennt package version is not available");
			returnValue &=true;
		}
		
		return returnValue;
	}
	
	
	/**
	 * Checks that the Select Packages list holds the staged newer OS version, the current one and
	 * the previous one. Extra entries in the list are allowed.
	 */
	public boolean verifyOnlyOSPackagesStagedAvailableForCleanup(String currentOSPackage,ServiceProcessorConfiguration spConfig){
		boolean returnValue = false;
		List<String> actualPackageList = new ArrayList<String>();
		List<String> expectedPackageList = new ArrayList<String>();
		try{
		// Builds two remote paths from datasheet prefixes and build data read over SSH; line
		// breaks in the SSH output are removed before the paths are split.
		String higherVersion = datasheet.get("ValidStarFilePath") +SSHClient.getPromotedBuildNumber(spConfig).replace("\r\n", "")+"/PERF/"+SSHClient.getPromotedBuildOsVersion(spConfig).replace("\n", "");
		String lowerVer = datasheet.get("ValidPrevStarFilePath")+SSHClient.getPrevPromotedVersion(spConfig);

		// The text after PERF/ is kept, with OS- and -GA removed. If a path has no PERF/, reading
		// index 1 throws and the catch leaves false.
		String[] osVersion = lowerVer.replace("\n", "").split("PERF/");
		
		lowerVer = osVersion[1];
		lowerVer = lowerVer.replace("OS-", "").replace("-GA", "");
		
		osVersion = higherVersion.replace("\n", "").split("PERF/");
		higherVersion = osVersion[1];
		higherVersion = higherVersion.replace("OS-", "").replace("-GA", "");
		Utility.log("higherVersion "+higherVersion);
		Utility.log("currentOSPackage "+currentOSPackage);
		Utility.log("lowerVer "+lowerVer);
		
		
		// Only the first nine characters of each version are kept, the same length
		// getAllSPOrOSPackages keeps for OS names.
		expectedPackageList.add(higherVersion.substring(0,9));
		expectedPackageList.add(currentOSPackage);
		expectedPackageList.add(lowerVer.substring(0,9));
		
		actualPackageList = getAllSPOrOSPackages(false);
		
		// containsAll needs all three expected versions present in the list read from the table.
		boolean containsAll = actualPackageList.containsAll(expectedPackageList);
		returnValue = Verify.logAndCompare(containsAll,
									spHelper.SUCCESS + "The packages staged on OS and the packages shown in cleanup SP are same as expected ",
									spHelper.ERROR + "The packages staged on OS and the packages shown in cleanup SP are different: Expected- only the packages staged on OS are displayed in list ");
	
		}
		catch(Exception e){
			// Any failure here, including SSH errors or strings too short to cut, is printed and
			// the method returns false.
			Utility.log("Exception occurred due to the following reason");
			e.printStackTrace();
		}
		return returnValue;
	}
	
	
	/**
	 * Picks the row whose Name column matches packageName, records its name in newPackageNo and
	 * presses Select; the Select Packages sub-dialog must be open.
	 */
	public boolean selectRowAndClickSelectButton(String packageName){
		int rowIndex = 0;
		boolean returnValue = false;
		nameColIndex = cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable.getColumnIndex("Name");
		Utility.sleep(2, TimeUnit.SECONDS);
		if(packageName!=null){
		    // A positive index means a match. The name cell is saved without .star for the message
		    // builders. A null name skips the lookup entirely, so Select is pressed with no row
		    // chosen here.
		    rowIndex = cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable.containsItemInColumn(packageName, nameColIndex);
		    if(rowIndex >0){
		    	Utility.log("Selecting row contains the Package: "+packageName);
		    	cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable.selectRow(rowIndex);
		    	newPackageNo = cleanSPFilesDialog.cleanFilesSelectPkgDialog.addPackageTable.getCellData(rowIndex, nameColIndex);
		    	if(newPackageNo.contains(".star")){
		    		newPackageNo = newPackageNo.replace(".star", "");
		    	}
		    }  	
		 else{
			// Package not found: the sub-dialog is cancelled and the method returns whether it
			// closed, so a missing package can still return true. If Cancel is absent, execution
			// goes on to click Select.
			returnValue = Verify.verifyTrue("The Cancel button of Select Packages dialog exists",
					cleanSPFilesDialog.cleanFilesSelectPkgDialog.cancelButton.exists(2));
			if (returnValue) {
				Utility.log("Clicking on Cancel button");
				cleanSPFilesDialog.cleanFilesSelectPkgDialog.cancelButton.click();
				Utility.sleep(2, TimeUnit.SECONDS);
				returnValue = Verify.verifyTrue("The Clean up SP Files Select Package dialog window is closed successfully",
											cleanSPFilesDialog.cleanFilesSelectPkgDialog.isClosed());
				
				return returnValue;
			}
			
			}
		}
		
	    // Pressing Select moves the chosen row into the Cleanup table and should close the
	    // sub-dialog.
	    returnValue = Verify.verifyTrue("The Select button of Select Packages dialog exists",
				cleanSPFilesDialog.cleanFilesSelectPkgDialog.selectPkgButton.exists(2));
		if (returnValue) {
			Utility.log("Clicking on Select button");
			cleanSPFilesDialog.cleanFilesSelectPkgDialog.selectPkgButton.click();
			Utility.sleep(2, TimeUnit.SECONDS);
			returnValue = Verify.verifyTrue("The Clean up SP Files Select Package dialog window is closed successfully",
										cleanSPFilesDialog.cleanFilesSelectPkgDialog.isClosed());
			
		}
		return returnValue;
	}
	
	public boolean clickDeleteButton(){
		boolean returnValue = false;
		String actualWarningMsg = null;
		// Passes when the warning message exists after the click and a two-second wait. The popup
		// is left open for verifyWarningMessage and clickCancelOrConfirmDeletion.
		returnValue = Verify.verifyTrue("The Delete button of cleanup SP files dialog exists",
				cleanSPFilesDialog.deleteButton.exists(2));
		if (returnValue) {
			Utility.log("Clicking on Delete button of cleanup SP files dialog");
			cleanSPFilesDialog.deleteButton.click();
			Utility.sleep(2, TimeUnit.SECONDS);
			returnValue = Verify.verifyTrue("The Warning message for deleting the package exists.",cleanSPFilesDialog.cleanFilesDeleteWarningPopup.warningMsg.exists(2));
			
		
		
	}
		return returnValue;
}
	
	
	public boolean verifyWarningMessage(String expectedWarningMsg){
		boolean returnValue = false;
		boolean result1 = true;
		String actualWarningMsg = null;
		// Uses contains, so one popup message can satisfy several calls, as when a combined SP and
		// OS selection is checked against each expected sentence in turn.
		actualWarningMsg = cleanSPFilesDialog.cleanFilesDeleteWarningPopup.warningMsg.getText();
		returnValue = result1 &Verify.logAndCompare(actualWarningMsg.contains(expectedWarningMsg), 
				spHelper.SUCCESS +"Warning Message is coming as expected "+actualWarningMsg , 
				spHelper.ERROR + "The Warning message does not contains the expected message : "+ expectedWarningMsg +" the actual message is "+actualWarningMsg);
		return returnValue;
	}
	
	public boolean clickCancelOrConfirmDeletion(boolean isConfirmDeletion){
		boolean returnValue = false;
		boolean result1 = true;
		String actualWarningMsg = null;
		// With true it runs the full confirmation: tick the terms box, press the popup's Delete,
		// expect the popup and Cleanup dialog closed, then require a completed SP Cleanup in the
		// Activity panel. With false it only presses the popup's Cancel, leaving the Cleanup
		// dialog and its rows in place.
		if(isConfirmDeletion){
		returnValue = Verify.verifyTrue("The Read and understood the terms check-box exists.",
				cleanSPFilesDialog.cleanFilesDeleteWarningPopup.readTermsCheckBox.exists(2))
				&& Verify.logAndCompare(!cleanSPFilesDialog.cleanFilesDeleteWarningPopup.readTermsCheckBox.isChecked(),
						"The Read and understood terms check-box is unchecked by default",
						"Expected- The Read and understood terms check-box is unchecked by default,Actual- Is checked.");
		if (returnValue) {
			Utility.log("Checking the check-box");
			cleanSPFilesDialog.cleanFilesDeleteWarningPopup.readTermsCheckBox.check();

			returnValue = result1 &Verify.verifyTrue("The Delete button exists",
					cleanSPFilesDialog.cleanFilesDeleteWarningPopup.deleteButton.exists(2))&&
					Verify.logAndCompare(cleanSPFilesDialog.cleanFilesDeleteWarningPopup.deleteButton.isEnabled(),
							"The Delete is enabled by default",
							"Expected- The Delete is enabled by default,Actual- Is disabled.");
			if (returnValue) {
				Utility.log("Clicking on 'Yes,delete' button");
				cleanSPFilesDialog.cleanFilesDeleteWarningPopup.deleteButton.click();
				Utility.sleep(2, TimeUnit.SECONDS);
				returnValue = result1 &Verify.verifyTrue("The terms pop-up is closed successfully",
						!cleanSPFilesDialog.cleanFilesDeleteWarningPopup.isDisplayed(2));
				returnValue &= Verify.verifyTrue("The Clean Up SP file dialog is closed successfully",
						cleanSPFilesDialog.isClosed());
				if (returnValue) {
					Utility.log("Navigating to the Activity panel to verify the file cleanup is completed successfully.");
					returnValue = result1 &navigateToActivity();

				}
			}
		}
	}
		else{
			returnValue = Verify.verifyTrue("The Cancel button exists", cleanSPFilesDialog.cleanFilesDeleteWarningPopup.cancelButton.exists(2));
			if(returnValue){
				Utility.log("Clicking on cancel button of warning popup");
				cleanSPFilesDialog.cleanFilesDeleteWarningPopup.cancelButton.click();
				
			}
			
		}
		
		
		
		return returnValue;
	
	}
	
	public boolean clickCloseIconOfTable(){
		// Removes the first row of the Cleanup table through the control at row 1, column 4. Two
		// calls clear two rows, because each call acts on whichever row is first at that moment.
		boolean returnValue = Verify.verifyTrue("The Delete Icon exists in table", cleanSPFilesDialog.selectPackageTable.containsDeleteButton(1, 4));
		if(returnValue){
			Utility.log("Clicking on Delete Icon to delete the row from cleanup SP files table");
			cleanSPFilesDialog.selectPackageTable.clickDeleteButton(1, 4);
			Utility.sleep(2, TimeUnit.SECONDS);
		}
		return returnValue;
	}
	
	public Integer versionCompare(String str1, String str2) {
		 
		// replace '-' with '.'
		if (str1.contains("-")) {
			str1 = str1.replace('-', '.');
		}
		if (str2.contains("-")) {
			str2 = str2.replace('-', '.');
		}
 
		// split takes a regular expression, so the dot has to be escaped
		String[] vals1 = str1.split("\\.");
		String[] vals2 = str2.split("\\.");
		int i = 0;
		// set index to first non-equal ordinal or length of shortest version
		// string
		while (i < vals1.length && i < vals2.length && vals1[i].equals(vals2[i])) {
			i++;
		}
		// compare first non-equal ordinal number
		if (i < vals1.length && i < vals2.length) {
			// Parts are compared as integers, so 2 and 02 count as equal. A part that is not a
			// whole number makes Integer.valueOf throw NumberFormatException to the caller.
			int diff = Integer.valueOf(vals1[i]).compareTo(Integer.valueOf(vals2[i]));
			return Integer.signum(diff);
		} else {
			// the strings are equal or one string is a substring of the other
			// e.g. "1.2.3" = "1.2.3" or "1.2.3" < "1.2.3.4"
			return Integer.signum(vals1.length - vals2.length);
		}
	}

	
	/**
	 * Makes sure the Update SP dialog's package menu offers the given SP version, uploading it
	 * from a remote path when it is missing, and then cancels the dialog. The Update SP dialog
	 * must be open on entry.
	 */
	public boolean stageSPPackage(String spVersion) throws Exception{
		boolean returnValue = false;
		String notificationText = null;
		String spBuildURL = null;	
		
		// For version V the path is ValidSPUpdatePath, then /V/SP-V.star.
		spBuildURL = datasheet.get("ValidSPUpdatePath")+"/"+spVersion+"/SP-"+spVersion+".star";
		Globals.browser.maximize();
		int size = 0;

	
		Utility.log("Checking the available package list is empty or not");
		returnValue = Verify.logAndCompare(updateSPDialog.updatePackageMenu.exists(2),
				spHelper.SUCCESS + "'Available update package' exists", spHelper.ERROR + "'Available update package' does not exist");
		// An empty menu fails this check, but the no-package notification is then accepted
		// instead. Staging goes on only when the menu has items or that notification is shown.
		size = updateSPDialog.updatePackageMenu.getItemList().length;
		returnValue &= Verify.logAndCompare((size != 0), spHelper.SUCCESS + "'Available update package' contains menu items",
				spHelper.ERROR + "'Available update package' does not contains any menu item");
		if (!returnValue) {
			returnValue = Verify.logAndCompare((updateSPDialog.notificationText.getText()).contains("No SP package is loaded to update"),
					spHelper.SUCCESS + "Notification text exist for No SP package",
					spHelper.ERROR + "Notification text exist for No SP package");
		}
		if (spBuildURL != "" && spVersion != null) {

			if (returnValue) {
				
				// This lookup uses the bare version, while the polling loop below looks for SP-
				// plus the version.
				if (!updateSPDialog.updatePackageMenu.containsMenuItem(spVersion)) 
				{
					
					Utility.log("Checking the 'Load an Update Package' checkbox");
					updateSPDialog.loadPackageCheckBox.check();
					// Both image-type radio buttons are selected only if not already set; then
					// Remote Path is chosen so that the URL can be typed.
					if (updateSPDialog.isoImageRadioButton.isSelected() == false) {
						updateSPDialog.isoImageRadioButton.select();
					}

					if (updateSPDialog.serviceProcessorDvdRadioButton.isSelected() == false) {
						updateSPDialog.serviceProcessorDvdRadioButton.select();
					}
					Utility.log("Selecting the 'Remote Path' radio button");
					updateSPDialog.remotePathRadioButton.select();
									
					Utility.log("Passing the Remote path, where the SP-package is located- " + spBuildURL);
					updateSPDialog.remotePathTextField.setText(spBuildURL);
					Utility.log("Clicking on the 'Start upload' button");
					updateSPDialog.startUploadButton.click();
					
					// A fixed thirty-second wait comes before the first check for a loading-failed
					// notification.
					Utility.sleep(30, TimeUnit.SECONDS);
					
					notificationText = updateSPDialog.notificationText.getText();
					if (notificationText.contains("loading failed")) {
						Utility.warning("Staging is failed");
						Utility.log("Clicking on cancel button");
						updateSPDialog.cancelButton.click();
						returnValue = false;
						return false;

					}
					
					// Polls up to 20 times with two-minute sleeps, about forty minutes in all. The
					// first poll that finds SP- plus the version selects it and stops.
					for (int maxWaitTime = 0; maxWaitTime < 20; maxWaitTime++) {
						if (updateSPDialog.updatePackageMenu.containsMenuItem("SP-"+spVersion)) {
							Utility.log("SP update package is already staged in the Update package menu.Hence selecting the package SP-"+spVersion);
							updateSPDialog.updatePackageMenu.selectItem("SP-"+spVersion);
							returnValue = true;
							break;
						} else {
							
							
							Utility.log("Package is not yet staged.");
							Utility.log("Going to sleep for another 2 minutes");
							Utility.sleep(2, TimeUnit.MINUTES);
							returnValue = false;
						}

					}
					// After a timed-out loop the notification is checked again for a loading
					// failure; otherwise execution falls through with false.
					if(!returnValue){
						notificationText = updateSPDialog.notificationText.getText();
						if (notificationText.contains("loading failed")) {
							Utility.warning("Staging is failed");
							Utility.log("Clicking on cancel button");
							updateSPDialog.cancelButton.click();
							returnValue = false;
							return false;

						}
					}


				}
				else {
					Utility.log("SP update package is already staged in the Update package menu.Hence selecting the package "+spBuildURL);	
					updateSPDialog.updatePackageMenu.selectItem(spVersion);
					
				}

			}
		}
		// Cancel is pressed on every path that reaches this point, including after a successful
		// selection, so the dialog is closed on return.
		updateSPDialog.cancelButton.click();
		return returnValue;
		}
	
	
	/**
	 * Downloads the SP .star file by opening its URL in the browser, waits five minutes, then
	 * uploads the file with send from a fixed local download folder. The local name
	 * SP-<version>.star matches the last part of the URL.
	 */
	public boolean spStagingByStar(String spversion,String rootPwd) throws Exception{
		
		boolean returnValue = false;
		String spBuildURL = null;
		File file = null;
		String isoFilePath = null;
		String downloadPath = null;
		
		Utility.log("Package is not staged hence staging the package from backend");
		spBuildURL = datasheet.get("ValidSPUpdatePath")+"/"+spversion+"/SP-"+spversion+".star";
		Utility.log("Downloading the SP package star file-" + spversion);
		Globals.browser.getDriver().get(spBuildURL);
		Utility.log("Waiting for 5 minutes, so that star file gets downloaded successfully.");
		Utility.sleep(5, TimeUnit.MINUTES);
		returnValue = send("C:\\Users\\jenkins\\Downloads\\SP-"+spversion+".star",rootPwd);
		return returnValue;
	}
	
	 
    /**
     * Uploads one local file by SFTP on port 22 into /sp/data/updates/sp/ on the SP, logging in as
     * the configured root user with the given password. It returns true only when put finishes;
     * any exception is printed and false is returned.
     */
    public boolean send(String fileName,String rootPwd) {
        boolean returnValue = false;
        String SFTPHOST =spHelper.spConfig.getIpAddress();
        int SFTPPORT = 22;
        String SFTPUSER = spHelper.spConfig.getRootUserName();
        String SFTPWORKINGDIR = "/sp/data/updates/sp/";
        Session session = null;
        Channel channel = null;
        ChannelSftp channelSftp = null;
        System.out.println("preparing the host information for sftp.");
        try {
            JSch jsch = new JSch();
            session = jsch.getSession(SFTPUSER, SFTPHOST, SFTPPORT);
            session.setPassword(rootPwd);
            Properties config = new Properties();
            config.put("StrictHostKeyChecking", "no");
            session.setConfig(config);
            session.connect();
            System.out.println("Host connected.");
            channel = session.openChannel("sftp");
            channel.connect();
            System.out.println("sftp channel opened and connected.");
            channelSftp = (ChannelSftp) channel;
            channelSftp.cd(SFTPWORKINGDIR);
            File f = new File(fileName);
            // The remote file takes the local file's base name.
            channelSftp.put(new FileInputStream(f), f.getName());
            Utility.log("File transferred successfully to host.");
            returnValue = true;
        } catch (Exception ex) {
            Utility.log("Exception found while tranferring " + "file." + ex);
            ex.printStackTrace();
        } finally {
            // Resources are closed in reverse order of opening: SFTP channel, channel, then
            // session. Each step is skipped if its object was never created because an earlier
            // step threw.
            if (channelSftp != null) {
                channelSftp.exit();
                Utility.log("sftp Channel exited.");
            }
            if (channel != null) {
                channel.disconnect();
                Utility.log("Channel disconnected.");
            }
            if (session != null) {
                session.disconnect();
                Utility.log("Host Session disconnected.");
            }
        }
        return returnValue;
    }
    
    /**
     * Selects the newest SP package above currentSpVersion, reopens Select Packages, adds a newer
     * OS package, presses Delete once and expects the single warning to mention both.
     */
    public boolean verifyWarningForNewInstalledOSAndSPPackagesForDeletion(String currentSpVersion,String currentOSVersion){ 
		boolean returnValue = false;
		String expectedWarningMsg = null;
		List<String> packageList = new ArrayList<String>();
		int versionValue = 0;
		String newPackage = null;
		// Any compare result other than 0 or 1 marks a newer package, and the last one wins. If
		// there is none, newPackage stays null and selectRowAndClickSelectButton skips the row
		// lookup.
		packageList =getAllSPOrOSPackages(true);
		for(String packageNo:packageList){
			versionValue = versionCompare(currentSpVersion,packageNo);
			if(versionValue!=0 && versionValue!=1){
				newPackage = packageNo;
				Utility.log("Newer SP version is "+newPackage);
			}
		}
		Utility.log("Select row for SP Package");
		returnValue = selectRowAndClickSelectButton(newPackage);
		
		 // Built now, while newPackageNo still holds the SP name, because the OS selection below
		 // overwrites it.
		 expectedWarningMsg = "The selected package 5.0.0.0-20420-AB is newer than currently installed version.".replace("5.0.0.0-20420-AB", newPackageNo);
		if(returnValue){		
			
			returnValue = CheckSpAndHpe3ParOsPackage();
			packageList =getAllSPOrOSPackages(false);
			for(String packageNo:packageList){
				versionValue = versionCompare(currentOSVersion,packageNo);
				if(versionValue!=0 && versionValue!=1){
					newPackage = packageNo;
					Utility.log("Newer OS version is "+newPackage);
				}
			}
			// Only OS versions starting with 3. are used for the OS half.
			if(newPackage != "" && newPackage !=null && newPackage.startsWith("3.")){
				Utility.log("Select row for OS Package- "+newPackage);
				
				returnValue &= selectRowAndClickSelectButton(newPackage);
				if(returnValue){
					returnValue = clickDeleteButton();
					if(returnValue){
						returnValue =  verifyWarningMessage(expectedWarningMsg);
						// The OS name needs its .star suffix added back to match the second
						// sentence of the message.
						newPackageNo = newPackageNo+".star";
						expectedWarningMsg = "The selected package 5.0.0.0-20420-AB is newer than currently installed version.".replace("5.0.0.0-20420-AB", newPackageNo);
						returnValue &= verifyWarningMessage(expectedWarningMsg);
						
						returnValue &= clickCancelOrConfirmDeletion(false);
					   }
	              }
			}
			else{
				Utility.warning("Newer OS package version is not available");
				returnValue &=  true;
				
			}

		}   
		// An open Select Packages sub-dialog is cancelled at the end in every case, and the result
		// of that cancel becomes the return value.
		if(cleanSPFilesDialog.cleanFilesSelectPkgDialog.cancelButton.exists(2)){
			returnValue = clickCancelForSelectPackagesDialog();
		}
		return returnValue;
		}
    

    /**
     * Selects the current OS package, checks the warning the caller expects, then confirms the
     * deletion. Confirming ends with the Activity panel check.
     */
    public boolean verifyWarningForCurrentlyInstalledOSAndSPPackagesAndConfirmDeletion(String currentSpVersion,String currentOSVersion,String expectedCurrentOSWarning){
		boolean returnValue = false;
		 
		returnValue = selectRowAndClickSelectButton(currentOSVersion);
		if(returnValue){
			returnValue = clickDeleteButton();
			if(returnValue){
				returnValue = verifyWarningMessage(expectedCurrentOSWarning);
				returnValue &= clickCancelOrConfirmDeletion(true);
				}
			}
		return returnValue;
    }
		
	/**
	 * Pairs newer, current and older SP packages with newer, current and older OS packages, nine
	 * pairs in all. Each pair's combined Delete warning is checked through
	 * verifyWarningMessagesForSPAndOSPackages.
	 */
	public boolean verifyWarningMessagesForSPAndOSAllPackages(String currentSpVersion,String currentOSVersion,String expectedCurrentOSWarning){
		boolean returnValue = false;
		
		List<String> packageList = new ArrayList<String>();
		int versionValue = 0;
		String oldSPPackage = null;
		String newSPPackage = null;
		String oldOSPackage = null;
		String newOSPackage = null;
		// Built from the full version before it is cut to 13 characters below; 13 is the length
		// getAllSPOrOSPackages keeps for SP names, so versionCompare compares strings of the same
		// form.
		String expectedCurrentSPWarning = "All selected packages will be permanently deleted.\n\nWarning: The currently installed SP version 5.0.0.0-20418-AB has been selected for deletion.".replace("5.0.0.0-20418-AB", currentSpVersion);
		currentSpVersion = currentSpVersion.substring(0,13);
		Utility.log("Current SP version is "+currentSpVersion);
		packageList = getAllSPOrOSPackages(true);
		for(String packageNo:packageList){
			versionValue = versionCompare(currentSpVersion,packageNo);
			if(versionValue==0){
				Utility.log("The current SP version is "+packageNo);
			}
			else if(versionValue==1){
				oldSPPackage = packageNo;
				Utility.log("Older SP version is "+oldSPPackage);
			}
			else{
				newSPPackage = packageNo;
				Utility.log("Newer SP version is "+newSPPackage);
			}
		}
		packageList =getAllSPOrOSPackages(false);
		for(String packageNo:packageList){
			versionValue = versionCompare(currentOSVersion,packageNo);
			if(versionValue==0){
				Utility.log("The current OS version is "+packageNo);
			}
			else if(versionValue==1){
				oldOSPackage= packageNo;
				Utility.log("Older OS version is "+oldOSPackage);
			}
			else{
				newOSPackage = packageNo;
				Utility.log("Newer OS version is "+newOSPackage);
			}
		}
		
		// Each OS case runs only when that version exists and starts with 3. After every pair but
		// the last, CheckSpAndHpe3ParOsPackage reopens Select Packages for the next pair.
		if(newOSPackage != "" && newOSPackage !=null && newOSPackage.startsWith("3.")){
			Utility.log("Verifying warning message for NEW sp and NEW OS package");
			// The two trailing flags mark which package of the pair is newer than the installed
			// one; for those, the helper builds the expected sentence from newPackageNo instead of
			// the text passed in.
			returnValue = verifyWarningMessagesForSPAndOSPackages(newSPPackage, newOSPackage, 
							"The selected package 5.0.0.0-20420-AB is newer than currently installed version.", 
							"The selected package 5.0.0.0-20420-AB is newer than currently installed version.",true,true);
			returnValue &= CheckSpAndHpe3ParOsPackage();
			
		}
		else{
			Utility.warning("Newerrsion not available");
			returnValue = true;
		}
		if(currentOSVersion != "" && currentOSVersion !=null && currentOSVersion.startsWith("3.")){
			Utility.log("Verifying warning message for NEW sp and CURRENT OS  package");
			returnValue &= verifyWarningMessagesForSPAndOSPackages(newSPPackage, currentOSVersion, 
							"The selected package 5.0.0.0-20420-AB is newer than currently installed version.", 
							expectedCurrentOSWarning,true,false);
			returnValue = returnValue & CheckSpAndHpe3ParOsPackage();
		}
		else{
			Utility.warning("Current OS version not available");
			returnValue &= true;
		}
		if(oldOSPackage != "" && oldOSPackage !=null && oldOSPackage.startsWith("3.")){
			Utility.log("Verifying warning message for NEW sp and OLD OS  package");
			returnValue &= verifyWarningMessagesForSPAndOSPackages(newSPPackage, oldOSPackage, 
							"The selected package 5.0.0.0-20420-AB is newer than currently installed version.", 
							"All selected packages will be permanently deleted.",true,false);
			returnValue &= CheckSpAndHpe3ParOsPackage();
		}
		else{
			Utility.warning("Older OS version not available");
			returnValue &= true;
		}
		
		
		if(newOSPackage != "" && newOSPackage !=null && newOSPackage.startsWith("3.")){
			Utility.log("Verifying warning message for CURRENT sp and NEW OS  package");
			// Pairs with the current SP use the full current-SP warning built above.
			returnValue &= verifyWarningMessagesForSPAndOSPackages(currentSpVersion, newOSPackage, 
							expectedCurrentSPWarning, 
							"The selected package 5.0.0.0-20420-AB is newer than currently installed version.",false,true);
			returnValue = returnValue & CheckSpAndHpe3ParOsPackage();
		}
		else{
			Utility.warning("Newer OS version not available");
			returnValue &= true;
		}
		if(currentOSVersion != "" && currentOSVersion !=null && currentOSVersion.startsWith("3.")){
			Utility.log("Verifying warning message for CURRENT sp and CURRENT OS  package");
			returnValue &= verifyWarningMessagesForSPAndOSPackages(currentSpVersion, currentOSVersion, 
							expectedCurrentSPWarning, 
							expectedCurrentOSWarning,false,false);
			returnValue &= CheckSpAndHpe3ParOsPackage();
		}
		else{
			Utility.warning("Current OS version not available");
			returnValue &= true;
		}
		if(oldOSPackage != "" && oldOSPackage !=null && oldOSPackage.startsWith("3.")){
			Utility.log("Verifying warning message for CURRENT sp and OLD OS  package");
			returnValue &= verifyWarningMessagesForSPAndOSPackages(currentSpVersion, oldOSPackage, 
							expectedCurrentSPWarning, 
							"All selected packages will be permanently deleted.",false,false);
			returnValue &= CheckSpAndHpe3ParOsPackage();
		}
		else{
			Utility.warning("Older OS version not available");
			returnValue &= true;
		}
		if(newOSPackage != "" && newOSPackage !=null && newOSPackage.startsWith("3.")){
			Utility.log("Verifying warning message for OLD sp and NEW OS  package");
			returnValue &= verifyWarningMessagesForSPAndOSPackages(oldSPPackage, newOSPackage, 
							"All selected packages will be permanently deleted.", 
							"The selected package 5.0.0.0-20420-AB is newer than currently installed version.",false,true);
			returnValue &= CheckSpAndHpe3ParOsPackage();
		}
		else{
			Utility.warning("Newer OS version not available");
			returnValue &= true;
		}
		if(currentOSVersion != "" && currentOSVersion !=null && currentOSVersion.startsWith("3.")){
			Utility.log("Verifying warning message for OLD sp and CURRENT OS  package");
			returnValue &= verifyWarningMessagesForSPAndOSPackages(oldSPPackage, currentOSVersion, 
							"All selected packages will be permanently deleted.", expectedCurrentOSWarning,false,false);
			returnValue &= CheckSpAndHpe3ParOsPackage();
		}
		else{
			Utility.warning("Current OS version not available");
			returnValue &= true;
		}
		if(oldOSPackage != "" && oldOSPackage !=null && oldOSPackage.startsWith("3.")){
			Utility.log("Verifying warning message for OLD sp and OLD OS  package");
			returnValue &= verifyWarningMessagesForSPAndOSPackages(oldSPPackage, oldOSPackage, 
							"All selected packages will be permanently deleted.", 
							"All selected packages will be permanently deleted.",false,false);	
		}
		else{
			Utility.warning("Older OS version not available");
			returnValue &= true;
		}
		
		// Ends by cancelling any open Select Packages sub-dialog; the result of that cancel
		// becomes the return value.
		if(cleanSPFilesDialog.cleanFilesSelectPkgDialog.cancelButton.exists(2)){
			returnValue = clickCancelForSelectPackagesDialog();
		}
		return returnValue;
	}
	
	
	/**
	 * Adds spPackage, reopens Select Packages, adds osPackage, presses Delete, checks both
	 * sentences in the warning, cancels the popup and removes both rows. The Select Packages
	 * sub-dialog must be open on entry.
	 */
	public boolean verifyWarningMessagesForSPAndOSPackages(String spPackage,String osPackage,String expectedSPWarning,String expectedOSWarning,boolean isNewSP,boolean isNewOS){
		boolean returnValue = false;
		returnValue = selectRowAndClickSelectButton(spPackage);
		if(isNewSP){
			// Built right after the SP selection, because the OS selection below overwrites
			// newPackageNo.
			expectedSPWarning = "The selected package 5.0.0.0-20420-AB is newer than currently installed version.".replace("5.0.0.0-20420-AB", newPackageNo);
		}
		if(returnValue){
			// Reopens Select Packages so the OS package can be added next to the SP row.
			returnValue = CheckSpAndHpe3ParOsPackage();
			returnValue &=selectRowAndClickSelectButton(osPackage);
			if(returnValue){
				returnValue = clickDeleteButton();
				if(returnValue){
					// Both expected sentences are checked against the same popup message with
					// contains.
					returnValue =  verifyWarningMessage(expectedSPWarning);
					if(isNewOS){
						newPackageNo = newPackageNo+".star";
						expectedOSWarning = "The selected package 5.0.0.0-20420-AB is newer than currently installed version.".replace("5.0.0.0-20420-AB", newPackageNo);
					}
					returnValue &= verifyWarningMessage(expectedOSWarning);
					returnValue &= clickCancelOrConfirmDeletion(false);
					// The two calls remove the rows this pair added, each call removing the
					// current first row.
					returnValue &= clickCloseIconOfTable();
					returnValue &= clickCloseIconOfTable();
			   }
           }
		}
		return returnValue;
	}
	
	/**
	 * Returns the current time, moved back three days when isBackDatedDate is true or twenty
	 * minutes otherwise, as a twelve-digit year-month-day-hour-minute stamp, the form touch -t
	 * accepts.
	 */
	public String getBackdatedDate(boolean isBackDatedDate){
		DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");
		Calendar cal = Calendar.getInstance();
		if(isBackDatedDate){
		cal.add(Calendar.DATE, -3);
		}
		else{
			cal.add(Calendar.MINUTE, -20);
			
		}
		return dateFormat.format(cal.getTime());
		
	}
	
	public boolean createFileFromBackend(boolean isBackDatedDate) throws Exception{
		boolean returnValue = false;
		
			// touch -t creates the file if needed and sets its time to the stamp. With true the
			// file is three days old, past the two-day fileCleanupDays threshold; with false it is
			// twenty minutes old.
			String fileCreateCommand = "touch -t "+getBackdatedDate(isBackDatedDate)+" /sp/tmp/"+fileToCreate; 
			String filename ;
			try{
				Utility.log("Creating a file from backend for cleanup ");
				SSHClient.executeRemoteCommand(spHelper.spConfig,fileCreateCommand);
				Utility.log("Verifying file is created in backend");
					
					// Passes when the grep output contains the name. Only IOException is caught
					// here; other failures propagate through throws Exception.
					filename = SSHClient.executeRemoteCommand(spHelper.spConfig,lsCommand);
					returnValue = Verify.logAndCompare(filename.contains(fileToCreate),
							spHelper.SUCCESS + "File created properly: "+fileToCreate,
							spHelper.ERROR + "File is not created in /sp/tmp directory with name: "+fileToCreate);
				
			}catch (IOException e) {
				e.printStackTrace();
			}
		return returnValue;
	       
		
	
}
	
	public boolean setNoOfDaysClickDeleteAndVerifyBackend(boolean isSetToZeroDays) throws Exception{
		boolean returnValue = false;
		String filename ;
			// Runs the age-based cleanup through the UI, including confirmation and the Activity
			// check, and inspects /sp/tmp only if that passed.
			returnValue = checkFileBasedOnAgeAndClickDelete(isSetToZeroDays);
			if(returnValue){
				try{
					Utility.log("Verifying file is deleted from backend");
					filename = SSHClient.executeRemoteCommand(spHelper.spConfig,lsCommand);
					// With the two-day threshold the file must be gone; with zero days it must
					// still be present.
					if(!isSetToZeroDays){
					returnValue = Verify.logAndCompare(!(filename.contains(fileToCreate)),
							spHelper.SUCCESS + "File deleted properly from backend: "+fileToCreate,
							spHelper.ERROR + "File is not deleted from /sp/tmp directory with name: "+fileToCreate);
					}
					else
					{
	
						returnValue = Verify.logAndCompare(filename.contains(fileToCreate),
								spHelper.SUCCESS + "File is not deleted from backend as expected "+fileToCreate,
								spHelper.ERROR + "File is deleted from /sp/tmp directory with name: "+fileToCreate+"Expected: File should not be delated as days set to zero");
					}
						
				}catch (IOException e) {
					e.printStackTrace();
							}
							
			}
			return returnValue;
	}
	
	public boolean verifyOSAndSPPackagesDeletedFromBackend(String currentSpVersion,String currentOSVersion)throws Exception{
		boolean returnValue = false;
		
			// Lists only the OS updates directory; the check passes when currentOSVersion appears
			// nowhere in that listing.
			String osPackagecommand = "ls /sp/data/updates/os/"; 
			String osPackage ;
			try
			{
				Utility.log("Verifying OS Packages deleted from backend or not");
				osPackage =  SSHClient.executeRemoteCommand(spHelper.spConfig,osPackagecommand);
				returnValue = Verify.logAndCompare(!(osPackage.contains(currentOSVersion)),
						spHelper.SUCCESS + "OS Packages deleted properly from backend: "+currentOSVersion,
						spHelper.ERROR + "OS Packages is not deleted from backend with name: "+currentOSVersion);
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
			return returnValue;
	}
	
	/**
	 * Compares the Overview page's storage status and download setting with the expected texts,
	 * and the download setting also with the value read from the SP over SSH.
	 */
	public boolean verifyStorageSpaceAndAutomaticDownloadUpdatesStatus(String expectedSpaceStatus,
	                                                                        String expectedDownloadStatus){
		boolean returnValue = false;
		 boolean returnValue1 = false;
		 boolean result1 = false;
		
		Utility.sleep(5, TimeUnit.SECONDS);
	    Utility.log("Verifying the storage space status from health section");
		// The Overview page must be showing, and the storage status must equal the expected text
		// exactly.
		String actualStorageSpaceStatus = spHelper.overviewDetails.spstorageStatus.getText(); 
		returnValue = Verify.logAndCompare(actualStorageSpaceStatus.equals(expectedSpaceStatus),
				spHelper.SUCCESS + "SP storage space status is coming as expected "+expectedSpaceStatus, 
				spHelper.ERROR + "SP storage space status does not displayed as expected. Expected : "+expectedSpaceStatus+" Actual: "+actualStorageSpaceStatus);
		
		Utility.log("Verifying the Automatic download updates status from support section");
		String actualDownloadUpdatesStatus = spHelper.overviewDetails.supportFieldSet.getValue("Allow software downloads");
		// The backend value is fetched before the UI comparison, so the SSH call runs even when
		// the UI check fails.
		String backendAutoDownloadStatus=SSHClient.getStatusAutoDownSoft(spHelper.spConfig).trim();
	
		returnValue1 = Verify.logAndCompare(actualDownloadUpdatesStatus.equals(expectedDownloadStatus),
				spHelper.SUCCESS + "Automatic download updates status is coming as expected "+expectedDownloadStatus, 
				spHelper.ERROR + "Automatic download updates status does not displayed as expected. Expected : "+expectedDownloadStatus+" Actual: "+actualDownloadUpdatesStatus);
		if(returnValue1){
			// Runs only if the UI value matched. It passes when the lowercased expected text
			// contains the trimmed backend value; expected Enabled with backend enabled passes.
			result1 = Verify.logAndCompare(expectedDownloadStatus.toLowerCase().contains(backendAutoDownloadStatus),
					spHelper.SUCCESS + "Automatic download updates status in backend is coming as expected "+backendAutoDownloadStatus, 
					spHelper.ERROR + "Automatic download updates status from backend is not coming as expected. Expected : "+expectedDownloadStatus+" Actual: "+backendAutoDownloadStatus);
		}
		// The UI download comparison counts only through result1, which stays false unless that
		// comparison passed.
		returnValue =returnValue & result1;
		return returnValue;
		
	}
	
	/**
	 * Fills /sp/tmp with large files until free space is at or below storageSpaceLevel gigabytes.
	 * The loop has no attempt limit: it ends only when that level is reached.
	 */
	public boolean getStatusAsLowOrVeryLowFromBackend(int storageSpaceLevel,String file){
		boolean returnValue = false;
		boolean done = false;
		// Takes the fourth df -h field of the line containing sp, the available space, such as
		// 12G.
		String availableSpaceCmd ="ls /sp/tmp | df -h | grep sp | awk -F ' ' '{print $4}'";
		String spaceFillCmd1 = "cd /sp/tmp ; fallocate -l "; 
		String spaceFillCmd2 = "G Automation"+file;
		int fileCounter = 1;
		while(!done){
			try {
				double freeSpace;
				double spaceToBeFilled;
				String availableSpace = SSHClient.executeRemoteCommand(spHelper.spConfig, availableSpaceCmd).trim();
				
				// A trailing G is dropped before parsing. Any other form makes parseDouble throw;
				// the catch prints it and the loop tries again with the next counter.
				if(availableSpace.contains("G")){
					freeSpace = Double.parseDouble(availableSpace.substring(0, availableSpace.length()-1));
				}
				else{
					freeSpace = Double.parseDouble(availableSpace);
					
				}
				// Fills exactly down to the level: 12 free with level 5 allocates a 7.0G file
				// named Automation plus file plus the counter. The next pass reads 5 or less and
				// stops; each pass uses a new counter, so no file is overwritten.
				if(freeSpace>storageSpaceLevel){
					spaceToBeFilled = freeSpace-storageSpaceLevel;
					Utility.log("Free space on SP :: "+freeSpace +" Space to be filled in SP :: "+spaceToBeFilled);
					SSHClient.executeRemoteCommand(spHelper.spConfig, spaceFillCmd1 + spaceToBeFilled + spaceFillCmd2+fileCounter);	
				}
				else {
					done = true;
					returnValue = true;
				}
			}catch(Exception e) {
				e.printStackTrace();
			}
			fileCounter = fileCounter+1;
		}
		return returnValue;
}
	
	/**
	 * Expects the Overview page. Clicking the Cleanup SP Files link must open the Cleanup dialog,
	 * which is then cancelled.
	 */
	public boolean verifySpCleanupLink(){
		boolean returnValue = false;
		
		Utility.sleep(10, TimeUnit.SECONDS);
		Utility.log("Verifying the Cleanup SP Files Link from health section");
		returnValue = Verify.logAndCompare(spHelper.overviewDetails.cleanupSpFileLink.exists(5),
				spHelper.SUCCESS + "Cleanup SP Files link exists ", 
				spHelper.ERROR + "Cleanup SP Files link does not exist ");
		if(returnValue){
			spHelper.overviewDetails.cleanupSpFileLink.click();
			Utility.sleep(5, TimeUnit.SECONDS);
			
			returnValue = Verify.logAndCompare(cleanSPFilesDialog.isAvailable(2),
					spHelper.SUCCESS + "The Cleanup SP files dialog window is available.", 
					spHelper.ERROR + "The Cleanup SP files dialog window is not available.");
			if(returnValue){
				returnValue = clickCancelAndVerifyDialogStatus();
			}
		}
		return returnValue;
	
	}
	
	public boolean navigateToOverview(){
		boolean returnValue = false;

		Utility.log("Checking the selector menu exists or not.");
		returnValue = Verify.logAndCompare(spHelper.panel.selectorMenu.exists(2),
				spHelper.SUCCESS + "The selector menu exists", spHelper.ERROR + "The selector menu doesn't exists.");
		if (returnValue) {
			if (spHelper.panel.selectorMenu.isEnabled()) {
				Utility.log("The selector menu is enabled.");
				// Returns false at once when Overview is missing from the menu, without logging a
				// warning.
				returnValue = spHelper.panel.selectorMenu.containsMenuItem("Overview");
				if (!returnValue) {
					return false;
				}
				Utility.log("Selecting the Overview item from the selector menu");
				spHelper.panel.selectorMenu.selectItem("Overview");
				Utility.log("Navigating to Overview Page.");
				Utility.sleep(2, TimeUnit.SECONDS);
				
			} else {
				Utility.warning("The selector menu is disabled");
				returnValue = false;
			}

		}
		return returnValue;
	}
	
	/**
	 * Acts on the automation fill files found by findCommand: deletes them when isDeleteFiles is
	 * true, otherwise backdates them three days. Errors are printed, not thrown.
	 */
	public void changeFileDateAndDeleteFile(boolean isDeleteFiles){
			     
		// touch -t with getBackdatedDate(true) moves each matched file three days back, making it
		// old enough for the two-day age cleanup.
		String touchCommand = "cd /sp/tmp; touch -t "+getBackdatedDate(true);
		String deleteFileCommand = "cd /sp/tmp; rm ";
		
		try {
			String files  = SSHClient.executeRemoteCommand(spHelper.spConfig,findCommand).trim();
			String [] fileList = files.split("\n");
			for (String file : fileList) {
				// find prints relative paths such as ./AutomationLow1. The ./ is removed and each
				// name gets its own command run in /sp/tmp.
				if(file.contains("./")){
					file = file.replace("./", "");
				}
				if(isDeleteFiles){
					 SSHClient.executeRemoteCommand(spHelper.spConfig,deleteFileCommand+" "+file.trim());
				}
				else
				{
					SSHClient.executeRemoteCommand(spHelper.spConfig,touchCommand+" "+file.trim());
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}
	
	/**
	 * Ticks File based on age, types the age limit, presses Delete and confirms; the Cleanup
	 * dialog must be open on entry.
	 */
	public boolean checkFileBasedOnAgeAndClickDelete(boolean isSetToZeroDays){
		boolean returnValue = false;
		Utility.log("Checking the 'File based on age' check-box");
		cleanSPFilesDialog.filesBasedOnAgeCheckBox.check();
		Utility.sleep(2, TimeUnit.SECONDS);
		// The non-critical files field must exist and be enabled after the box is ticked before
		// any value is typed.
		returnValue = Verify.verifyTrue("The Non critical files text-field exists", cleanSPFilesDialog.nonCriticalFilesTextField.exists(2))&&
				Verify.verifyTrue("The Non critical files text-field is Enabled", cleanSPFilesDialog.nonCriticalFilesTextField.isEnabled());
		if (returnValue) {
			Utility.log("Entering the value in non critical files textfeild ");
		    cleanSPFilesDialog.nonCriticalFilesTextField.clearText();
		    // The field is cleared, then zero or fileCleanupDays (2) is typed.
		    if(isSetToZeroDays){
		    	cleanSPFilesDialog.nonCriticalFilesTextField.setText(String.valueOf(0));
		    }
		    else{
		    	cleanSPFilesDialog.nonCriticalFilesTextField.setText(String.valueOf(fileCleanupDays));
		    }
			Utility.sleep(1, TimeUnit.SECONDS);
             returnValue = clickDeleteButton();
            
			
			 // &= runs the confirmation even when clickDeleteButton failed. With true,
			 // confirmation ticks the terms box, deletes, and requires a completed SP Cleanup in
			 // the Activity panel.
			 returnValue &= clickCancelOrConfirmDeletion(true);
				
			}
			
		return returnValue;
		
	}
	
	
	
	
}
