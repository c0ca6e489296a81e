/*
 * Runs UI checks on a files panel and reports each one as a boolean. The checks read the actions
 * and filter menus, filter the files table by type, sort its columns, open the view and transfer
 * dialogs, and use the Reset and Load More links. Step results are combined with && or &=, so a
 * method returns true only when its checks pass, and later steps often run only after earlier ones
 * succeed. When the requested file type is missing from the filter menu, several methods log a
 * warning and return true. Column indexes and the last selected file name are kept in shared
 * fields, and each method re-reads the indexes it needs before using them.
 * verifyTransferCancelAction expects the transfer dialog that verifyTransferControls opens.
 */
package com.hp.sp.test.helpers.sssc;

import static com.hp.tpd.test.helpers.Utility.sleep;
import static com.hp.tpd.test.helpers.Verify.logAndCompare;
import static com.hp.tpd.test.helpers.Verify.verifyArrayEquals;
import static com.hp.tpd.test.helpers.Verify.verifyEquals;
import static com.hp.tpd.test.helpers.Verify.verifyTrue;

import com.hp.piano.test.ui.elements.Globals;
import com.hp.piano.test.ui.elements.Table;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.FilesPanel;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.ViewFileDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

public class FileBrowseHelper {

	/**
	 * Taken from the global screen object when the helper is built, so every method works on the
	 * same live panel.
	 */
	private FilesPanel filesPanel = SSMCGlobals.sssc.service.filesPanel;

	private int[] rowIndex = null;
	/**
	 * Row numbers here are 1-based, matching the loops that fill row arrays with 1..rowCount; this
	 * row is the one viewFile, transferFile and verifyContentOfFile select and read.
	 */
	private int firstRow = 1;
	/**
	 * Each method overwrites these index fields just before using them, so they carry no meaning
	 * between calls.
	 */
	private int nameColIndex = 0;
	private int typeColIndex = 0;
	private int sizeColumnIndex = 0;
	private int sourceColumnIndex = 0;
	

	/**
	 * Holds the Name cell of the row a method selected, so the same method can compare it later
	 * with a dialog title or the transfer table.
	 */
	private String fileSelected = null;

	/**
	 * Only the actions menu items are compared with the expected list; the filter menu items are
	 * just logged. If the actions menu is missing, the method returns false at once without
	 * checking the filter menu or the table.
	 */
	public boolean verifyDropdownAndControls(String[] expectedItems) {

		boolean returnValue = false;
		returnValue = verifyTrue("The actions menu exists", filesPanel.actionsMenu.exists(2));
		if (returnValue) {
			// Verifying the items in the actions menu
			Utility.log("Fetching the Action menu items");
			String[] uiActionsItems = filesPanel.actionsMenu.getItemList();

			Utility.log("Verifying the Actions menu items");
			returnValue = verifyArrayEquals("In Verification of Actions Menu items",
					FilesPanelConstants.ACTION_MENU_ITEMS, uiActionsItems);

		

			// Verifying the filter menu
			returnValue &= verifyTrue("The filter menu exists", filesPanel.filesFilterMenuTypeAllList.exists(2));
			if (returnValue) {
				// Verification for the filter menu items
				Utility.log("Fetching items from Filter Menu");
				sleep(10, TimeUnit.SECONDS);
				filesPanel.filesFilterMenuTypeAllList.click();
				sleep(1, TimeUnit.SECONDS);
				String[] uiFilterMenuItems = filesPanel.filesFilterMenuTypeAll.getItemList();

				for (String s : uiFilterMenuItems) {
					Utility.log("The Filter dropdown contains " + s);
				}
			}
			sleep(10, TimeUnit.SECONDS);
			returnValue &= verifyTrue("The Files table exists", filesPanel.fileTable.exists());
			// The user button is clicked after the filter list has been opened, the same step the
			// other filter methods take once they are done with the list.
			SSMCGlobals.sssc.userButton.click();
		}
		return returnValue;
	}

	public boolean sortingTableColumns() {

		// verifying sorting of the Type and Source columns
		boolean returnValue = false;
		// Name and Size are stored here, but only the Type and Source indexes feed the sort checks
		// below.
		nameColIndex = filesPanel.fileTable.getColumnIndex("Name");
		typeColIndex = filesPanel.fileTable.getColumnIndex("Type");
		sizeColumnIndex = filesPanel.fileTable.getColumnIndex("Size");
		 sourceColumnIndex = filesPanel.fileTable.getColumnIndex("Source");
		
		// Verifying load more link.
		if (filesPanel.loadMoreLink.exists(2)) {
			// This result is replaced by the first sortColumns call below, so only the two sort
			// checks decide the return value.
			returnValue = Verify.logAndCompare(filesPanel.loadMoreLink.isEnabled(),
					"SUCCESS'Load More' link is enabled.",
					"ERROR 'Load More' link is not enabled in the table");
			if (returnValue) {
				Utility.log("Loading the files that are not displayed by clicking on the 'Load more' link");
				filesPanel.loadMoreLink.click();
			}
		} else {
			Utility.log(
					"'Load More' link is not present on the page which shows that all the files are already loaded in the table ");
		}

		// Sorting Type column
		returnValue = sortColumns(typeColIndex, "Type", filesPanel.fileTable);

		// Sorting Source column
		returnValue &= sortColumns(sourceColumnIndex, "Source", filesPanel.fileTable);
		
		return returnValue;
	}

	// Verifying the transfer controls
	public boolean verifyTransferControls() {
		boolean returnValue = false;

		Utility.log("Selecting the 'Transfer to HP Support' menu item");
		// The item is selected by its visible label; if the label changes, the dialog check below
		// fails.
		filesPanel.actionsMenu.selectItem("Transfer to HPE support");
		sleep(10, TimeUnit.SECONDS);
		returnValue = verifyTrue("The Transfer to HQ dialog is available",
				filesPanel.transferFilesDialog.isAvailable(2));

		if (returnValue) {
			Utility.log("Checking the state of 'Transfer' button");
			// The button check is a plain boolean and is not logged, unlike the table checks that
			// follow.
			returnValue = (filesPanel.transferFilesDialog.transferButton.exists(2) && filesPanel.transferFilesDialog.transferButton.isEnabled());
			// The && means isDisplayed is queried only when the table exists.
			returnValue &= (verifyTrue("The Transfer table exists.", filesPanel.transferFilesDialog.fileTransferTable.exists(2)))
					&& verifyTrue(filesPanel.transferFilesDialog.fileTransferTable.isDisplayed());
		}
		return returnValue;
	}

	// Verifying the transfer cancel action
	public boolean verifyTransferCancelAction() {
		boolean returnValue = false;
		returnValue = verifyTrue("The Cancel button exists", filesPanel.transferFilesDialog.cancelButton.exists(2))
				&& verifyTrue("The Cancel button is enabled",
				filesPanel.transferFilesDialog.cancelButton.isEnabled());

		// After one click, if the dialog is still open five seconds later, Cancel is clicked a
		// single extra time before the close state is checked.
		if (returnValue) {
			Utility.log("Clicking on 'Cancel' button");
			filesPanel.transferFilesDialog.cancelButton.click();
			sleep(5, TimeUnit.SECONDS);
			if (!(filesPanel.transferFilesDialog.isClosed())) {
				filesPanel.transferFilesDialog.cancelButton.click();
				sleep(10, TimeUnit.SECONDS);
			}
			returnValue = verifyTrue("The Transfer file dialog is closed successfully",
					filesPanel.transferFilesDialog.isClosed());
		}
		return returnValue;
	}

	// Filtering file type from Dropdown, verifying the filtered data , resetting
	// the filter
	public boolean filterFileType(String filterType) {

		boolean returnValue = false;

		// The filter list has to be opened before containsMenuItem can see its items.
		filesPanel.filesFilterMenuTypeAllList.click();
		sleep(1, TimeUnit.SECONDS);

		returnValue = filesPanel.filesFilterMenuTypeAll.containsMenuItem(filterType);

		if (returnValue) {
			Utility.log("Selecting " + filterType + " option from the filter menu");
			filesPanel.filesFilterMenuTypeAll.selectItem(filterType);
			sleep(30, TimeUnit.SECONDS);

			returnValue = verifyTrue("Files panel table is loaded....", filesPanel.fileTable.waitForLoaded());

			if (returnValue) {
				// Getting the column index
				typeColIndex = filesPanel.fileTable.getColumnIndex("Type");
				String[] typeColumnText = filesPanel.fileTable.getColumnText(typeColIndex);

				// Verifying Type column
				for (String s : typeColumnText) {
					if (!s.contains(filterType)) {
						Utility.log("ERROR Failure in verification of 'Type' column for " 
								+ filterType + " filter as the type is "+s);
						// Each Type cell must contain the filter text as a substring. For example,
						// the filter "Collection" accepts a cell "Collection(CONFIG)". An empty
						// column leaves the result true.
						returnValue &= false;
					} else
						returnValue &= true;
				}

				if (returnValue) {
					Utility.log("Data is filtered properly");
					Utility.log("SUCCESS Verification of 'Type' column for " + filterType + " filter is successful");
					SSMCGlobals.sssc.userButton.click();
					// Reset is clicked only when every row matched; after a mismatch the filter
					// stays applied.
					filesPanel.resetLink.click();
					sleep(5, TimeUnit.SECONDS);
				}
			}
		} else {
			Utility.warning("Selected file type- " + filterType + " is not available");
			// A file type missing from the menu counts as a pass, so suites can run where that
			// type does not exist.
			returnValue = true;
		}
		SSMCGlobals.sssc.userButton.click();
		sleep(5, TimeUnit.SECONDS);
		return returnValue;
	}

	// Verifying 'Reset' link
	public boolean clickResetLink() {

		boolean returnValue = false;

		// The table load wait is ANDed with the link checks. The enabled check runs only when the
		// link exists within 10 seconds.
		returnValue = verifyTrue("File table is loaded.....", filesPanel.fileTable.waitForLoaded());
		returnValue &= verifyTrue("Reset link exists", filesPanel.resetLink.exists(10))
				&& verifyTrue("Reset link is enabled", filesPanel.resetLink.isEnabled());

		if (returnValue) {
			Utility.log("Clicking on 'Reset' link");
			filesPanel.resetLink.click();
			sleep(20, TimeUnit.SECONDS);
			// The result depends only on the table loading again after the click, not on what the
			// table then shows.
			returnValue = verifyTrue("File table is loaded after reset link click.....", filesPanel.fileTable.waitForLoaded());
		}
		return returnValue;
	}

	// View controls verification
	public boolean viewFile(String fileType) {
		boolean returnValue = false;

		// Unlike filterFileType, this method does not click the filter list open before looking
		// for the item.
		returnValue = filesPanel.filesFilterMenuTypeAll.containsMenuItem(fileType);

		if (returnValue) {
			Utility.log("Selecting " + fileType + " option from the filter menu");
			filesPanel.filesFilterMenuTypeAll.selectItem(fileType);
			sleep(2, TimeUnit.SECONDS);

			if (returnValue) {
				Utility.log("Selecting the first row");
				filesPanel.fileTable.selectRow(firstRow);
				nameColIndex = filesPanel.fileTable.getColumnIndex("Name");
				fileSelected = filesPanel.fileTable.getCellData(firstRow, nameColIndex);
				Utility.log("The file selected is " + fileSelected);
				Utility.log("Selecting the View item from the actions menu.");
				filesPanel.actionsMenu.selectItem("View");

				sleep(10, TimeUnit.SECONDS);

				// The branch is chosen by substrings of the selected file name, tested in this
				// order. A name containing both ".tbz2" and "RESCUE" takes this first branch.
				// Names that match none of the three fall through to the normal view check.
				if (fileSelected.contains(".tbz2")) {
					returnValue = verifyTrue("The error view dialog is available",
							filesPanel.viewFileErrorDialog.isAvailable(10));
					if (returnValue) {
						String actualViewErrorText = filesPanel.viewFileErrorDialog.viewFileErrorText.getText();
						Utility.log("The error text for viewing multiple files is " + actualViewErrorText);
						// The check passes when the displayed text is a substring of the expected
						// message, so a shortened text such as "Unable to perform action." also
						// passes.
						returnValue = Verify.logAndCompare(
								"Unable to perform action. File with extension tbz2 cannot be viewed".contains(actualViewErrorText),
								"SUCCESSError message is diplayed", "ERRORError message is not displyed");
						if (returnValue) {
							returnValue = verifyTrue("Cancel button exists",
									filesPanel.viewFileErrorDialog.cancelButton.exists(2))
									&& verifyTrue("Cancel button is enabled",
									filesPanel.viewFileErrorDialog.cancelButton.isEnabled());
							if (returnValue) {
								Utility.log("Clicking on 'Cancel' button");
								filesPanel.viewFileErrorDialog.cancelButton.click();
								sleep(2, TimeUnit.SECONDS);
								returnValue = verifyTrue("Error popup is closed successfully",
										filesPanel.viewFileErrorDialog.isClosed());
							}
						}
					}
				} else if (fileSelected.contains("RESCUE")) {
					returnValue = verifyTrue("The error view dialog is available",
							filesPanel.viewFileErrorDialog.isAvailable(10));
					if (returnValue) {
						String actualViewErrorText = filesPanel.viewFileErrorDialog.viewFileErrorText.getText();
						Utility.log("The error text for viewing multiple files is " + actualViewErrorText);
							returnValue = Verify.logAndCompare(
									"Unable to perform action. Such files cannot be viewed.".contains(actualViewErrorText),
										    "SUCCESSError message is displayed", "ERRORError message is not displayed");
							if (returnValue) {
								returnValue = verifyTrue("Cancel button exists",
										filesPanel.viewFileErrorDialog.cancelButton.exists(2))
										&& verifyTrue("Cancel button is enabled",
										filesPanel.viewFileErrorDialog.cancelButton.isEnabled());
								if (returnValue) {
									Utility.log("Clicking on 'Cancel' button");
									filesPanel.viewFileErrorDialog.cancelButton.click();
									sleep(2, TimeUnit.SECONDS);
									returnValue = verifyTrue("Error popup is closed successfully",
									filesPanel.viewFileErrorDialog.isClosed());
								}
							}
					    }
						
				}else if (fileSelected.contains("tpdPdaemon.conf")) {
					returnValue = verifyTrue("The error view dialog is available",
							filesPanel.viewFileErrorDialog.isAvailable(10));
					if (returnValue) {
						// This branch reads the permission-denied text element and closes the
						// dialog with OK rather than Cancel.
						String actualViewErrorText = filesPanel.viewFileErrorDialog.viewFilePermissionDeniedErrorText.getText();
						Utility.log("The error text for viewing tpdPdaemon file is " + actualViewErrorText);
							returnValue = Verify.logAndCompare(
									"File cannot be viewed, permission denied : tpdPdaemon.conf".contains(actualViewErrorText),
										    "SUCCESSError message is displayed", "ERRORError message is not displayed");
							if (returnValue) {
								returnValue = verifyTrue("OK button exists",
										filesPanel.viewFileErrorDialog.okButton.exists(2))
										&& verifyTrue("OK button is enabled",
										filesPanel.viewFileErrorDialog.okButton.isEnabled());
								if (returnValue) {
									Utility.log("Clicking on 'OK' button");
									filesPanel.viewFileErrorDialog.okButton.click();
									sleep(2, TimeUnit.SECONDS);
									returnValue = verifyTrue("Error popup is closed successfully",
													filesPanel.viewFileErrorDialog.isClosed());
								}
							}
					    }
						
				}else {
					sleep(2, TimeUnit.SECONDS);
					// The view result from the new window is ANDed with the dialog check, so both
					// must pass.
					returnValue = verifyLinkRedirectNewWindow("View");
					returnValue &= verifyTrue("The view dialog is available", filesPanel.viewFileDialog.isAvailable(10));
					if (returnValue) {
						String actualViewTitleText = ((ViewFileDialog) filesPanel.viewFileDialog).titleText.getText();
						Utility.log("The title text for View dialog is " + actualViewTitleText);
						// For example, a selected file "a.log" expects the title "View a.log".
						String expectedViewTitleText = "View" + " " + fileSelected;

						returnValue = verifyEquals("Title Verification", expectedViewTitleText, actualViewTitleText);
						if (returnValue) {
							Utility.log("Clicking on Close button");
							filesPanel.viewFileDialog.closeButton.click();
							sleep(3, TimeUnit.SECONDS);
							returnValue = verifyTrue("The View file dialog is closed successfully.",
									filesPanel.viewFileDialog.isClosed());
						}
					}
				}
				// Reset runs whichever branch was taken, and its result is ANDed in, so a failed
				// reset fails the whole view check.
				returnValue &= clickResetLink();
			}
		} else {
			Utility.warning("Selected file type- " + fileType + " is not available");
			returnValue = true;
		}
		return returnValue;
	}


	// Verifying multiple selection of same file type
	public boolean viewMultipleFile(String fileType) {
		boolean returnValue = false;

		Utility.log("Selecting all file from the files table");
		// With zero rows nothing is selected and the method returns false, unlike the missing-type
		// cases elsewhere that return true.
		int filesRowCount = filesPanel.fileTable.getRowCount();
		if (filesRowCount != 0) {
			// Row numbers are 1-based; for example, 3 rows give {1, 2, 3}.
			int[] rows = new int[filesRowCount];
			for (int i = 1; i <= filesRowCount; i++) {
				rows[i - 1] = i;
			}
			filesPanel.fileTable.selectMultipleRows(rows);

			Utility.log("Selecting the View item from the actions menu.");
			filesPanel.actionsMenu.selectItem("View");
			
			returnValue = verifyTrue("The error view dialog is available",
					filesPanel.viewFileErrorDialog.isAvailable(2));
			if(returnValue) {
				String actualViewErrorText = filesPanel.viewFileErrorDialog.viewFileErrorText.getText();
				Utility.log("The error text for viewing multiple files is " + actualViewErrorText);
				// Unlike viewFile, this needs an exact match of the whole message.
				returnValue = verifyEquals("Error message-",
						"Only one file can be viewed at a time.", actualViewErrorText);
				if (returnValue) {
					returnValue = verifyTrue("Cancel button exists",
							filesPanel.viewFileErrorDialog.cancelButton.exists(2))
							&& verifyTrue("Cancel button is enabled",
							filesPanel.viewFileErrorDialog.cancelButton.isEnabled());
					if (returnValue) {
						Utility.log("Clicking on 'Cancel' button");
						filesPanel.viewFileErrorDialog.cancelButton.click();
						returnValue = verifyTrue("Error popup is closed successfully",
								filesPanel.viewFileErrorDialog.isClosed());
					}
				}
			}
		}
		return returnValue;
	}

	// Transfer controls verification
	public boolean transferFile(String fileType) {
		boolean returnValue = false;

		filesPanel.filesFilterMenuTypeAllList.click();
		sleep(1, TimeUnit.SECONDS);
		returnValue = filesPanel.filesFilterMenuTypeAll.containsMenuItem(fileType);

		if (returnValue) {
			Utility.log("Selecting " + fileType + " option from the filter menu");
			filesPanel.filesFilterMenuTypeAll.selectItem(fileType);
			sleep(2, TimeUnit.SECONDS);
			// The user button is clicked after the filter choice, before rows are selected.
			SSMCGlobals.sssc.userButton.click();

			Utility.log("Selecting a file from the files list");
			filesPanel.fileTable.selectRow(firstRow);
			nameColIndex = filesPanel.fileTable.getColumnIndex("Name");
			fileSelected = filesPanel.fileTable.getCellData(firstRow, nameColIndex);
			Utility.log("The name of the file selected for Transfer is " + fileSelected);

			returnValue = verifyTransferControls();
			if (returnValue) {
				nameColIndex = filesPanel.transferFilesDialog.fileTransferTable.getColumnIndex("Name");
				// Only the first row of the transfer table is compared with the name picked from
				// the files table.
				returnValue = verifyEquals("FileName in Transfer to HP support Dialog Verification ", fileSelected,
						filesPanel.transferFilesDialog.fileTransferTable.getCellData(firstRow, nameColIndex));
			}

			// Cancel is attempted even when the earlier checks failed, so the dialog is closed
			// before Reset is clicked.
			returnValue &= verifyTransferCancelAction();
			filesPanel.resetLink.click();
			sleep(5, TimeUnit.SECONDS);
		} else {
			Utility.warning("Selected file type- " + fileType + " is not available");
			returnValue = true;
		}
		SSMCGlobals.sssc.userButton.click();
		sleep(5, TimeUnit.SECONDS);
		return returnValue;
	}

	// Transfer Controls Multiple verification
	public boolean transferMultipleFile(String fileType) {
		boolean returnValue = false;
		// Size is taken to be two columns to the right of Type. For example, Type at index 1 gives
		// index 3. The same value is recomputed before sorting.
		sizeColumnIndex = filesPanel.fileTable.getColumnIndex("Type") + 2;

		filesPanel.filesFilterMenuTypeAllList.click();
		sleep(1, TimeUnit.SECONDS);

		returnValue = filesPanel.filesFilterMenuTypeAll.containsMenuItem(fileType);

		if (returnValue) {
			Utility.log("Selecting " + fileType + " option from the filter menu");
			filesPanel.filesFilterMenuTypeAll.selectItem(fileType);

			returnValue = verifyTrue("Files panel table is loaded....", filesPanel.fileTable.waitForLoaded());
			SSMCGlobals.sssc.userButton.click();
			if (returnValue) {
				Utility.log("Selecting all file from the files table");
				// The row count is read before the wait and the re-sort, and it sizes the
				// selection array.
				int filesRowCount = filesPanel.fileTable.getRowCount();
				sleep(10, TimeUnit.SECONDS);

				// When the filtered table is empty, the result is just the earlier load check, so
				// it can be true with nothing transferred.
				if (filesRowCount != 0) {
					filesPanel.fileTable.selectRow(1);
					int[] rows = new int[filesRowCount];

					for (int i = 1; i <= filesRowCount; i++) {
						rows[i - 1] = i;
					}

					// Sorting size column
					Utility.log("Sorting the size column");
					sizeColumnIndex = (filesPanel.fileTable.getColumnIndex("Type")) + 2;
					// The heading is clicked twice, with a wait after each click, before the rows
					// are selected.
					filesPanel.fileTable.clickColumnHeading(sizeColumnIndex);
					sleep(20, TimeUnit.SECONDS);
					filesPanel.fileTable.clickColumnHeading(sizeColumnIndex);
					sleep(20, TimeUnit.SECONDS);

					Utility.log("Selecting multiple rows");
					filesPanel.fileTable.selectMultipleRows(rows);
					sleep(20, TimeUnit.SECONDS);
					nameColIndex = filesPanel.fileTable.getColumnIndex("Name");
					// Names are read after sorting and selection, so they follow the order shown
					// on screen.
					String[] actualFileNameData = filesPanel.fileTable.getColumnText(nameColIndex);

					returnValue = verifyTransferControls();
					if (returnValue) {
						nameColIndex = filesPanel.transferFilesDialog.fileTransferTable.getColumnIndex("Name");
						String[] expectedFileNameData = filesPanel.transferFilesDialog.fileTransferTable
								.getColumnText(nameColIndex);
						// Arrays.equals compares in order and by length, so the transfer table
						// must list the same names in the same order as the files table.
						returnValue = Arrays.equals(actualFileNameData, expectedFileNameData);
						if (returnValue) {
							Utility.log(
									"All the files have been successfully added for transferring in the transfer to HQ dialog");
						}
					}

					// Runs even after a mismatch, so the dialog is dismissed and Reset can be
					// clicked.
					returnValue &= verifyTransferCancelAction();
					sleep(20, TimeUnit.SECONDS);
					filesPanel.resetLink.click();
					sleep(5, TimeUnit.SECONDS);
				}
			}
		} else {
			Utility.warning("Selected file type- " + fileType + " is not available");
			returnValue = true;
		}
		SSMCGlobals.sssc.userButton.click();
		sleep(5, TimeUnit.SECONDS);
		return returnValue;

	}

	// Selecting multiple fileTypes controls verification
	public boolean selectMultipleFileTypes(String fileType1, String fileType2) {

		boolean returnValue = false;

		String multipleFileTypes[] = { fileType1, fileType2 };

		filesPanel.filesFilterMenuTypeAllList.click();
		sleep(1, TimeUnit.SECONDS);
		// Both types must be in the menu. If either is missing, the method returns false without
		// the warning the single-type methods log.
		returnValue = filesPanel.filesFilterMenuTypeAll.containsMenuItem(fileType1)
				&& filesPanel.filesFilterMenuTypeAll.containsMenuItem(fileType2);

		if (returnValue) {
			Utility.log("Selecting multiple file types from the Filter Menu");
			filesPanel.filesFilterMenuTypeAll.selectItem(fileType1);
			sleep(5, TimeUnit.SECONDS);
			filesPanel.filesFilterMenuTypeAll.selectItem(fileType2);
			sleep(5, TimeUnit.SECONDS);
			SSMCGlobals.sssc.userButton.click();

			Utility.log("Getting the Column index");
			typeColIndex = filesPanel.fileTable.getColumnIndex("Type");
			String[] typeColumnText = filesPanel.fileTable.getColumnText(typeColIndex);

			for (String s : typeColumnText) {
				// A row passes when its Type contains either filter text; a row matching neither
				// fails the check.
				if ((!s.contains(fileType1)) && (!s.contains(fileType2))) {
					Utility.log(
							"ERROR Failure in verification of 'Type' column for " + "multiple filters");
					returnValue &= false;
				} else
					returnValue &= true;
			}

			if (returnValue) {
				Utility.log("Data is filtered properly");
				Utility.log("SUCCESS Verification of 'Type' column for " + "multiple filters is successful");
				filesPanel.resetLink.click();
				sleep(5, TimeUnit.SECONDS);
			}
		}
		return returnValue;
	}

	// Multiple File Selection by using file name
	public boolean selectMultipleFileByName(String fileName1, String fileName2) {

		boolean returnValue = false;
		String multipleFileTypes[] = { fileName1, fileName2 };

		// The selection and Reset happen only when both names are found in the Name column.
		returnValue = filesPanel.fileTable.verifyMultipleColumnData("Name", fileName1, "Name", fileName2);

		if (returnValue) {
			filesPanel.fileTable.selectMultipleRows("Name", multipleFileTypes);
			// The method's result is the Reset check alone; the selection is not verified.
			returnValue = clickResetLink();
		}
		return returnValue;
	}

	public boolean verifyDynamicFileTypeFilterOptions() {
		boolean returnValue = false;
		List<String> typeMenuTextList = new ArrayList<>();
		List<String> expectedTypeColumnTextList = new ArrayList<String>();

		returnValue = filesPanel.fileTable.exists(5);
		if (returnValue) {
			typeColIndex = filesPanel.fileTable.getColumnIndex("Type");
			Utility.log("Get distinct type column values from files table., typeColIndex is " + typeColIndex);
			String []fileTypes = filesPanel.fileTable.getColumnText(typeColIndex);
			filesPanel.fileTable.waitForLoaded();
			// distinct() keeps the first occurrence of each value. For example, a column {A, B, A}
			// gives {A, B}.
			Stream.of(fileTypes).distinct().forEach(tempString -> {
				expectedTypeColumnTextList.add(tempString);// list contains distinct types
			});

			filesPanel.filesFilterMenuTypeAllList.click();
			Utility.log("Get filter Type menu values from files panel except 'All Types'.");

			String [] typeMenuText = filesPanel.filesFilterMenuTypeAll.getItemList();
			sleep(2, TimeUnit.SECONDS);

			// "All Types" is left out because it is not a value that appears in the Type column.
			for (String menu : typeMenuText) {
				if (!(menu.equals("All Types"))) {
					typeMenuTextList.add(menu);
				}
			}
			// The menu may offer extra types. For example, a menu {All Types, A, B, C} passes
			// against a column {A, B}, while a column holding D fails. Only the rows already
			// loaded are considered.
			returnValue &= Verify.logAndCompare(typeMenuTextList.containsAll(expectedTypeColumnTextList),
					"SUCCESSFile types are matched.", "ERRORFile types does not matched.");
		}
		return returnValue;
	}

	/**
	 * This method verifies the table's load more link if it exists and loads
	 * more items through it.
	 */
	public boolean verifyFilesLoadMoreLink(Table table) {
		// Starts as true, so a table without a Load More link passes.
		boolean returnValue = true;
		// Verifying load more link.

		if (table.isLoadMoreLinkExists()) {
			// The link's existence is checked on the table passed in, but its enabled state and
			// the later load wait use the files panel's own link and table.
			returnValue = Verify.logAndCompare(filesPanel.loadMoreLink.isEnabled(),
					"SUCCESS'Load More' link is enabled.",
					"ERROR 'Load More' link is not enabled in the table");
			if (returnValue) {
				sleep(2, TimeUnit.SECONDS);
				Utility.log("Loading the files that are not displayed by clicking on the 'Load more' link");
				table.loadMoreItems(5);
				Utility.log("Wait for 10 seconds after clicking on load more link.");
				Utility.sleep(10, TimeUnit.SECONDS);

				returnValue = Verify.logAndCompare(filesPanel.fileTable.waitForLoaded(), "SUCCESSFile browse table is loaded after load more click.", "ERRORFile browse table is not loaded after load more click..");
			}
		}
		else {
			Utility.log(
					"'Load More' link is not present on the page which shows that all the files are already loaded in the table ");
		}
		return returnValue;
	}
	
	/**
	 * The result is true only when every entry of the actual list is found in the expected list.
	 * Any mismatch gives false, and an empty actual list gives false.
	 */
	public static boolean isStringListEquals(List<String> listStringExpected, List<String> listStringActual,
			boolean checkSizeColumn) {

		// The result starts as false for an empty actual list and can only stay or drop from there
		// through the &= steps. Expected entries missing from the actual list do not affect the
		// result.
		boolean returnValue = !listStringActual.isEmpty();

		for (String listStringTemp : listStringActual) {
			// With checkSizeColumn set, an entry containing "Size" is cut at its first space
			// before lookup. For example, "Size (GiB)" is compared as "Size".
			if (listStringTemp.contains("Size") && checkSizeColumn) {
				String parts[] = listStringTemp.split(" ");
				listStringTemp = parts[0];
			}
			if (listStringExpected.contains(listStringTemp)) {
				Utility.log("\t Actual << " + listStringTemp + " >> is matched with expected.");
				returnValue &= true;

			} else {
				returnValue &= false;
			}
		}
		return returnValue;
	}
	
	public boolean verifyContentOfFile(String fileType) {
		boolean returnValue = false;

		// Like viewFile, this looks for the type without opening the filter list first.
		returnValue = filesPanel.filesFilterMenuTypeAll.containsMenuItem(fileType);
		
		if (returnValue) {
			Utility.log("Selecting " + fileType + " option from the filter menu");
			filesPanel.filesFilterMenuTypeAll.selectItem(fileType);
			sleep(2, TimeUnit.SECONDS);

			if (returnValue) {
				Utility.log("Selecting the first row");
				filesPanel.fileTable.selectRow(firstRow);
				nameColIndex = filesPanel.fileTable.getColumnIndex("Name");
				fileSelected = filesPanel.fileTable.getCellData(firstRow, nameColIndex);
				Utility.log("The file selected is " + fileSelected);
				Utility.log("Selecting the View item from the actions menu.");
				filesPanel.actionsMenu.selectItem("View");

				sleep(2, TimeUnit.SECONDS);
				sleep(2, TimeUnit.SECONDS);
				
					// No branch here handles file names that produce an error dialog, so such a
					// file fails at this availability check.
					returnValue = verifyTrue("The view dialog is available", filesPanel.viewFileDialog.isAvailable(10));
					if (returnValue) {
						String actualViewTitleText = ((ViewFileDialog) filesPanel.viewFileDialog).titleText.getText();
						Utility.log("The title text for View dialog is " + actualViewTitleText);
						String expectedViewTitleText = "View" + " " + fileSelected;

						returnValue = verifyEquals("Title Verification", expectedViewTitleText, actualViewTitleText);
						if (returnValue) {
							returnValue = logAndCompare(filesPanel.viewFileDialog.viewFileTable.exists(2), "SUCCESSTable exist in view file dialog" ,"ERRORTable does not exist in view file dialog");
							
							if (returnValue) {
								
								// Each command list is looked up in a given column of the view
								// table: the CONFIG type checks three lists in columns 1, 2 and 3,
								// and the ENVIRON type checks one list in column 1. Other types
								// are checked only for the table's presence.
								if(fileType.equals("Collection(CONFIG)")) {
									
									returnValue &= verifyCommandPresence(FilesPanelConstants.NODE_INFO_COMMAND,1);

									returnValue &= verifyCommandPresence(FilesPanelConstants.CAGE_INFO_COMMAND,2);

									returnValue &= verifyCommandPresence(FilesPanelConstants.VOLUME_INFO_COMMAND,3);

								}else if (fileType.equals("Collection(ENVIRON)")) {
									returnValue &= verifyCommandPresence(FilesPanelConstants.ENVIRONMENT_INFO_COMMAND,1);
								}
							}
							
							// Close is clicked whenever the title matched, even if the table or
							// command checks failed. &= keeps any earlier failure in the result.
							Utility.log("Clicking on Close button");
							filesPanel.viewFileDialog.closeButton.click();
							sleep(3, TimeUnit.SECONDS);
							returnValue &= verifyTrue("The View file dialog is closed successfully.",
									filesPanel.viewFileDialog.isClosed());
						}
					}
				
			}
		} else {
			Utility.warning("Selected file type- " + fileType + " is not available");
			returnValue = true;
		}
		return returnValue;
	}
	
	public boolean verifyCommandPresence(String []commandList, int colIndex) {
		// Starts as true, so an empty command list passes.
		boolean returnValue  = true;
		for(String command: commandList) {
			// &= on booleans does not short-circuit, so every command is checked and logged even
			// after one fails.
			returnValue &= Verify.logAndCompare(filesPanel.viewFileDialog.viewFileTable.isItemAppearinTable(command, 2,colIndex ) , "SUCCESSCommand is present in table "+command, "ERRORCommand not present in table "+command);
		}
		return returnValue;
	}
	
	public boolean verifyLinkRedirectNewWindow(String expectedTabTitle) {
		boolean returnValue = false;
		String actualHelpTabTitle = null;
		
		// Index 1 of this list is treated as the new window and index 0 as the original window.
		ArrayList<String> tabs = new ArrayList<String>(Globals.browser.getDriver().getWindowHandles());
		
		if (tabs.size() > 1) {
			Globals.browser.getDriver().switchTo().window(tabs.get(1));
			Utility.log("Waiting for 10 seconds as it may take time to open new window / tab.");
			Utility.sleep(10, TimeUnit.SECONDS);
			// The title is read only after the 10-second wait, and it passes when it contains the
			// expected text anywhere.
			actualHelpTabTitle = Globals.browser.getDriver().getTitle();
			
			returnValue = Verify.logAndCompare(actualHelpTabTitle.contains(expectedTabTitle), "SUCCESSNew tab / window is opened and title is matching with expected.", "ERRORNew tab / window is opened but title is not matching with expected.");
			Utility.log("Closing new open window / tab");
			// close() acts on the window just switched to, so the driver must be switched back to
			// index 0 before further page actions.
			Globals.browser.getDriver().close(); // close new tab
			Globals.browser.getDriver().switchTo().window(tabs.get(0)); // switch back to main window
		}
		else {
			Utility.warning("On help link click new window / tab is not opened.");
			// With a single window handle, no window is switched or closed and the check fails.
			returnValue = false;
		}
		return returnValue;
	}

	public boolean sortColumns(int colIndex, String colHeading, Table table) {
		boolean returnValue = false;
		String[] columnValuesBeforeSorting = null;
		String[] columnValuesAfterSorting = null;

		columnValuesBeforeSorting = table.getColumnText(colIndex);
		// The values are sorted in natural String order, which is lexicographic and
		// case-sensitive. For example, "10" sorts before "9", and "B" sorts before "a". Only an
		// ascending result of that kind matches.
		Arrays.sort(columnValuesBeforeSorting);
		table.clickColumnHeading(colIndex);
		sleep(10, TimeUnit.SECONDS);
		columnValuesAfterSorting = table.getColumnText(colIndex);
		// This first comparison passes no message. If the first click gave descending order, for
		// example {"c","b","a"} against the expected {"a","b","c"}, the heading is clicked again
		// and compared once more.
		returnValue = verifyArrayEquals(columnValuesBeforeSorting, columnValuesAfterSorting);
		if (returnValue == false) {
			Utility.log("Since the " + colHeading + "column is already sorted clicking on column once again");
			table.clickColumnHeading(colIndex);
			sleep(10, TimeUnit.SECONDS);
			columnValuesAfterSorting = table.getColumnText(colIndex);
			returnValue = verifyArrayEquals("Sorting of " + colHeading + " column", columnValuesBeforeSorting,
					columnValuesAfterSorting);
		} else {
			// Repeats the comparison that already passed, this time with a labelled message for
			// the log.
			returnValue = verifyArrayEquals("Sorting of " + colHeading + " column", columnValuesBeforeSorting,
					columnValuesAfterSorting);
		}
		return returnValue;

	}

}
