/*
 * Drives the post update checks dialog on the systems page as a UI test helper and reports every
 * step as a boolean built from Verify results. navigateToPostUpdateChecksDialog opens the systems
 * page, adds the system if the table lacks it, and opens the dialog from the actions menu. The
 * other UI methods act on the shared postUpdateChecksDialog field. They check either the normal
 * dialog (title, Yes and Cancel buttons) or the warning popup variant (warning text, Close
 * button), then confirm, cancel or close it. verifyLogsForPostChecks instead reads the result over
 * SSH from the service processor. Only verifyDefaultControls opens the dialog itself; the click
 * and warning methods expect it already open.
 */
package com.hp.sp.test.helpers.sssc;

import com.hp.sp.test.configuration.StoreServConfig;
import com.hp.sp.test.configuration.TestConfiguration;
import com.hp.sp.test.util.SSHClient;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.SystemsPanel;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.PostUpdateChecksDialog;

import java.util.concurrent.TimeUnit;

public class PostUpdateChecksHelper {

	/**
	 * Supplies the SUCCESS and ERROR log prefixes and the spConfig used for the SSH command.
	 */
	public SPHelper spHelper = new SPHelper();
	/**
	 * Read from the global UI model when the helper is built, so those globals must be set up
	 * before construction.
	 */
	public SystemsPanel systemsPanel = SSMCGlobals.sssc.storageSystems.systems;

	public StoreServConfig storeServConfig = TestConfiguration.getTestConfiguration()
			.getStoreServConfig();
	public AddSystemHelper addSystemHelper = new AddSystemHelper(storeServConfig);

	/**
	 * Taken from systemsPanel once at construction; every method works on this same dialog object.
	 */
	public PostUpdateChecksDialog postUpdateChecksDialog = systemsPanel.postUpdateChecksDialog;

	/**
	 * Returns true only if the system is present or was added, the actions menu exists, it offers
	 * "Post update checks", and the dialog appears after selecting it.
	 */
	public boolean navigateToPostUpdateChecksDialog() {
		boolean returnValue = true;
		if (!systemsPanel.isAvailable(2)) {
			Utility.log("Navigating to systems page");
			systemsPanel.navigateTo();
		}

		// A failed add sets the result to false; the &= below keeps it false, so the method stops
		// before touching the menu item.
		if (!addSystemHelper.isSystemAppearInTable(5)) {
			Utility.log("The system is not in the table; add it before test.");
			returnValue = addSystemHelper.addInitializedSystem(true);
		}

		returnValue &= Verify.logAndCompare(systemsPanel.actionsMenu.exists(2),
				spHelper.SUCCESS + " The actions menu exists",
				spHelper.ERROR + "The actions menu does not exists");

		if (!returnValue) {
			return false;
		}

		// Plain assignment is safe here because returnValue can only be true at this point.
		returnValue = Verify.logAndCompare(
				systemsPanel.actionsMenu.containsMenuItem("Post update checks"),
				spHelper.SUCCESS + " The 'Post Update Checks' item exists in the actions menu",
				spHelper.ERROR
						+ " The 'Post Update Checks' item does not exists in the actions menu");

		if (returnValue) {
			Utility.log("Selecting the 'Post Update Checks' item from the actions menu");
			systemsPanel.actionsMenu.selectItem("Post update checks");
			// Fixed 5 second wait before the availability check, which itself waits with a timeout
			// argument of 5.
			Utility.sleep(5, TimeUnit.SECONDS);
			returnValue = Verify.verifyTrue("Post Update Checks dialog window is available",
					postUpdateChecksDialog.isAvailable(5));
		}

		return returnValue;
	}

	/**
	 * The title decides the path: a normal dialog has its Yes and Cancel buttons checked and is
	 * left open, while any other title is treated as the warning popup, which is checked and then
	 * closed.
	 */
	public boolean verifyDefaultControls(String systemName) {
		boolean returnValue = false;

		returnValue = navigateToPostUpdateChecksDialog();

		if (!returnValue) {
			return false;
		}
		Utility.log("Successfully navigated to Post Update Checks dialog window.");

		// For systemName "S1" the expected title is "Post update checks S1"; the literal "Post
		// update checks System" is also accepted.
		if (postUpdateChecksDialog.titleText.getText().equals("Post update checks " + systemName)) {
			Utility.log(spHelper.SUCCESS + " The title is correct actual title is "
					+ postUpdateChecksDialog.titleText.getText() + "whereas the expected is "
					+ "Post update checks" + " " + systemName);
			returnValue = true;
		} else if (postUpdateChecksDialog.titleText.getText()
				.equals("Post update checks " + "System")) {

			Utility.log(spHelper.SUCCESS + " The title is correct actual is "
					+ postUpdateChecksDialog.titleText.getText() + "where as the actual title is "
					+ "Post update checks" + " " + "System");
			returnValue = true;
		} else {
			Utility.log(spHelper.ERROR + "The title is incorrect");
			returnValue = false;
		}

		if (returnValue) {
			boolean yesPassed = Verify.verifyTrue("The 'Yes, Post update checks' button exists",
					postUpdateChecksDialog.yesPostUpdateChecksButton.exists(2));

			if (yesPassed) {
				yesPassed = Verify.logAndCompare(
						postUpdateChecksDialog.yesPostUpdateChecksButton.isEnabled(),
						spHelper.SUCCESS
								+ " The 'Yes, Post update checks' button is enabled",
						spHelper.ERROR
								+ " Expected - The 'Yes, Post update checks' button is enabled,Actual - Is disabled");
			}

			// A failed Yes check is recorded here, but the Cancel checks below still run and log.
			returnValue = yesPassed;

			boolean cancelPassed = Verify.verifyTrue("The 'Cancel' button exists",
					postUpdateChecksDialog.cancelButton.exists(2));

			if (cancelPassed) {
				cancelPassed = Verify.logAndCompare(
						postUpdateChecksDialog.cancelButton.isEnabled(),
						spHelper.SUCCESS + " The 'Cancel' button is enabled",
						spHelper.ERROR + "The 'Cancel' button is disabled,Expected - Enabled");
			}

			// The non-short-circuit & keeps both results, so this is true only if both buttons
			// exist and are enabled.
			returnValue = yesPassed & cancelPassed;

		} else {
			// Verify for admin specific warning popup, which has title
			// "Post update checksSystem"

			Utility.log(
					"As previous title verification failed, again verifying the title for specific storeserv class warning popup");

			// Uses contains with no space between "checks" and "System", unlike the exact matches
			// above.
			boolean titleVerify = Verify.logAndCompare(
					postUpdateChecksDialog.titleText.getText().contains("Post update checksSystem"),
					spHelper.SUCCESS + " Title verfiifcation is passed successfully,i.e "
							+ postUpdateChecksDialog.titleText.getText(),
					spHelper.ERROR + "The expected title is-" + "Post update checks" + "System"
							+ " whereas the actual title is "
							+ postUpdateChecksDialog.titleText.getText());

			returnValue = titleVerify;

			if (returnValue) {
				// Verification for specific admin user
				Utility.log(
						"Verifying the warning message for specific user for specific storeserv class");
				boolean verifyWarningPopup = Verify.logAndCompare(
						postUpdateChecksDialog.postChecksWarningText.exists(2),
						spHelper.SUCCESS + "The warning popup exists for Admin user",
						spHelper.ERROR + "Warning popup does not exists for Admin user");

				returnValue = verifyWarningPopup;

				if (returnValue) {
					// Verify warning popup text, currently only for admin
					returnValue = Verify
							.logAndCompare(
									postUpdateChecksDialog.postChecksWarningText.getText()
											.contains(
													"The admin user cannot update the HPE 3PAR OS on this StoreServ model. Contact your authorized service provider for assistance with this operation."),
									spHelper.SUCCESS + "Warning message displayed for Admin user : "
											+ "The admin user cannot update the HPE 3PAR OS on this StoreServ model. Contact your authorized service provider for assistance with this operation.",
									spHelper.ERROR + "Warning message is not displayed for Admin user, Expected message is : " + "The admin user cannot update the HPE 3PAR OS on this StoreServ model. Contact your authorized service provider for assistance with this operation." + "Actual: " + postUpdateChecksDialog.postChecksWarningText.getText());
				}

				// &= ensures the Close button check runs and logs even when the warning text check
				// failed.
				returnValue &= Verify.logAndCompare(
						postUpdateChecksDialog.closeButton.exists(2),
						spHelper.SUCCESS + "Close button is exists on admin warning popup.",
						spHelper.ERROR + "Close button does not exists on admin warning popup.");

				// Close is clicked only if every popup check passed; otherwise the popup is left
				// open.
				if (returnValue) {

					// Click on close button
					Utility.log("Clicking on Close button.");
					postUpdateChecksDialog.closeButton.click();
					Utility.sleep(5, TimeUnit.SECONDS);

					// Verify dialog is closed
					returnValue = Verify.logAndCompare(postUpdateChecksDialog.isClosed(),
							spHelper.SUCCESS + "Post checks dialog is closed successfully",
							spHelper.ERROR + "Post checks dialog is not closed");
				}
			}
		}

		return returnValue;
	}

	/**
	 * Runs the SSHClient.postChecks command on the service processor and classifies its trimmed
	 * output. Output containing "completed successfully" passes, even if it also contains
	 * "failed". Empty or unmatched output fails. SSH exceptions propagate to the caller.
	 */
	public boolean verifyLogsForPostChecks() throws Exception {
		boolean returnValue = false;

		String postChecksValue = SSHClient
				.executeRemoteCommand(spHelper.spConfig, SSHClient.postChecks).trim();

		if (postChecksValue.contains("completed successfully")) {
			Utility.log("Post update checks passed at backend with message::" + postChecksValue);
			Utility.log("Verifying Admithw activity at backend");

			returnValue = true;
		} else if (postChecksValue.contains("failed")) {
			Utility.warning("Post update checks failed at backend with message -" + postChecksValue);
			returnValue = false;
		} else {
			Utility.warning("Unable to find Post update checks activity in ssmc.log file");
			returnValue = false;
		}
		return returnValue;
	}

	public boolean clickCancelButton() {
		boolean returnValue = false;

		// Waits with a timeout argument of 5 for the Cancel button before clicking.
		returnValue = Verify.logAndCompare(postUpdateChecksDialog.cancelButton.exists(5),
				spHelper.SUCCESS + "Cancel button exists",
				spHelper.ERROR + "Cancel button does not exist");

		if (returnValue) {
			Utility.log("Clicking on cancel button");
			postUpdateChecksDialog.cancelButton.click();
			// Fixed 3 second wait so the close can finish before isClosed is checked.
			Utility.sleep(3, TimeUnit.SECONDS);
			returnValue = Verify.logAndCompare(postUpdateChecksDialog.isClosed(),
					spHelper.SUCCESS + "Post Update Checks dialog window is closed successfully",
					spHelper.ERROR
							+ "The Post Update Checks dialog window is not closed successfully");
		}

		return returnValue;

	}

	// Clicks on yes,Post Update Checks button, returns true if Dialog
	// is closed
	public boolean clickYesPostUpdateChecks() {
		boolean returnValue = false;

		Utility.log("Clicking on 'yes, Post Update Checks' button");

		// Clicks without checking that the button exists, so the dialog must already be open.
		postUpdateChecksDialog.yesPostUpdateChecksButton.click();
		Utility.sleep(5, TimeUnit.SECONDS);

		returnValue = Verify.verifyTrue("The Post Update Checks screen is closed succesfully",
				postUpdateChecksDialog.isClosed());

		if (!returnValue) {
			// Cancel dismisses the still-open dialog, but false & anything stays false, so this
			// path always returns false.
			returnValue &= clickCancelButton();
			return returnValue;
		}

		return returnValue;
	}

	// verify warning popup when Admit hw is in running state
	public boolean verifyWarningPopupWhenAdmitHWRunning(String warningMsg) {
		boolean returnValue = false;

		if (postUpdateChecksDialog.titleText.getText().equals("Post update checksSystem")) {
			Utility.log(spHelper.SUCCESS + " The title is correct actual title is:"
					+ postUpdateChecksDialog.titleText.getText() + "whereas the expected title is "
					+ "Post update checks" + " " + "System");
			returnValue = true;
		} else if (postUpdateChecksDialog.titleText.getText()
				.equals("Post update checks " + storeServConfig.systemName)) {
			Utility.log(spHelper.SUCCESS + " The title is correct actual title is :"
					+ postUpdateChecksDialog.titleText.getText() + "whereas the expected title is "
					+ "Post update checks" + " " + storeServConfig.systemName);
			returnValue = true;
		} else {
			Utility.log(spHelper.ERROR + "The title is incorrect");
			returnValue = false;
		}

		if (returnValue) {
			returnValue = Verify.logAndCompare(postUpdateChecksDialog.postChecksWarningText.exists(2),
					spHelper.SUCCESS + " Post update check warning exists",
					spHelper.ERROR + " Post update check warning does not exist");

			if (returnValue) {

				// A text mismatch makes the result false, but the Close button is still checked
				// below.
				returnValue = Verify.logAndCompare(
						postUpdateChecksDialog.postChecksWarningText.getText()
								.equals(warningMsg),
						spHelper.SUCCESS + "The warning message is displayed as expected",
						spHelper.ERROR + " Expected warning message is " + warningMsg
								+ " whereas the actual warning message is "
								+ postUpdateChecksDialog.postChecksWarningText.getText());

				boolean buttonPassed = Verify.verifyTrue("The 'Close' button exists",
						postUpdateChecksDialog.closeButton.exists(2));

				if (buttonPassed) {
					buttonPassed = Verify.logAndCompare(
							postUpdateChecksDialog.closeButton.isEnabled(),
							spHelper.SUCCESS + " The 'Close' button is enabled",
							spHelper.ERROR
									+ "The 'Close' button is disabled,Expected - Enabled");
				}

				// Close is clicked only if the text matched and the button exists and is enabled.
				returnValue = returnValue & buttonPassed;

				if (returnValue) {
					Utility.log("Clicking on close button");
					postUpdateChecksDialog.closeButton.click();
					Utility.sleep(5, TimeUnit.SECONDS);

					returnValue = Verify.logAndCompare(postUpdateChecksDialog.isClosed(),
							spHelper.SUCCESS + "Warning popup is closed successfully",
							spHelper.ERROR + "The warning popup is not closed successfully");

				}
			} else {
				// Returns early without closing when no warning text is shown; a wrong title also
				// returns false without closing.
				return false;
			}

		}

		return returnValue;

	}
}
