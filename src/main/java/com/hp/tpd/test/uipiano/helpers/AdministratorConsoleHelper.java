/*
 * Drives the storage management console's administrator screen through UI automation to add,
 * connect, disconnect, edit and remove storage systems, to set or change administrator
 * credentials, and to log out. Every method works on the shared screen objects reached through
 * SSMCGlobals, so each one assumes the administrator console is already open and acts on whatever
 * table and dialogs it shows at that moment. The system actions follow one pattern: find the
 * system's row, select it, pick an Actions menu item, fill in and confirm a dialog, poll until the
 * dialog closes, then poll the row's Connection State through getSystemStatus and
 * isSystemStatusChanged. A missing control either ends the test at once through JUnit's Assert,
 * which throws, or turns a returnValue flag false, which skips the later steps and returns false.
 */
package com.hp.tpd.test.uipiano.helpers;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.adminconsole.dialogs.SetAdministratorCredentialsDialog;

import java.util.concurrent.TimeUnit;

import org.junit.Assert;

/**
 * Holds only static methods and no fields. All state lives in the UI and in SSMCGlobals, so each
 * result depends on what the console shows when the method runs and on what earlier calls left on
 * screen.
 */
public class AdministratorConsoleHelper {

	// Method to register a 3PAR.
	public static boolean register3PAR(String system, String username, String password, boolean connectFlag) {
		// Adds a system through the Add Storage Systems dialog. Returns true only when the system
		// appears in the table afterwards and, if connectFlag is set, reaches Connected. A missing
		// Add item, dialog, field or enabled Add button ends the test through Assert.fail instead
		// of returning false. A missing connect checkbox only makes the result false, which also
		// skips the connection wait.
		boolean returnValue = true;
		boolean done = false;
		boolean connected = false;
		boolean missingCertificate = false;

		String temp = "";
		String[] tempList = new String[0];
		String systemNameColumnHeading = "Name";
		String stateDescriptionColumnHeading = "State Description";
		int columnIndex = 0;

		long startTime = 0;
		int elapsedTime = 0;
		// Budget in seconds for the connection wait below. It is checked only between rounds, and
		// each round can block for up to 30 seconds inside isSystemStatusChanged, so the real wait
		// can run past 600 seconds by about one round.
		int MAXTIMEOUT = 600;

		// The Add item must be enabled before anything is typed. Assert.fail throws, so execution
		// never continues past this check when it fails.
		if (!SSMCGlobals.ssmc.adminConsoleScreen.actionsMenu.isMenuItemEnabled("Add")) {
			Assert.fail("ERROR!  The Add menu item does not exist.  Unable to add systems to SSMC.");
		}
		Utility.sleep(5, TimeUnit.SECONDS);

		Utility.log("");
		Utility.log("---------------------------------------------------------------------------------------------------");
		Utility.log("");

		// Click on Add menu item
		Utility.log("Clicking on the Add menu button to add '" + system + "'.");
		SSMCGlobals.ssmc.adminConsoleScreen.actionsMenu.selectItem("Add");

		if (!SSMCGlobals.ssmc.adminConsoleScreen.addStorageSystemsDialog.isAvailable()) {
			Assert.fail("ERROR!  The Add Storage Systems dialog is not displayed.  Unable to add systems to SSMC.");
		}
		if (!SSMCGlobals.ssmc.adminConsoleScreen.addStorageSystemsDialog.namesIPAddressesTextField.exists()) {
			Assert.fail("ERROR!  The text area to add Systems or IP Addresses does not exist.  Unable to add systems to SSMC.");
		}
		Utility.log("   Entering the system name/IP :  '" + system + "'.");
		SSMCGlobals.ssmc.adminConsoleScreen.addStorageSystemsDialog.namesIPAddressesTextField.setText(system);

		if (!SSMCGlobals.ssmc.adminConsoleScreen.addStorageSystemsDialog.usernameTextField.exists()) {
			Assert.fail("ERROR!  The User Name text field does not exist.  Unable to add systems to SSMC.");
		}
		Utility.log("   Entering the username       :  '" + username + "'.");
		SSMCGlobals.ssmc.adminConsoleScreen.addStorageSystemsDialog.usernameTextField.setText(username);

		if (!SSMCGlobals.ssmc.adminConsoleScreen.addStorageSystemsDialog.passwordTextField.exists()) {
			Assert.fail("ERROR!  The Password text field does not exist.  Unable to add systems to SSMC.");
		}
		Utility.log("   Entering the password       :  '********'.");
		SSMCGlobals.ssmc.adminConsoleScreen.addStorageSystemsDialog.passwordTextField.setText(password);

		if (!SSMCGlobals.ssmc.adminConsoleScreen.addStorageSystemsDialog.addButton.exists()) {
			Assert.fail("ERROR!  The Add button does not exist.  Unable to add systems to SSMC.");
		} else {
			// The enabled state is read only after a two-second pause that follows the three field
			// entries.
			Utility.sleep(2, TimeUnit.SECONDS);
			if (!SSMCGlobals.ssmc.adminConsoleScreen.addStorageSystemsDialog.addButton.isEnabled())
				Assert.fail("ERROR!  The Add button was not enabled.  Unable to add systems to SSMC.");
		}

		// Check if this Storage system automatically Connects or not?
		Utility.log("");
		Utility.log("Check if the 'Connect to the systems' CheckBox exists ");
		// With connectFlag true, the checkbox is checked if it is not already. With false, it is
		// unchecked if it is checked. Either way the dialog ends in the requested state whatever
		// its default was.
		if (SSMCGlobals.ssmc.adminConsoleScreen.addStorageSystemsDialog.connectSystemsCheckBox.exists()) {
			if (connectFlag) {
				Utility.log("   Checking the connect CheckBox");
				if (!SSMCGlobals.ssmc.adminConsoleScreen.addStorageSystemsDialog.connectSystemsCheckBox.isChecked()) {
					// the CheckBox is clean on the Dialog - Just click it to check
					Utility.log("");
					Utility.log("The Connect CheckBox is not checked. Checking it....");
					SSMCGlobals.ssmc.adminConsoleScreen.addStorageSystemsDialog.connectSystemsCheckBox.check();
				} else {
					Utility.log("");
					Utility.log("The Connect Checkbox is already checked");
				}
			} else {
				Utility.log("   Unchecking the connect CheckBox");
				if (SSMCGlobals.ssmc.adminConsoleScreen.addStorageSystemsDialog.connectSystemsCheckBox.isChecked()) {
					// the CheckBox is checked on the Dialog - uncheck it
					Utility.log("");
					Utility.log("The Connect CheckBox is checked. Unchecking it....");
					SSMCGlobals.ssmc.adminConsoleScreen.addStorageSystemsDialog.connectSystemsCheckBox.uncheck();
				} else {
					Utility.log("");
					Utility.log("The Connect Checkbox is already unchecked");
				}
			}
		} else {
			// A missing checkbox is not fatal here. The Add click still happens, but the false
			// returnValue later skips the whole connection wait even when connectFlag is true.
			returnValue = false;
			Utility.warning("ERROR! The 'Connect to the systems' CheckBox does not exist on the Add Storage Systems dialog");
		}

		Utility.log("");
		Utility.log("Clicking the Add button.");
		SSMCGlobals.ssmc.adminConsoleScreen.addStorageSystemsDialog.addButton.click();

		// Wait for the Add Storage Systems dialog to close.
		startTime = System.nanoTime();
		// Polls about once a second until the dialog is gone. Elapsed seconds are truncated by
		// TimeUnit.convert, so the failure fires only once 121 whole seconds have passed; 120.9
		// seconds still reads as 120.
		while (!done) {
			if (SSMCGlobals.ssmc.adminConsoleScreen.addStorageSystemsDialog.isAvailable(1)) {
				Utility.sleep(1, TimeUnit.SECONDS);
				elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
				if (elapsedTime > 120) // wait up to two minutes
				{
					Assert.fail("ERROR!  Unable to close the Add Storage Systems dialog window");
				}
			} else {
				done = true;
			}
		}

		Utility.sleep(2, TimeUnit.SECONDS);
		// findSystem returns a 1-based row number, or 0 when the system is not found, so 0 is the
		// only not-found value. It matches on the first cell of each row. It also asserts that the
		// console and the table are available, which can end the test here.
		int systemIndex = findSystem(system);
		if (systemIndex == 0) {
			returnValue = false;
			Utility.log("");
			Utility.warning("ERROR! System '" + system + "' could not be found on the Systems table after being added");
		} else {
			Utility.log("");
			Utility.log("SUCCESS! The System '" + system + "' was found on the Systems table after being added");
		}

		// Now wait for system to change to a status of 'Connected'.
		boolean certificateAccepted = false;
		// The connection wait runs only when a connection was requested and every earlier step
		// succeeded. Otherwise the method returns whatever returnValue already holds.
		if (connectFlag && returnValue) {
			done = false;
			startTime = System.nanoTime();
			while (!done) {
				// Nothing is checked while the table has no rows. The loop only sleeps and counts
				// time until rows appear or MAXTIMEOUT passes.
				if (SSMCGlobals.ssmc.adminConsoleScreen.table.getRowCount() > 0) {
					// First waits up to 30 seconds for Connected. Only if that wait times out is
					// the state read once for Not Connected. Any other state falls through to the
					// credential check and starts another round.
					if (isSystemStatusChanged(system, "Connected", 30)) {
						Utility.log("");
						Utility.log("SUCCESS:  The system '" + system + "' has been successfully connected.");
						done = true;
						connected = true;

					} else if (isSystemStatusChanged(system, "Not Connected")) {
						// Need to accept the certificate
						if ((isCertificateNeeded(system)) && (!certificateAccepted)) {
							Utility.log("System '" + system + "' required a Certificate to be accepted.");
							boolean reReturn = acceptCertificate(system);
							if (!reReturn) {
								Utility.warning("Unable to accept the certificate for system '" + system + "'.");
								returnValue = false;
								done = true;
							} else {
								certificateAccepted = true;
							}
						} else {
							// A row asking for a CA certificate to be installed ends the loop with
							// false. missingCertificate suppresses the later Connection State
							// warning, because a specific warning was already logged here.
							if (isCertificateMissing(system)) {
								Utility.log("");
								Utility.warning("System '" + system
										+ "' requires a valid CA certificate be installed on the system.");
								returnValue = false;
								done = true;
								missingCertificate = true;
							} else {
								// Still waiting for storage System to be
								// connected
							}
						} // end isCertificateNeeded
					} // end isSystemStatusChanged to Not Connected

					// Verify that the user did not enter Invalid Credentail for
					// the System
					temp = getSystemStateDescription(system);
					// The State Description is checked every round, even after Connected was seen
					// in the same round. It needs an exact, case-sensitive match.
					// getSystemStateDescription returns an empty string when the row or column is
					// missing, and an empty string never matches.
					if (temp.equals("Invalid credential")) {
						Utility.warning("Unable to accept connect to system '" + system
								+ "' due to invalid credentials");
						returnValue = false;
						done = true;
					}
				}

				// The sleep and the timeout check happen only when no exit was decided in this
				// round. Example: if every round waits the full 30 seconds plus one, about 20
				// rounds give an elapsedTime of about 620, which exceeds 600 and ends the loop
				// with false.
				if (!done) {
					Utility.sleep(1, TimeUnit.SECONDS);
					elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
					if (elapsedTime > MAXTIMEOUT) {
						done = true;
						returnValue = false;
					}
				}
			}

			// connected is set only on the Connected branch. Every other exit, including invalid
			// credentials and the timeout, lands here with returnValue false.
			if (!connected) {
				// Not Certfication Dialog present but the system has not
				// changed status to Connected in time.
				returnValue = false;
				if (!missingCertificate) {
					// The state is read again so the warning shows its value at exit time. That
					// value can be an empty string when the row or column can no longer be found.
					String status = getSystemStatus(system);
					Utility.log("");
					Utility.warning("ERROR!  The system '" + system + "' shows a Connection State of '" + status
							+ "', but should be a status of 'Connected'.");
				}
			}
		}

		Utility.log("");

		return returnValue;
	}

	// Method to connect a registered 3PAR.
	public static boolean connectSystem(String system) {
		// Connects an existing row through the Connect action. Returns true when the row already
		// reads Connected, or when it reaches Connected within 120 seconds after the dialog
		// closes. Each stage runs only while returnValue is true and connected is false, so the
		// first failure, or a row that is already connected, skips all remaining UI steps.
		boolean returnValue = true;
		boolean done = false;
		boolean connected = false;
		long startTime = 0;
		int elapsedTime = 0;

		int rowIndex = 0;
		int columnIndex = 0;
		String status = "";
		String columnName = "Name";

		// find the system and verify it's status
		columnIndex = SSMCGlobals.ssmc.adminConsoleScreen.table.getColumnIndex(columnName);
		// getColumnIndex is 1-based and gives a value below 1 when the heading is missing.
		if (columnIndex < 1) {
			returnValue = false;
			Utility.log("");
			Utility.warning("ERROR!  Unable to find the column '" + columnName + "' in the table.");
		} else {
			String[] columnText = SSMCGlobals.ssmc.adminConsoleScreen.table.getColumnText(columnIndex);
			// getColumnText is 0-based while table rows are 1-based, hence i + 1. Setting i to the
			// length ends the loop at the first match, so with duplicate names the topmost row
			// wins. Example: a match at array index 2 selects row 3.
			for (int i = 0; i < columnText.length; i++) {
				if (columnText[i].equals(system)) {
					rowIndex = i + 1;
					i = columnText.length; // to force the exit out of the loop
				}
			}
			if (rowIndex < 1) {
				returnValue = false;
				Utility.log("");
				Utility.warning("ERROR!  Unable to find the system '" + system + "' within column " + columnIndex
						+ " of the table.");
			}
		}

		// find the status of the system, to verify if we need to connect or
		// not.
		if (returnValue) {
			// getSystemStatus finds the row again on its own and returns an empty string when it
			// cannot. An empty string is not 'Connected', so that case goes on to row selection.
			status = getSystemStatus(system);

			if (status.equals("Connected")) {
				Utility.log("");
				Utility.log("   The system, '" + system + "' is already connected.  No need to connect this system.");
				connected = true;
			} else {
				// Click on the row to select it in the Table
				SSMCGlobals.ssmc.adminConsoleScreen.table.selectRow(rowIndex);
				// The row must read back as selected before the Actions menu is used. Otherwise
				// returnValue turns false and every later stage is skipped.
				if (!SSMCGlobals.ssmc.adminConsoleScreen.table.isRowSelected(rowIndex)) {
					returnValue = false;
					Utility.warning("ERROR!  Unable to connect the system '" + system
							+ "' as the row was not selected even after selecting it.");
				}
			}
		}

		// click on the connect Action menu to connect the system
		if ((returnValue) && (!connected)) {
			// The Actions menu must exist and its Connect item must be enabled for the selected
			// row before the item is chosen.
			if (!SSMCGlobals.ssmc.adminConsoleScreen.actionsMenu.exists()) {
				returnValue = false;
				Utility.log("");
				Utility.warning("ERROR!  The Actions Menu does not exist.  Unable to connect system '" + system
						+ "' to SSMC.");
			} else if (!SSMCGlobals.ssmc.adminConsoleScreen.actionsMenu.isMenuItemEnabled("Connect")) {
				returnValue = false;
				Utility.log("");
				Utility.warning("ERROR!  The Connect menu item is not enabled.  Unable to connect system '" + system
						+ "' to SSMC.");
			}
		}

		if ((returnValue) && (!connected)) {
			// Click on Connect menu item
			Utility.log("");
			Utility.log("Clicking on the Connect Actions menu item to connect '" + system + "'.");
			SSMCGlobals.ssmc.adminConsoleScreen.actionsMenu.selectItem("Connect");

			// check if dialog is available.
			if (!SSMCGlobals.ssmc.adminConsoleScreen.connectSystemsDialog.isAvailable()) {
				// A Connect dialog that does not appear after the menu click turns the result
				// false, and the remaining stages are skipped.
				returnValue = false;
				Utility.warning("ERROR!  The Connect Systems dialog is not displayed.  Unable to connect system '"
						+ system + "' to SSMC.");
			}
		}

		if ((returnValue) && (!connected)) {
			if (!SSMCGlobals.ssmc.adminConsoleScreen.connectSystemsDialog.connectButton.exists()) {
				returnValue = false;
				Utility.warning("ERROR!  The Connect button does not exist.  Unable to connect systems to SSMC.");
			} else {
				if (!SSMCGlobals.ssmc.adminConsoleScreen.connectSystemsDialog.connectButton.isEnabled()) {
					returnValue = false;
					Utility.warning("ERROR!  The Connect button was not enabled.  Unable to connect system '" + system
							+ "' to SSMC.");
				}
			}
		}

		if ((returnValue) && (!connected)) {
			Utility.log("");
			Utility.log("Clicking the Connect button on the dialog window.");
			SSMCGlobals.ssmc.adminConsoleScreen.connectSystemsDialog.connectButton.click();

			// Wait for the Connect dialog to close.
			startTime = System.nanoTime();
			// Unlike the Add dialog wait, this wait sleeps two seconds per round. After two
			// minutes it ends the test through Assert.fail instead of returning false.
			while (!done) {

				if (SSMCGlobals.ssmc.adminConsoleScreen.connectSystemsDialog.isAvailable(1)) {
					Utility.sleep(2, TimeUnit.SECONDS);
					elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
					if (elapsedTime > 120) // wait up to two minutes
					{
						Assert.fail("ERROR!  The Connect dialog window did not close as expected.");
					}
				} else {
					done = true;
				}
			}
		}

		if ((returnValue) && (!connected)) {
			// Now wait for system to change to a status of 'Connected'.
			returnValue = isSystemStatusChanged(system, "Connected", 120);
			// returnValue now holds the result of the 120-second status wait. It becomes true as
			// soon as the state reads Connected, ignoring case.
			if (returnValue) {
				Utility.log("");
				Utility.log("SUCCESS!  The system '" + system + "' was connected successfully.");
			} else {
				Utility.log("");
				Utility.warning("ERROR!  The system '" + system + "' was not connected.");
			}
		}

		return returnValue;
	}

	// Method to disconnect a registered 3PAR.
	public static boolean disconnectSystem(String system) {
		// Mirrors connectSystem for the Disconnect action. It skips everything when the row
		// already reads Not Connected. Otherwise it selects the row, uses the Disconnect menu item
		// and dialog, clicks the 'Yes, disconnect' confirmation that follows, and waits up to 120
		// seconds for Not Connected.
		boolean returnValue = true;
		boolean done = false;
		boolean disconnected = false;
		long startTime = 0;
		int elapsedTime = 0;

		int rowIndex = 0;
		int columnIndex = 0;
		String status = "";
		String columnName = "Name";

		// find the system and verify it's status
		columnIndex = SSMCGlobals.ssmc.adminConsoleScreen.table.getColumnIndex(columnName);
		if (columnIndex < 1) {
			returnValue = false;
			Utility.log("");
			Utility.warning("ERROR!  Unable to find the column '" + columnName + "' in the table.");
		} else {
			String[] columnText = SSMCGlobals.ssmc.adminConsoleScreen.table.getColumnText(columnIndex);
			for (int i = 0; i < columnText.length; i++) {
				if (columnText[i].equals(system)) {
					rowIndex = i + 1;
					i = columnText.length; // to force the exit out of the loop
				}
			}
			if (rowIndex < 1) {
				returnValue = false;
				Utility.log("");
				Utility.warning("ERROR!  Unable to find the system '" + system + "' within column " + columnIndex
						+ " of the table.");
			}
		}

		// find the status of the system, to verify if we need to disconnect
		// this system or not.
		if (returnValue) {
			status = getSystemStatus(system);

			// Only the exact text 'Not Connected' counts as already disconnected. Any other value,
			// including the empty string from a failed lookup, goes on to the UI steps.
			if (status.equals("Not Connected")) {
				Utility.log("");
				Utility.log("   The system, '" + system
						+ "' is already disconnected.  No need to disconnect this system.");
				disconnected = true;
			} else {
				// Click on the row to select it in the Table
				SSMCGlobals.ssmc.adminConsoleScreen.table.selectRow(rowIndex);
				if (!SSMCGlobals.ssmc.adminConsoleScreen.table.isRowSelected(rowIndex)) {
					returnValue = false;
					Utility.warning("ERROR!  Unable to remove the system '" + system
							+ "' as the row was not selected even after selecting it.");
				}
			}
		}

		// click on the disconnect Action menu to disconnect the system
		if ((returnValue) && (!disconnected)) {
			if (!SSMCGlobals.ssmc.adminConsoleScreen.actionsMenu.exists()) {
				returnValue = false;
				Utility.log("");
				Utility.warning("ERROR!  The Actions Menu does not exist.  Unable to disconnect system '" + system
						+ "' from to SSMC.");
			} else {
				if (!SSMCGlobals.ssmc.adminConsoleScreen.actionsMenu.isMenuItemEnabled("Disconnect")) {
					returnValue = false;
					Utility.log("");
					Utility.warning("ERROR!  The Disconnect menu item is not enabled.  Unable to disconnect system '"
							+ system + "' from to SSMC.");
				}
			}
		}

		if ((returnValue) && (!disconnected)) {
			// Click on Disconnect menu item
			Utility.log("");
			Utility.log("Clicking on the Disconnect Actions menu item to disconnect '" + system + "'.");
			SSMCGlobals.ssmc.adminConsoleScreen.actionsMenu.selectItem("Disconnect");

			// check if dialog is available.
			if (!SSMCGlobals.ssmc.adminConsoleScreen.disconnectSystemsDialog.isAvailable()) {
				returnValue = false;
				Utility.warning("ERROR!  The Disconnect Systems dialog is not displayed.  Unable to disconnect system '"
						+ system + "' from to SSMC.");
			}
		}

		if ((returnValue) && (!disconnected)) {
			if (!SSMCGlobals.ssmc.adminConsoleScreen.disconnectSystemsDialog.disconnectButton.exists()) {
				returnValue = false;
				Utility.warning("ERROR!  The Disconnect button does not exist.  Unable to disconnect systems to SSMC.");
			} else {
				if (!SSMCGlobals.ssmc.adminConsoleScreen.disconnectSystemsDialog.disconnectButton.isEnabled()) {
					returnValue = false;
					Utility.warning("ERROR!  The Disconnect button was not enabled.  Unable to disconnect system '"
							+ system + "' from SSMC.");
				}
			}
		}

		if ((returnValue) && (!disconnected)) {
			Utility.log("");
			Utility.log("Clicking the Disconnect button on the dialog window.");
			SSMCGlobals.ssmc.adminConsoleScreen.disconnectSystemsDialog.disconnectButton.click();

			// Click on Yes,disconnect button
			Utility.log("");
			Utility.log("Verify the 'Yes,disconnect' confirmation button exists on the confirmation dialog");
			// The confirmation button belongs to a second step that appears after the first
			// Disconnect click. Its presence is checked with an argument of 5, unlike the other
			// existence checks in this file.
			if (!SSMCGlobals.ssmc.adminConsoleScreen.disconnectSystemsDialog.yesDisconnectButton.exists(5)) {
				returnValue = false;
				Utility.warning("The 'Yes,disconnect' confirmation button does not exist on the confirmation dialog");
			} else {
				Utility.log("SUCCESS! The 'Yes,disconnect' confirmation button exists on the confirmation dialog");
			}

			Utility.log("");
			Utility.log("Clicking on the 'Yes,disconnect' confirmation button on the confirmation dialog");
			SSMCGlobals.ssmc.adminConsoleScreen.disconnectSystemsDialog.yesDisconnectButton.click();

			// Wait for the Disconnect dialog to close.
			startTime = System.nanoTime();
			// Waits for the Disconnect dialog to disappear, sleeping two seconds per round. After
			// 120 seconds it ends the test through Assert.fail.
			while (!done) {

				if (SSMCGlobals.ssmc.adminConsoleScreen.disconnectSystemsDialog.isAvailable(1)) {
					Utility.sleep(2, TimeUnit.SECONDS);
					elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
					if (elapsedTime > 120) // wait up to two minutes
					{
						Assert.fail("ERROR!  The Disconnect dialog window did not close as expected.");
					}
				} else {
					done = true;
				}
			}
		}

		if ((returnValue) && (!disconnected)) {
			// Now wait for system to change to a status of 'Not Connected'.
			returnValue = isSystemStatusChanged(system, "Not Connected", 120);
			// The result is the 120-second wait for Not Connected, compared ignoring case.
			if (returnValue) {
				Utility.log("");
				Utility.log("SUCCESS!  The system '" + system + "' was disconnected successfully.");
			} else {
				Utility.log("");
				Utility.warning("ERROR!  The system '" + system + "' was not disconnected.");
			}
		}

		return returnValue;
	}

	// Method to remove a registered 3PAR.
	public static boolean removeSystem(String system) {
		// Removes a system through the Remove action and its 'Yes, remove' confirmation, then
		// polls until the name no longer appears in the Name column. Returns false if a control is
		// missing or disabled, or if the name is still present after 120 seconds. Unlike the
		// connect methods, there is no already-done shortcut: a system that is missing from the
		// table gives false.
		boolean returnValue = true;
		boolean done = false;
		// found starts true so that the verification loop below runs at least once.
		boolean found = true;
		long startTime = 0;
		int elapsedTime = 0;
		int rowIndex = 0;
		int rowCount = 0;
		int columnIndex = 0;
		String columName = "Name";

		// find the system
		columnIndex = SSMCGlobals.ssmc.adminConsoleScreen.table.getColumnIndex(columName);
		if (columnIndex < 1) {
			returnValue = false;
			Utility.warning("ERROR!  Unable to find the column '" + columName + "' in the table.");
		} else {
			String[] columnText = SSMCGlobals.ssmc.adminConsoleScreen.table.getColumnText(columnIndex);
			for (int i = 0; i < columnText.length; i++) {
				if (columnText[i].equals(system)) {
					rowIndex = i + 1;
					i = columnText.length; // to force the exit out of the loop
				}
			}
			if (rowIndex < 1) {
				returnValue = false;
				Utility.warning("ERROR!  Unable to find the system '" + system + "' within column " + columnIndex
						+ " of the table.");
			}
		}

		// click on the row
		if (returnValue) {
			// Click on the row to select it in the Table
			SSMCGlobals.ssmc.adminConsoleScreen.table.selectRow(rowIndex);
			// The menu checks below still run after a failed selection. returnValue is already
			// false by then, so the later blocks are skipped.
			if (!SSMCGlobals.ssmc.adminConsoleScreen.table.isRowSelected(rowIndex)) {
				returnValue = false;
				Utility.warning("ERROR!  The row '" + rowIndex + "' is not selected even after selecting it.");
			}

			if (!SSMCGlobals.ssmc.adminConsoleScreen.actionsMenu.exists()) {
				returnValue = false;
				Utility.warning("ERROR!  The Actions menu does not exist.  Unable to remove system '" + system
						+ "' from SSMC.");
			} else {
				if (!SSMCGlobals.ssmc.adminConsoleScreen.actionsMenu.isMenuItemEnabled("Remove")) {
					returnValue = false;
					Utility.warning("ERROR!  The Remove menu item is not enabled.  Unable to remove system '" + system
							+ "' from SSMC.");
				}
			}
		}

		if (returnValue) {
			// Click on Remove menu item
			Utility.log("Clicking on the Remove menu item to disconnect '" + system + "'.");
			SSMCGlobals.ssmc.adminConsoleScreen.actionsMenu.selectItem("Remove");

			// check if dialog is available.
			if (!SSMCGlobals.ssmc.adminConsoleScreen.removeSystemsDialog.isAvailable()) {
				returnValue = false;
				Utility.warning("ERROR!  The Remove Systems dialog is not displayed.  Unable to remove system '"
						+ system + "' from SSMC.");
			}
		}

		// Click Remove button
		if (returnValue) {
			if (!SSMCGlobals.ssmc.adminConsoleScreen.removeSystemsDialog.removeButton.exists()) {
				returnValue = false;
				Utility.warning("ERROR!  The Remove button does not exist.  Unable to remove system '" + system
						+ "' from SSMC.");
			} else {
				if (!SSMCGlobals.ssmc.adminConsoleScreen.removeSystemsDialog.removeButton.isEnabled()) {
					returnValue = false;
					Utility.warning("ERROR!  The Remove button was not enabled.  Unable to remove system '" + system
							+ "' from SSMC.");
				}
			}
		}

		// Now click the remove button
		if (returnValue) {
			Utility.log("");
			Utility.log("Clicking the Remove button.");
			SSMCGlobals.ssmc.adminConsoleScreen.removeSystemsDialog.removeButton.click();

			// Click on Yes,remove button
			if (!SSMCGlobals.ssmc.adminConsoleScreen.removeSystemsDialog.yesRemoveButton.exists()) {
				returnValue = false;
				Utility.warning("ERROR!  The Remove button does not exist.  Unable to remove system '" + system
						+ "' from SSMC.");
			} else {
				Utility.log("Clicking the Yes,Remove button.");
				SSMCGlobals.ssmc.adminConsoleScreen.removeSystemsDialog.yesRemoveButton.click();
			}

			// Waits for the Remove dialog to close, sleeping one second per round. After 120
			// seconds Assert.fail ends the test.
			startTime = System.nanoTime();
			while (!done) {
				if (SSMCGlobals.ssmc.adminConsoleScreen.removeSystemsDialog.isAvailable(1)) {
					Utility.sleep(1, TimeUnit.SECONDS);
					elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
					if (elapsedTime > 120) // wait up to two minutes
					{
						Assert.fail("ERROR!  Unable to close the Remove Systems dialog window");
					}
				} else {
					done = true;
				}
			}
		}

		// Verify that the system was actually removed from the table
		if (returnValue) {
			// rowCount is read once, before the row disappears, and is not read again inside the
			// loop.
			rowCount = SSMCGlobals.ssmc.adminConsoleScreen.table.getRowCount();
			startTime = System.nanoTime();
			// Each round checks for the name in the Name column starting at row 1. If the table
			// held more than one row, the selection then moves to a neighbouring row. If it held
			// only one row, the first column heading is clicked once 20 seconds have passed.
			// Example: with rowCount 5 and the name in row 5, row 4 is selected; with the name in
			// row 2, row 3 is selected.
			while (found) {
				found = SSMCGlobals.ssmc.adminConsoleScreen.table.isItemAppearinTable(system, 1, columnIndex);
				if (rowCount > 1) {
					// Select a row next to the deleted one
					int rowDeletedSystemIn = SSMCGlobals.ssmc.adminConsoleScreen.table.findItemInColumn(system,
							columnIndex);
					// The last row has no row below it, so the row above it is chosen instead.
					if (rowDeletedSystemIn == rowCount) {
						SSMCGlobals.ssmc.adminConsoleScreen.table.selectRow(rowDeletedSystemIn - 1);
					} else {
						SSMCGlobals.ssmc.adminConsoleScreen.table.selectRow(rowDeletedSystemIn + 1);
					}
				} else {
					// elapsedTime is updated only at the end of each round in which the name was
					// still found.
					if (elapsedTime >= 20) {
						// click again on column heading to refresh the table.
						SSMCGlobals.ssmc.adminConsoleScreen.table.clickColumnHeading(1);
						Utility.log("Refreshing the table by clicking on the column header");
					}
				}

				if (found) {
					Utility.sleep(1, TimeUnit.SECONDS);
					elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
					if (elapsedTime > 120) // wait up to two minutes
					{
						// Forcing found to false is how the timeout leaves the loop. The false
						// returnValue then selects the failure message below.
						found = false; // Force an exit from the loop
						returnValue = false;
					}
				}
			}
		}

		if (returnValue) {
			Utility.log("");
			Utility.log("SUCCESS!  The system '" + system + "' was successfully removed from the table.");
		} else {
			Utility.log("");
			Utility.warning("ERROR!  The system '" + system + "' still appears in the table and was not removed.");
		}

		return returnValue;
	}

	public static boolean isSystemStatusChanged(String system, String expectedStatus) {
		// A single read with no waiting. Returns true only when the current Connection State
		// equals expectedStatus, ignoring case. An empty state from a failed lookup matches only
		// an empty expectedStatus.
		boolean returnValue = false;
		String status = "";

		status = getSystemStatus(system);
		if (status.equalsIgnoreCase(expectedStatus)) {
			returnValue = true;
		}

		return returnValue;
	}

	public static boolean isSystemStatusChanged(String system, String expectedStatus, int MAXseconds) {
		// Polls the Connection State until it equals expectedStatus, ignoring case, or until
		// MAXseconds whole seconds have passed; returns false on timeout. A MAXseconds of 0 or
		// less skips the loop and returns false without reading the state. Example: with
		// MAXseconds 30 and a state that never matches, there are about 30 reads, one per second,
		// and then false.
		boolean returnValue = false;
		int elapsedTime = 0;
		String status = "";

		long startTime = System.nanoTime();
		while ((!returnValue) && (elapsedTime < MAXseconds)) {
			status = getSystemStatus(system);
			if (status.equalsIgnoreCase(expectedStatus)) {
				returnValue = true;
			} else {
				Utility.sleep(1, TimeUnit.SECONDS);
				// The conversion truncates: 29.9 seconds counts as 29, so one more read happens
				// before the 30-second limit is reached.
				elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
			}
		}

		return returnValue;
	}

	// Protected method to get the status of a storage system in the table.
	protected static String getSystemStatus(String system) {
		// Returns the trimmed Connection State cell of the row whose Name or IP Address cell
		// equals system exactly. Returns an empty string if the lookup column, the row or the
		// state column is missing, or if the table is empty. Callers treat that empty string as
		// the not-found value.
		boolean methodContinue = true;
		boolean isName = false;
		int rowIndex = 0;
		int columnIndex = 0;
		// The dots are removed only for the IP test below. The row search still compares the
		// original string.
		String ip = system.replace(".", "");
		String returnValue = "";
		String columnName = "Name";

		if (!ip.matches("^-?[0-9]+(\\.[0-9]+)?$")) {
			isName = true;
		}

		if (isName) {
			columnIndex = SSMCGlobals.ssmc.adminConsoleScreen.table.getColumnIndex(columnName);
		} else {
			columnIndex = SSMCGlobals.ssmc.adminConsoleScreen.table.getColumnIndex("IP Address");
		}
		if (columnIndex < 1) {
			methodContinue = false;
			Utility.warning("ERROR!  Unable to find the column index for column '" + columnName + "'");
		} else {

			// An empty table is reported and treated as not found, without reading the column.
			if (SSMCGlobals.ssmc.adminConsoleScreen.table.getRowCount() == 0) {
				methodContinue = false;
				Utility.log("");
				Utility.warning("ERROR!  The table appears empty.");
			}

			if (methodContinue) {
				String[] columnText = SSMCGlobals.ssmc.adminConsoleScreen.table.getColumnText(columnIndex);
				// The first match wins, and the 0-based array index becomes a 1-based row number,
				// so index 0 is row 1.
				for (int i = 0; i < columnText.length; i++) {
					if (columnText[i].equals(system)) {
						rowIndex = i + 1;
						i = columnText.length; // to force the exit out of the
												// loop
					}
				}
				if (rowIndex < 1) {
					methodContinue = false;
				}
			}
		}

		if (methodContinue) {
			// Once the row is known, columnIndex is reused for the Connection State column.
			columnIndex = SSMCGlobals.ssmc.adminConsoleScreen.table.getColumnIndex("Connection State");
			if (columnIndex < 1) {
				methodContinue = false;
				Utility.warning("ERROR!  Unable to find the column 'Connection State', and cannot verify the status of the system.");
			}
		}

		if (methodContinue) {
			returnValue = SSMCGlobals.ssmc.adminConsoleScreen.table.getCellData(rowIndex, columnIndex);
			// The cell text is trimmed so that padded text still compares equal to 'Connected' or
			// 'Not Connected'.
			returnValue = returnValue.trim();

		}

		return returnValue;
	}

	public static boolean isCertificateNeeded(String systemName) {
		// Finds the first row whose Name cell equals systemName. Returns true only if that row's
		// State Description cell is exactly 'Certificate acceptance needed'. A missing system
		// gives false; a missing heading ends the test through Assert.fail.
		String[] tempList = new String[0];
		String temp = "";
		int columnIndex = 0;
		String systemNameColumnHeading = "Name";
		String stateDescriptionColumnHeading = "State Description";
		String certificateAcceptMessage = "Certificate acceptance needed";

		boolean returnValue = false;

		columnIndex = SSMCGlobals.ssmc.adminConsoleScreen.table.getColumnIndex("Name");

		if (columnIndex < 1) {
			Assert.fail("Unable to find the column heading 'Name'.");
		}

		// search for the row where the system was added.
		for (int i = 1; i <= SSMCGlobals.ssmc.adminConsoleScreen.table.getRowCount(); i++) {

			// getRowText returns a 0-based array of cells while column indexes are 1-based, hence
			// columnIndex - 1. The loop test reads getRowCount again on every pass.
			tempList = SSMCGlobals.ssmc.adminConsoleScreen.table.getRowText(i);
			if (tempList[columnIndex - 1].equals(systemName)) {

				// Get the column index for State Description.
				columnIndex = SSMCGlobals.ssmc.adminConsoleScreen.table.getColumnIndex("State Description");
				if (columnIndex < 1) {
					Assert.fail("Unable to find the column heading 'State Description'.");
				}

				// Now see if the temp list contains the message seen when a
				// cerificate is needed to be accepted.
				// Note this text cannot be changed or this method will not work
				// correctly!!
				if (tempList[columnIndex - 1].equals(certificateAcceptMessage)) {
					returnValue = true;
				}
				// Setting i to the row count ends the loop after the matching row, because the i++
				// that follows pushes i past the limit. columnIndex now holds the State
				// Description index, so a further pass would compare the wrong cell against
				// systemName.
				i = SSMCGlobals.ssmc.adminConsoleScreen.table.getRowCount(); // exit
																				// loop.
			}
		}

		return returnValue;
	}

	public static boolean isCertificateMissing(String systemName) {
		// Same row search as isCertificateNeeded. Returns true only when the row's State
		// Description cell reports that a CA certificate must be installed on the server. A
		// missing heading ends the test through Assert.fail.
		String[] tempList = new String[0];
		String temp = "";
		int columnIndex = 0;
		String systemNameColumnHeading = "Name";
		String stateDescriptionColumnHeading = "State Description";
		// This text must match the State Description cell exactly, including case and wording.
		String certificateMissingMessage = "Valid CA Certificate needs to be installed on the SSMC server";

		boolean returnValue = false;

		columnIndex = SSMCGlobals.ssmc.adminConsoleScreen.table.getColumnIndex("Name");

		if (columnIndex < 1) {
			Assert.fail("Unable to find the column heading 'Name'.");
		}

		// search for the row where the system was added.
		for (int i = 1; i <= SSMCGlobals.ssmc.adminConsoleScreen.table.getRowCount(); i++) {

			tempList = SSMCGlobals.ssmc.adminConsoleScreen.table.getRowText(i);
			if (tempList[columnIndex - 1].equals(systemName)) {

				// Get the column index for State Description.
				columnIndex = SSMCGlobals.ssmc.adminConsoleScreen.table.getColumnIndex("State Description");
				if (columnIndex < 1) {
					Assert.fail("Unable to find the column heading 'State Description'.");
				}

				// Now see if the temp list contains the message seen when a
				// valid CA certificate is missing.
				if (tempList[columnIndex - 1].equals(certificateMissingMessage)) {
					returnValue = true;
				}
				// This ends the loop the same way as in isCertificateNeeded, after columnIndex has
				// switched to State Description.
				i = SSMCGlobals.ssmc.adminConsoleScreen.table.getRowCount(); // exit
																				// loop.
			}
		}

		return returnValue;
	}

	// After selecting a system, accept the certificate to continue connecting
	// the system.
	public static boolean acceptCertificate(String systemName) {
		// Selects the first row whose Name cell equals systemName, opens Accept certificate from
		// the Actions menu, and clicks Accept and cache. Returns true only once the dialog closes
		// within 120 seconds. Every failure logs a warning and returns false; unlike the Add and
		// Connect waits, nothing here ends the test.
		long startTime = 0;
		int elapsedTime = 0;
		int columnIndex = 0;
		String systemNameColumnHeading = "Name";
		String[] tempList = new String[0];
		boolean found = false;
		boolean methodContinue = true;
		boolean done = false;
		boolean returnValue = false;

		columnIndex = SSMCGlobals.ssmc.adminConsoleScreen.table.getColumnIndex("Name");

		if (columnIndex < 1) {
			Utility.warning("Unable to find the column heading 'Name'.");
			methodContinue = false;
		} else {
			// Now need to find the row in the table that matches the system
			// name.
			for (int i = 1; ((i <= SSMCGlobals.ssmc.adminConsoleScreen.table.getRowCount()) && (!found)); i++) {

				// The loop condition includes !found, so the loop stops right after the first
				// matching row is selected.
				tempList = SSMCGlobals.ssmc.adminConsoleScreen.table.getRowText(i);
				if (tempList[columnIndex - 1].equals(systemName)) {
					Utility.log("");
					Utility.log("   Selecting row " + i + " . . . ");
					SSMCGlobals.ssmc.adminConsoleScreen.table.selectRow(i);
					found = true;
				}
			}

			if (!found) {
				Utility.warning("The system '" + systemName
						+ "' was not found in the table.  Unable to accept the certificate.");
				methodContinue = false;
			}
		}

		if (methodContinue) {
			// Now click on the Actions menu item.
			Utility.sleep(5, TimeUnit.SECONDS);
			// Waits for the menu item with a limit of 30, after a fixed five-second pause. If the
			// item never appears, the full item list is logged so the failure shows what the menu
			// offered instead.
			if (!SSMCGlobals.ssmc.adminConsoleScreen.actionsMenu.waitForMenuItem("Accept certificate", 30)) {
				methodContinue = false;
				String[] menuItems = SSMCGlobals.ssmc.adminConsoleScreen.actionsMenu.getItemList();
				Utility.log("Menu items in Actions menu for system " + systemName);
				for (int k = 0; k < menuItems.length; k++) {
					Utility.log("     '" + menuItems[k] + "'");
				}
				Utility.warning("'Accept certificate' menu item not available in the Actions menu for system "
						+ systemName + ".  Unable to accept the certificate.");
			} else {
				// See if the action menu item is enabled.
				if (!SSMCGlobals.ssmc.adminConsoleScreen.actionsMenu.isMenuItemEnabled("Accept certificate")) {
					Utility.warning("The Acceptance Cerificate menu item in the Actions menu is not enabled, but needs to be for system '"
							+ systemName + "'. Unable to accept the certificate.");
					methodContinue = false;
				} else {

					// Now click on the Actions menu
					Utility.log("   Clicking on the Accept certificate action menu.");
					SSMCGlobals.ssmc.adminConsoleScreen.actionsMenu.selectItem("Accept certificate");

					// A dialog that does not appear stops the method before the button is touched.
					if (!SSMCGlobals.ssmc.adminConsoleScreen.acceptCertificateDialog.isAvailable()) {
						Utility.warning("The Accept certificate poup window is not available.  Unable to accept the certificate.");
						methodContinue = false;
					}
				}
			}
		}

		if (methodContinue) {
			if (!SSMCGlobals.ssmc.adminConsoleScreen.acceptCertificateDialog.acceptAndCacheButton.isEnabled()) {
				Utility.warning("The Accept certificate button was not enabled.  Unable to accept the certificate.");
				methodContinue = false;
			}
		}

		if (methodContinue) {
			Utility.log("   Clicking on the Accept and cache button to accept the certificate.");
			SSMCGlobals.ssmc.adminConsoleScreen.acceptCertificateDialog.acceptAndCacheButton.click();

			// Wait for the certificate popup window to close.
			startTime = System.nanoTime();
			// returnValue becomes true only in the branch where the dialog is gone. A timeout, or
			// any earlier stop, leaves it at its initial false.
			while (!done) {
				if (SSMCGlobals.ssmc.adminConsoleScreen.acceptCertificateDialog.isAvailable(1)) {
					Utility.sleep(1, TimeUnit.SECONDS);
					elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
					if (elapsedTime > 120) // wait 2 minutes
					{
						done = true;
						Utility.warning("The Accept certificate popup window is still available, and it shouldn't be.");
						returnValue = false;
					}
				} else {
					done = true;
					returnValue = true;
				}
			}
		}

		return returnValue;
	}

	// Method to edit a registered 3PAR.
	public static boolean editRegistered3PAR(String system, String username, String password, boolean connectFlag) {
		// Changes the stored username and password of a row through the Edit action, sets the
		// connect checkbox to match connectFlag, and waits for the dialog to close. A row that
		// reads Connected is refused with false before any UI action. Any other state, including
		// an empty one, continues.
		boolean returnValue = true;
		boolean done = false;
		boolean disconnected = true;
		boolean connected = false;
		String temp = "";
		String[] tempList = new String[0];
		String systemNameColumnHeading = "Name";
		String stateDescriptionColumnHeading = "State Description";
		int columnIndex = 0;
		long startTime = 0;
		int elapsedTime = 0;
		int MAXTIMEOUT = 180;
		int rowIndex = 0;
		String status = "";

		// find the storage system in the table
		columnIndex = SSMCGlobals.ssmc.adminConsoleScreen.table.getColumnIndex("Name");

		if (columnIndex < 1) {
			returnValue = false;
			Utility.log("");
			Utility.warning("ERROR!  Unable to find the column 'Name' in the table.");
		} else {
			// Now need to find the row in the table that matches the system name.
			String[] columnText = SSMCGlobals.ssmc.adminConsoleScreen.table.getColumnText(columnIndex);
			for (int i = 0; i < columnText.length; i++) {
				if (columnText[i].equals(system)) {
					rowIndex = i + 1;
					i = columnText.length; // to force the exit out of the loop
				}
			}
			if (rowIndex < 1) {
				returnValue = false;
				Utility.log("");
				Utility.warning("ERROR!  Unable to find the system '" + system + "' within column " + columnIndex
						+ " of the table.");
			}
		}

		// find the status of the system, to verify if we need to disconnect this system, before editing it's credentials
		if (returnValue) {
			status = getSystemStatus(system);

			if (status.equals("Connected")) {
				Utility.log("");
				Utility.warning("ERROR!   The system, '" + system + "' is connected. The system needs to be disconnected firt to edit its credentials.");
				disconnected = false;
			} else {
				// Click on the row to select it in the Table
				SSMCGlobals.ssmc.adminConsoleScreen.table.selectRow(rowIndex);
				if (!SSMCGlobals.ssmc.adminConsoleScreen.table.isRowSelected(rowIndex)) {
					returnValue = false;
					Utility.warning("ERROR!  Unable to edit the system '" + system + "' credentials as the row was not selected even after selecting it.");
				}
			}
		}

		// disconnected is false only when the row read Connected. The whole edit sequence sits
		// inside the else branch, and each step there is also gated by returnValue.
		if (!disconnected) {
			returnValue = false;
		} else {
			
			// Now click on the Actions menu
			if (returnValue) {
				if (!SSMCGlobals.ssmc.adminConsoleScreen.actionsMenu.exists()) {
					returnValue = false;
					Utility.log("");
					Utility.warning("ERROR!  The Actions Menu does not exist.  Unable to edit credentials for system '"
							+ system + "' to SSMC.");
				} else {
					if (!SSMCGlobals.ssmc.adminConsoleScreen.actionsMenu.isMenuItemEnabled("Edit")) {
						returnValue = false;
						Utility.log("");
						Utility.warning("ERROR!  The Edit menu item is not enabled.  Unable to edit credentials for system '"
								+ system + "' to SSMC.");
					}
				}
			}
	
			// Now click on the Edit item in the Actions menu
			if (returnValue) {
				// Click on Edit menu item
				Utility.log("");
				Utility.log("---------------------------------------------------------------------------------------------------");
				Utility.log("");
				Utility.log("Clicking on the Edit menu actions menu item to edit '" + system + "'.");
				// A fixed two-second pause comes before Edit is chosen from the menu.
				Utility.sleep(2, TimeUnit.SECONDS);
				SSMCGlobals.ssmc.adminConsoleScreen.actionsMenu.selectItem("Edit");
	
				if (!SSMCGlobals.ssmc.adminConsoleScreen.editSystemsDialog.isAvailable()) {
					returnValue = false;
					Utility.warning("ERROR!  The Edit dialog is not displayed.  Unable to edit credentials for system '"
							+ system + "' to SSMC.");
				}
			}
	
			if (returnValue) {
				// enter the username
				Utility.log("   Entering the username       :  '" + username + "'.");
				SSMCGlobals.ssmc.adminConsoleScreen.editSystemsDialog.usernameTextField.setText(username);
	
				if (!SSMCGlobals.ssmc.adminConsoleScreen.editSystemsDialog.passwordTextField.exists()) {
					returnValue = false;
					Utility.warning("ERROR!  The Password text field does not exist.  Unable to edit credentials.");
				}
			}
	
			if (returnValue) {
				// Enter the password
				Utility.log("   Entering the password       :  '********'.");
				SSMCGlobals.ssmc.adminConsoleScreen.editSystemsDialog.passwordTextField.setText(password);
	
				if (!SSMCGlobals.ssmc.adminConsoleScreen.editSystemsDialog.editButton.exists()) {
					returnValue = false;
					Utility.warning("ERROR!  The Edit button does not exist.  Unable to edit credentials.");
				} else {
					Utility.sleep(2, TimeUnit.SECONDS);
					// The Edit button's enabled state is read two seconds after the password is
					// typed.
					if (!SSMCGlobals.ssmc.adminConsoleScreen.editSystemsDialog.editButton.isEnabled()) {
						returnValue = false;
						Utility.warning("ERROR!  The Edit button was not enabled.  Unable to edit credentials.");
					}
				}
			}
	
			// Set the connect CheckBox as requested.
			if (returnValue) {
				// A missing checkbox only logs a warning and leaves returnValue unchanged. In
				// register3PAR, the same case makes the result false.
				if (SSMCGlobals.ssmc.adminConsoleScreen.editSystemsDialog.connectSystemsCheckBox.exists()) {
					if (connectFlag) {
						// the connect CheckBox should be checked
						Utility.log("   Checking the connect CheckBox");
						if (!SSMCGlobals.ssmc.adminConsoleScreen.editSystemsDialog.connectSystemsCheckBox.isChecked()) {
							// the CheckBox is clean on the Dialog - Just click it to check
							Utility.log("");
							Utility.log("The Connect CheckBox is not checked. Checking it....");
							SSMCGlobals.ssmc.adminConsoleScreen.editSystemsDialog.connectSystemsCheckBox.check();
						}
					} else {
						// the connect CheckBox should NOT be
						// checked
						Utility.log("   Unchecking the connect CheckBox");
						if (SSMCGlobals.ssmc.adminConsoleScreen.editSystemsDialog.connectSystemsCheckBox.isChecked()) {
							// the CheckBox is checked on the Dialog - uncheck it
							Utility.log("");
							Utility.log("The Connect CheckBox is checked. Unchecking it....");
							SSMCGlobals.ssmc.adminConsoleScreen.editSystemsDialog.connectSystemsCheckBox.uncheck();
						}
					}
				} else {
					Utility.warning("ERROR! The connect CheckBox does not exist on the Edit dialog");
				}
			}
	
			// Now click the edit button.
			if (returnValue) {
				Utility.log("");
				Utility.log("Clicking the Edit button.");
				SSMCGlobals.ssmc.adminConsoleScreen.editSystemsDialog.editButton.click();
	
				// Wait for the Edit to finish processing
				startTime = System.nanoTime();
				// This wait reports a two-minute timeout as false instead of ending the test.
				while (!done) {
					if (SSMCGlobals.ssmc.adminConsoleScreen.editSystemsDialog.isAvailable(1)) {
						Utility.sleep(1, TimeUnit.SECONDS);
						elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
						if (elapsedTime > 120) // wait 2 minutes
						{
							done = true;
							returnValue = false;
							Utility.warning("ERROR!  Unable to close the Edit dialog window");
						}
					} else {
						done = true;
					}
				}
			}
	
			// Finally verify that the system has returned to a connected status
			if (returnValue) {
				// The status checks are skipped when the table has no rows. In that case the
				// result stays true for connectFlag false, but the final check below turns it
				// false for connectFlag true.
				Utility.sleep(2, TimeUnit.SECONDS);
				// check that the table has rows
				if (SSMCGlobals.ssmc.adminConsoleScreen.table.getRowCount() > 0) {
	
					// Now wait for system to change to a status of 'Connected'.
					if (connectFlag) {
						// Waits up to 25 seconds for Connected. If that is not reached, a
						// certificate is accepted when the row reads Not Connected and asks for
						// one.
						if (isSystemStatusChanged(system, "Connected", 25)) {
							Utility.log("");
							Utility.log("SUCCESS:  The system '" + system + "' has been successfully connected.");
							connected = true;
						} else {
							// Need to accept the certificate.
							if ((isSystemStatusChanged(system, "Not Connected")) && (isCertificateNeeded(system))) {
								Utility.log("System '" + system + "' required a Certificate to be accepted.");
								boolean reReturn = acceptCertificate(system);
								if (!reReturn) {
									Utility.warning("Unable to accept the certificate for system '" + system + "'.");
									returnValue = false;
								}
							}
						}
					} else {
						// find the system in the table without waiting for it to show changed status.
						if (getSystemStatus(system).isEmpty()) {
							returnValue = false;
							Utility.warning("The system is not showing in the table as expected");
						}
					}
				} // end if table has rows
			}
	
			// A run that asked for a connection but never saw Connected ends here with false, and
			// the state at exit is logged.
			if ((returnValue) && (connectFlag) && (!connected)) {
				returnValue = false;
				status = getSystemStatus(system);
				Utility.log("");
				Utility.warning("ERROR!  The system '" + system + "' shows a Connection State of '" + status
						+ "', but should be a status of 'Connected'.");
			}
	
			Utility.log("");
			
		}

		return returnValue;
	}

	// Method to close the Administrator Console by logging out through the user popup.
	public static boolean closeAdminConsole() {
		// Logs out through the user popup and its Logout confirmation, then reports whether a
		// browser window still has the console's title. Every missing or disabled control ends the
		// test through Assert.fail, so false is returned only when that window is still listed.
		boolean returnValue = true;
		String temp = "";
		// The window title searched for after logout. An exact, case-sensitive match means the
		// console is still open.
		String ADMINCONSOLE = "3PAR StoreServ";

		Utility.log("");
		Utility.log("");
		Utility.log("---------------------------------------------------------------------------------------------------");
		Utility.log("");

		if (!SSMCGlobals.ssmc.adminConsoleScreen.userButton.exists()) {
			Assert.fail("The User button does not exist.  Unable to log out of the Adminsitrator Console window.");
		}
		if (!SSMCGlobals.ssmc.adminConsoleScreen.userButton.isEnabled()) {
			Assert.fail("The User button is not enabled.  Unable to log out of the Administrator Console window.");
		}

		// click the user button
		Utility.log("Clicking on the user button to log out of the Administrator Console window.");
		SSMCGlobals.ssmc.adminConsoleScreen.userButton.click();

		// Check if the Log Out popup window appeared
		if (!SSMCGlobals.ssmc.userPopup.isDisplayed()) {
			Assert
					.fail("The Log Out popup window is not displayed after clicking on the User button.  Unable to log out of the Administrator Console window.");
		} else {
			Utility.log("   The Log Out popup window is displayed.");
		}

		// Check if the Logout and close link exists, and is enabled.
		if (!SSMCGlobals.ssmc.userPopup.logOutAndCloseLink.exists()) {
			Assert.fail("The Logout and close link does not exist.  Unable to close the Administrator Console window.");
		}
		if (!SSMCGlobals.ssmc.userPopup.logOutAndCloseLink.isEnabled()) {
			Assert.fail("The Logout and close link is not enabled.  Unable to close the Administrator Console window.");
		}

		Utility.log("");
		Utility.log("Clicking on the 'Logout and close' link.");
		SSMCGlobals.ssmc.userPopup.logOutAndCloseLink.click();

		if (!SSMCGlobals.ssmc.messageBox.exists()) {
			Assert.fail("Expected a message box to appear confirming the log out, but one did not appear.");
		}

		// Now make sure the message box that appears is actually the message box we want.
		String title = SSMCGlobals.ssmc.messageBox.titleText.getText();
		// Any other message box title ends the test, so the Yes click below is made only on a box
		// titled exactly 'Logout'.
		if (!title.equals("Logout")) {
			Assert.fail("Expected a message box with title 'Logout', but a message box appeared with title '" + title
					+ "'.");
		}

		if (!SSMCGlobals.ssmc.messageBox.yesButton.exists()) {
			Assert.fail("The Yes button does not exist on the message box.  Unable to log out.");
		}
		if (!SSMCGlobals.ssmc.messageBox.yesButton.isEnabled()) {
			Assert.fail("The Yes button is not enabled.  Unable to log out.");
		}

		// Now click on the yes button
		SSMCGlobals.ssmc.messageBox.yesButton.click();

		// Look to see if the Administrator Console window closed
		boolean found = false;
		// Window titles are read right after the Yes click, with no wait in between. The loop
		// stops at the first exact match.
		String[] windowTitles = SSMCGlobals.browser.getWindowTitles();
		for (int i = 0; i < windowTitles.length; i++) {
			temp = windowTitles[i];
			if (temp.equals(ADMINCONSOLE)) {
				found = true;
				break; // force exit from loop
			}
		}

		if (!found) {
			Utility.log("");
			Utility.log("SUCCESS!  The Administrator Console window is closed.");
		} else {
			Utility.log("");
			Utility.warning("The Administrator Console did not close.");
			returnValue = false;
		}

		Utility.log("");
		Utility.log("---------------------------------------------------------------------------------------------------");
		Utility.log("");

		return returnValue;
	}

	// Method to change the admin password
	public static boolean changeAdminPassword(String currentPassword, String newPassword) {
		// Opens Change password from the user popup, fills in the current, new and confirm fields,
		// and clicks Change. The confirm field also receives newPassword. returnValue is never
		// changed, so the method either returns true or ends the test through an assertion.
		// Nothing checks whether the console accepted the change.
		boolean returnValue = true;

		Utility.log("");
		Utility.log("---------------------------------------------------------------------------------------------------");
		Utility.log("");

		//Check if the User button exists on the Administrator Console.
		if (!SSMCGlobals.ssmc.adminConsoleScreen.userButton.exists()) {
			Assert.fail("The User button does not exist.  Unable to change admin password.");
		}
		if (!SSMCGlobals.ssmc.adminConsoleScreen.userButton.isEnabled()) {
			Assert.fail("The User button is not enabled.  Unable to change admin password");
		}

		// Clicking the user button to change the admin password
		Utility.log("Clicking on the user button of the Administrator Console window.");
		SSMCGlobals.ssmc.adminConsoleScreen.userButton.click();

		// Check if the Log Out popup window appeared
		if (!SSMCGlobals.ssmc.userPopup.isDisplayed()) {
			Assert
					.fail("The Log Out popup window is not displayed after clicking on the User button.  Unable to change admin password.");
		} else {
			Utility.log("   The Log Out popup window is displayed.");
		}

		// Checking if the Change Password link exists and is enabled
		if (!SSMCGlobals.ssmc.userPopup.changeCredentialLink.exists()) {
			Assert.fail("The Change password link does not exist.  Unable to change admin password.");
		}
		if (!SSMCGlobals.ssmc.userPopup.changeCredentialLink.isEnabled()) {
			Assert.fail("The Change password link is not enabled.  Unable to change admin password.");
		}

		// Clicking on the Change password link
		Utility.log("");
		Utility.log("Clicking on the 'Change password' link.");
		SSMCGlobals.ssmc.userPopup.changeCredentialLink.click();

		// Check if the Change Password dialog is displayed
		Utility.log("");
		Utility.log("Verify Change password Dialog is displayed");
		// The dialog must be available at this point; otherwise assertTrue throws and no field is
		// touched.
		Assert.assertTrue("Change password Dialog is not displayed", SSMCGlobals.ssmc.adminConsoleScreen.changeAdminPasswordDialog.isAvailable());
		Utility.log("SUCCESS! Change password  Dialog is displayed.");

		// Enter the current password
		Utility.log("");
		Utility.log("Enter current password");
		SSMCGlobals.ssmc.adminConsoleScreen.changeAdminPasswordDialog.currentPasswordTextField.clearText();
		SSMCGlobals.ssmc.adminConsoleScreen.changeAdminPasswordDialog.currentPasswordTextField.setText(currentPassword);
		Utility.log("SUCCESS! Current password entered");

		// Enter the new password
		Utility.log("");
		Utility.log("Enter new password");
		SSMCGlobals.ssmc.adminConsoleScreen.changeAdminPasswordDialog.newPasswordTextField.clearText();
		SSMCGlobals.ssmc.adminConsoleScreen.changeAdminPasswordDialog.newPasswordTextField.setText(newPassword);
		Utility.log("SUCCESS! New password entered");

		// Enter confirm password
		Utility.log("");
		Utility.log("Confirm password");
		SSMCGlobals.ssmc.adminConsoleScreen.changeAdminPasswordDialog.confirmPasswordTextField.clearText();
		SSMCGlobals.ssmc.adminConsoleScreen.changeAdminPasswordDialog.confirmPasswordTextField.setText(newPassword);
		Utility.log("SUCCESS! Confirm password entered");

		// Checking if Change button exists
		Utility.log("");
		Utility.log("Verify Change button exists on the Change Password dialog");
		Assert.assertTrue("The Change button does not exist on the Change Password dialog", SSMCGlobals.ssmc.adminConsoleScreen.changeAdminPasswordDialog.changeButton.exists());
		Utility.log("SUCCESS! The Change button exists on the Change Password dialog.");

		// Clicking Change button
		Utility.log("");
		Utility.log("Clicking the Change button on the Change Password dialog");
		SSMCGlobals.ssmc.adminConsoleScreen.changeAdminPasswordDialog.changeButton.click();

		Utility.log("");
		Utility.log("---------------------------------------------------------------------------------------------------");
		Utility.log("");

		
		return returnValue;
	}

	// Method to set the administrator credentials for the 'administrator' account.  The confirm password
	// will be the same as the password.
	//
	// Method assumes SSMC is installed.
	public static boolean setAdministratorCredentials(String username, String password) {
		// The password is passed twice, so the confirm field receives the same value.
		return setAdministratorCredentials(username, password, password);
	}

	// Method to set the administrator credentials for the 'administrator' account, with a separately given
	// confirm password.
	//
	// Method assumes SSMC is installed.
	public static boolean setAdministratorCredentials(String username, String password, String confirmPassword) {
		// Fills in the username, password and confirm fields of the administrator credentials
		// dialog and clicks Set. Each step runs only if all earlier steps succeeded, and any
		// failure returns false without ending the test.
		boolean returnValue = true;
		String temp = "";

		// Enter the username
		Utility.log("");
		Utility.log("Entering username '" + username + "'.");
		if (SSMCGlobals.ssmc.adminConsoleScreen.setAdminCredentialsDialog.usernameTextField.exists()) {
			temp = SSMCGlobals.ssmc.adminConsoleScreen.setAdminCredentialsDialog.usernameTextField.getText();
			// A username that already matches is left untouched, so the field does not need to be
			// enabled in that case.
			if (temp.equals(username)) {
				Utility.log("   The username already is set to '" + temp + "'.");
			} else {
				Utility.log("   The current username shows '"
						+ temp
						+ ", which is not the username we want, '"
						+ username
						+ "'.  Attempting to change the username.");
				if (SSMCGlobals.ssmc.adminConsoleScreen.setAdminCredentialsDialog.usernameTextField.isEnabled()) {
					// Validity is read from the field's own invalid-entry state right after
					// typing.
					SSMCGlobals.ssmc.adminConsoleScreen.setAdminCredentialsDialog.usernameTextField.setText(username);
					// Check if the user name entry is invalid
					if (SSMCGlobals.ssmc.adminConsoleScreen.setAdminCredentialsDialog.usernameTextField
							.isEntryInvalid()) {
						Utility.warning("The username entered is not a valid username:  '"
								+ SSMCGlobals.ssmc.adminConsoleScreen.setAdminCredentialsDialog.usernameTextField
										.getText() + "'.");
						returnValue = false;
					} else {
						Utility.log("   SUCCESS:  username entered and is valid.");
					}
				} else {
					Utility.warning("The username textfield is not enabled.  Unable to change the username.");
					returnValue = false;
				}
			}
		} else {
			// The cast gives access to titleText, which is used only to name the dialog in the
			// warning.
			Utility.warning("The username textfield does not exist in the '"
					+ ((SetAdministratorCredentialsDialog) SSMCGlobals.ssmc.adminConsoleScreen.setAdminCredentialsDialog).titleText.getText() + "' dialog.");
			returnValue = false;
		}

		// Enter the password
		if (returnValue) {
			Utility.log("");
			Utility.log("Entering password.");
			if (SSMCGlobals.ssmc.adminConsoleScreen.setAdminCredentialsDialog.newPasswordTextField.exists()) {
				SSMCGlobals.ssmc.adminConsoleScreen.setAdminCredentialsDialog.newPasswordTextField.setText(password);
				// Check if the password entry is invalid
				if (SSMCGlobals.ssmc.adminConsoleScreen.setAdminCredentialsDialog.newPasswordTextField
						.isEntryInvalid()) {
					Utility.warning("The password entered is not a valid password.");
					returnValue = false;
				} else {
					Utility.log("   SUCCESS:  password entered and is valid.");
				}
			} else {
				Utility.warning("The password textfield does not exist in the '"
						+ ((SetAdministratorCredentialsDialog) SSMCGlobals.ssmc.adminConsoleScreen.setAdminCredentialsDialog).titleText.getText()
						+ "' dialog.");
				returnValue = false;
			}
		}

		// Enter the confirm password
		if (returnValue) {
			Utility.log("");
			Utility.log("Entering confirm password.");
			if (SSMCGlobals.ssmc.adminConsoleScreen.setAdminCredentialsDialog.confirmPasswordTextField.exists()) {
				SSMCGlobals.ssmc.adminConsoleScreen.setAdminCredentialsDialog.confirmPasswordTextField
						.setText(confirmPassword);
				// Check if the confirmed password entry is invalid
				if (SSMCGlobals.ssmc.adminConsoleScreen.setAdminCredentialsDialog.confirmPasswordTextField
						.isEntryInvalid()) {
					Utility.warning("The confirm password entered is not a valid password.");
					returnValue = false;
				} else {
					Utility.log("   SUCCESS:  confirm password entered and is valid.");
				}
			} else {
				Utility.warning("The confirm password textfield does not exist in the '"
						+ ((SetAdministratorCredentialsDialog) SSMCGlobals.ssmc.adminConsoleScreen.setAdminCredentialsDialog).titleText.getText()
						+ "' dialog.");
				returnValue = false;
			}
		}

		// Now click the Set button.
		if (returnValue) {
			Utility.log("");
			Utility.log("Clicking the 'Set' button to set the credentials.");
			if (SSMCGlobals.ssmc.adminConsoleScreen.setAdminCredentialsDialog.setButton.exists()) {
				if (SSMCGlobals.ssmc.adminConsoleScreen.setAdminCredentialsDialog.setButton.isEnabled()) {

					SSMCGlobals.ssmc.adminConsoleScreen.setAdminCredentialsDialog.setButton.click();

					// If the dialog is still available after Set, the two password fields are
					// checked for an invalid flag; if neither is flagged, returnValue stays true.
					// If the dialog is gone, success requires the login screen to be available.
					if (SSMCGlobals.ssmc.adminConsoleScreen.setAdminCredentialsDialog.isAvailable(2)) {

						if (SSMCGlobals.ssmc.adminConsoleScreen.setAdminCredentialsDialog.newPasswordTextField
								.isEntryInvalid()) {
							Utility.warning("The New password textfield entry appears to be invalid.");
							returnValue = false;
						} else if (SSMCGlobals.ssmc.adminConsoleScreen.setAdminCredentialsDialog.confirmPasswordTextField
								.isEntryInvalid()) {
							Utility.warning("The Confirm password textfield entry appears to be invalid.");
							returnValue = false;
						}
					} else {
						if (SSMCGlobals.ssmc.logInScreen.isAvailable()) {
							Utility.log("   SUCCESS:  the login screen is now available.");
						} else {
							Utility.warning("The login screen is not available after clicking the 'Set' button.");
							returnValue = false;
						}
					}
				} else {
					Utility.warning("The Set button is not enabled.  Unable to set the Administrator credentials.");
					returnValue = false;
				}
			} else {
				Utility.warning("The Set button does not exist.  Unable to set the Administrator credentials.");
				returnValue = false;
			}
		}

		return returnValue;
	}

	// Method to return the row in the table whose first cell matches the system name.
	// 0 is returned if the system is not found.
	public static int findSystem(String systemName) {

		// Asserts that the console and the table are present, then scans rows from 1 and compares
		// systemName with the first cell of each row, rather than with a column looked up by
		// heading. Returns the 1-based row number, or 0 when nothing matches.
		boolean systemFound = false;
		int timeout = 60;
		int rowCount = 0;
		int columnCount = 0;

		Utility.log("");
		Utility.log("Checking if the Administrator Console is available");
		SSMCGlobals.browser.getBrowserTitle();
		Assert.assertTrue("The Adminstrator Console is not available",
				SSMCGlobals.ssmc.adminConsoleScreen.isAvailable());
		Utility.log("SUCCESS! The Administrator Console is available");

		Utility.log("");
		Utility.log("Checking if the Systems table is available");
		Assert.assertTrue("The Systems table is not available",
				SSMCGlobals.ssmc.adminConsoleScreen.table.exists(5));
		Utility.log("SUCCESS! The Systems table is available");

		// rowCount is read once, so rows added after this point are not scanned.
		rowCount = SSMCGlobals.ssmc.adminConsoleScreen.table.getRowCount();
		columnCount = SSMCGlobals.ssmc.adminConsoleScreen.table.getColumnCount();
		String[] rowData = new String[columnCount];

		Utility.log("");
		Utility.log("Searching Systems table for '" + systemName + "'");
		systemFound = false;
		int index = 1;
		// The comparison is exact and case-sensitive. A null first cell fails the assertion and
		// ends the test.
		while ((index <= rowCount) && (!systemFound)) {
			Utility.log("Searching in row " + String.valueOf(index));
			// Looking after the Name cell in Row
			rowData = SSMCGlobals.ssmc.adminConsoleScreen.table.getRowText(index);

			// Check that Name cell is not null
			Assert.assertNotNull("System Name is null", rowData[0]);

			if (systemName.equals(rowData[0])) {
				systemFound = true;
				Utility.log("System found in row '" + String.valueOf(index) + "'");
			}
			index++;
		}

		// index is also incremented after the matching row, so it ends one past that row. Example:
		// a match in row 3 leaves index at 4, and the decrement returns 3.
		if (systemFound) {
			// Remember that index was incremented one more time
			index--;
		} else {
			// System with Name = expectedName is not present
			index = 0;
		}

		return index;
	}

	// Protected method to get the state description of a storage system in the table.
	protected static String getSystemStateDescription(String system) {
		// Uses the same row lookup as getSystemStatus: the IP Address column for strings that are
		// all digits after dot removal, and the Name column otherwise. Returns the trimmed State
		// Description cell instead. An empty string means the table, the row or the column was not
		// found.
		boolean methodContinue = true;
		boolean isName = false;
		int rowIndex = 0;
		int columnIndex = 0;
		String ip = system.replace(".", "");
		String returnValue = "";
		String columnName = "Name";

		if (!ip.matches("^-?[0-9]+(\\.[0-9]+)?$")) {
			isName = true;
		}

		if (isName) {
			columnIndex = SSMCGlobals.ssmc.adminConsoleScreen.table.getColumnIndex(columnName);
		} else {
			columnIndex = SSMCGlobals.ssmc.adminConsoleScreen.table.getColumnIndex("IP Address");
		}
		if (columnIndex < 1) {
			methodContinue = false;
			Utility.warning("ERROR!  Unable to find the column index for column '" + columnName + "'");
		} else {

			if (SSMCGlobals.ssmc.adminConsoleScreen.table.getRowCount() == 0) {
				methodContinue = false;
				Utility.log("");
				Utility.warning("ERROR!  The table appears empty.");
			}

			if (methodContinue) {
				String[] columnText = SSMCGlobals.ssmc.adminConsoleScreen.table.getColumnText(columnIndex);
				for (int i = 0; i < columnText.length; i++) {
					if (columnText[i].equals(system)) {
						rowIndex = i + 1;
						i = columnText.length; // to force the exit out of the
												// loop
					}
				}
				if (rowIndex < 1) {
					methodContinue = false;
				}
			}
		}

		if (methodContinue) {
			// Once the row is known, columnIndex switches from the lookup column to State
			// Description.
			columnIndex = SSMCGlobals.ssmc.adminConsoleScreen.table.getColumnIndex("State Description");
			if (columnIndex < 1) {
				methodContinue = false;
				Utility.warning("ERROR!  Unable to find the column 'State Description', and cannot verify the state of the system.");
			}
		}

		if (methodContinue) {
			returnValue = SSMCGlobals.ssmc.adminConsoleScreen.table.getCellData(rowIndex, columnIndex);
			returnValue = returnValue.trim();
		}

		return returnValue;
	}

}
