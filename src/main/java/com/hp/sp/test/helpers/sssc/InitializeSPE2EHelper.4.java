package com.hp.sp.test.helpers.sssc;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;

import java.util.concurrent.TimeUnit;

/**
 * These are the helper methods to accomplish service processor action to fill
 * setup Screen fields, select setup type, setup network, insight connect option
 * 
 */
public class InitializeSPE2EHelper extends InitializeSPHelper {
	static SPHelper spHelper = new SPHelper();
	ServiceProcessorConstants spConst = new ServiceProcessorConstants();

	/**
	 * Method to fill mandatory fields in the service processor setup screen.
	 * 
	 * @param isDnsEnabled
	 *            true to fill the mandatory DNS values, false to disable DNS
	 * @return true if all steps succeeded
	 */
	public boolean fillSetupSPMandatoryDetails(boolean isDnsEnabled) {

		// The fixed five-second pause comes before the short availability check, so the dialog has
		// time to render before isAvailable is asked.
		Utility.sleep(5, TimeUnit.SECONDS);
		// returnValue is a shared field, not a local, so its value carries over between calls.
		// Each method therefore assigns it before combining anything into it.
		returnValue = SSMCGlobals.sssc.setupSPScreen.initializeSPDialog
				.isAvailable(2);
		returnValue = Verify.logAndCompare(returnValue, SPHelper.SUCCESS +
				"SP Setup screen is available", SPHelper.ERROR +
				"SP Setup screen is not available");
		// If the setup screen never appears, none of the fields are touched and false is returned
		// at once.
		if (returnValue) {

			Utility.log("This method is used to verify the initializeSPButton Service processor with full duplex enabled ");

			// Select & verify 'Initialization Type' menu item from the drop
			// down menu
			Utility.log("Selecting 'Initialization Type' menu item from the drop down menu");
			initSPDialog.dialogMenu
					.selectItem("Setup Type");

			// Verify the 'Initialize new Service Processor' radio button
			returnValue = Verify.logAndCompare(
					initSPDialog.initializationType.setupNewSPRadioButton
							.exists(2), SPHelper.SUCCESS +
							"The 'Initialize new Service Processor' radio button exists.",
					SPHelper.ERROR +
							"The 'Initialize new Service Processor' radio button does not exist.");

			// Selection state is read only when the radio button was found. Plain assignment is
			// enough here because returnValue is already true inside this branch.
			if (returnValue) {
				returnValue = Verify
						.logAndCompare(
								initSPDialog.initializationType.setupNewSPRadioButton
										.isSelected(),
								SPHelper.SUCCESS +
										"'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.",
								SPHelper.ERROR +
										"'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");
			}

			// Fill/Verify all the mandatory fields of 'DNS Settings' tab.
			if (isDnsEnabled) {
				// The non-short-circuit & makes the fill method on the right run even after an
				// earlier check failed, so every section is still attempted and every failure is
				// logged. The result is true only if every step passed.
				returnValue = returnValue
						& Verify.logAndCompare(
								fillMandatoryDNSValues(),
								SPHelper.SUCCESS + "Successfully filled mandatory DNS values",
								SPHelper.ERROR + "Failed in filling mandatory DNS values.");
			} else {
				returnValue = returnValue
						& Verify.logAndCompare(disableDNS(), SPHelper.SUCCESS +
								"DNS disabled successfully", SPHelper.ERROR +
								"Failed in disabling DNS");
			}

			// Fill/Verify all the mandatory fields of 'Time and Date' tab.
			returnValue = returnValue
					& Verify.logAndCompare(fillMandatoryTimeandDatefields(), SPHelper.SUCCESS +
							"Successfully filled mandatory 'Time and Date' fields", SPHelper.ERROR +
							"Failed in filling mandatory 'Time and Date' fields.");
			returnValue = returnValue
					& Verify.logAndCompare(fillMandatoryCredentialsFields(), SPHelper.SUCCESS +
							"Successfully filled mandatory 'Credentials' fields", SPHelper.ERROR +
							"Failed in filling mandatory 'Credentials' fields.");
			returnValue = returnValue
					& Verify.logAndCompare(fillMandatoryEmailNotificationFields(), SPHelper.SUCCESS +
							"Successfully filled mandatory 'email notification' fields", SPHelper.ERROR +
							"Failed in filling mandatory email notifications fields");
			returnValue = returnValue
					& Verify.logAndCompare(clickInitializeAndOpenSPSetup(),
							SPHelper.SUCCESS + "Successfully opened service processor setup dialog ",
							SPHelper.ERROR + "Failed to open service processor setup dialog");
		}

		return returnValue;
	}

	/**
	 * Method to verify Initialize Service Processor with Hpe Insight Connect
	 * Collection Server enabled.
	 * 
	 * @return true if all steps succeeded
	 */
	public boolean verifySPWithInsightConnectServerEnabled() {

		Utility.log("This method is used to verify the 'Initialize Service Processor' Page with 'Insight Connect Collection Server' Enabled ");

		// Select & verify 'Initialization Type' menu item from the drop down
		// menu
		Utility.log("Selecting 'Initialization Type' menu item from the drop down menu");
		initSPDialog.dialogMenu
				.selectItem("Setup Type");

		// Verify the 'Initialize new Service Processor' radio button
		returnValue = Verify.logAndCompare(
				initSPDialog.initializationType.setupNewSPRadioButton
						.exists(2), SPHelper.SUCCESS +
						"The 'Initialize new Service Processor' radio button exists.",
				SPHelper.ERROR +
						"The 'Initialize new Service Processor' radio button does not exist.");

		if (returnValue) {
			returnValue = returnValue
					& Verify
							.logAndCompare(
									initSPDialog.initializationType.setupNewSPRadioButton
											.isSelected(),
									SPHelper.SUCCESS +
											"'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.",
									SPHelper.ERROR +
											"'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");
		}

		// Fill all the mandatory fields of 'Time and Date' tab.
		returnValue = returnValue
				& Verify.logAndCompare(fillMandatoryTimeandDatefields(),
						"Successfully filled mandatory 'Time and Date' fields", SPHelper.ERROR +
						"Failed in filling mandatory 'Time and Date' fields.");
		returnValue = returnValue
				& Verify.logAndCompare(fillMandatoryCredentialsFields(),
						"Successfully filled mandatory 'Credentials' fields", SPHelper.ERROR +
						"Failed in filling mandatory 'Credentials' fields.");
		returnValue = returnValue
				& Verify.logAndCompare(fillMandatoryEmailNotificationFields(),
						"Successfully filled mandatory 'email notification' fields", SPHelper.ERROR +
						"Failed in filling mandatory email notifications fields");

		// Verification on 'Axeda' and 'HPE Insight Connect Collection Server'
		returnValue = returnValue
				& Verify.logAndCompare(initSPDialog.supportSettingsSection.axedaRadioButton
						.exists(2), SPHelper.SUCCESS +
						"Axeda radio button exists.", SPHelper.ERROR +
						"Axeda radio button does not exist.");

		if (returnValue) {
			// Axeda being the default is checked indirectly: the Insight Connect radio button must
			// not be selected yet.
			returnValue = returnValue
					& Verify
							.logAndCompare(
									!initSPDialog.supportSettingsSection.hpeInsightConnectRadioButton
											.isSelected(),
									SPHelper.SUCCESS +
											"'Axeda' radio button::Pass:Expected state-'Selected' and Actual State-'Selected'",
									SPHelper.ERROR +
											"'Axeda' radio button::Fail:Expected state-'Selected' and Actual State-'Unselected'");

			if (returnValue) {
				returnValue = returnValue
						& Verify
								.logAndCompare(
										initSPDialog.supportSettingsSection.hpeInsightConnectRadioButton
												.exists(2),
										SPHelper.SUCCESS +
												"Insight HP radio button exists", SPHelper.ERROR +
												"Insight HP radio button does not exist");
				// Insight Connect is selected only when every earlier support-settings check
				// passed. Otherwise the dialog keeps its default option.
				if (returnValue) {
					Utility.log("Selecting the HP insight radio button");
					initSPDialog.supportSettingsSection.hpeInsightConnectRadioButton
							.select();
				}
			}
		}

		// Because of &, Initialize is clicked and the setup dialog opened even when earlier steps
		// failed. The failure still shows in the returned value.
		returnValue = returnValue
				& Verify.logAndCompare(clickInitializeAndOpenSPSetup(),
						SPHelper.SUCCESS + "Successfully opened service processor setup dialog ",
						SPHelper.ERROR + "Failed to open service processor setup dialog");

		return returnValue;
	}

	/**
	 * Method to verify initialize service processor with half duplex enabled. -
	 * This test method will cover the following: 1. Verify the Initialize
	 * Service Processor Page with 'Duplex' option chooses 'Half' from
	 * Menu item and 'Speed' option chooses '100Mb/s' from Menu item
	 * 
	 * 
	 * @return returnValue - true if all steps succeeded.
	 */
	public boolean verifyInitSPWithHalfDuplexEnabled() {
		Utility.log("This method is used to verify the initializeSPButton Service processor with half duplex enabled ");

		// Fill all the mandatory fields of 'Networks' tab
		returnValue = checkMandatoryNetworkFields();
		// The network-fields result is logged first, then the speed and duplex checks are combined
		// into it with &.
		returnValue = Verify
				.logAndCompare(returnValue, "Successfully filled mandatory 'Network' fields.", SPHelper.ERROR +
						"Failed in filling mandatory 'Network' fields.");

		// Select & verify 'Network Speed' Menu item from the drop down menu
		returnValue = returnValue
				& Verify.logAndCompare(spNetworkDialog.networkSpeedMenu
						.exists(2), SPHelper.SUCCESS +
						"Network Speed Menu exists", SPHelper.ERROR +
						"Network Speed Menu does not exists");
		// 100Mb/s is chosen only when the speed menu exists. The duplex check below still runs
		// either way.
		if (returnValue) {
			spNetworkDialog.networkSpeedMenu.selectItem("100Mb/s");
			// The menu's actual text is logged after selecting, so the log shows what the menu
			// holds rather than what was requested.
			Utility.log("The selected Network Speed is:" +
					spNetworkDialog.networkSpeedMenu.selectedText());
		}

		// Select & verify 'Duplex' Menu item from the drop down menu
		returnValue = returnValue
				& Verify.logAndCompare(
						spNetworkDialog.duplexMenu.exists(2), SPHelper.SUCCESS +
								"Duplex Menu exists", SPHelper.ERROR +
								"Duplex Menu does not exist");
		if (returnValue) {
			Utility.log("Selecting half duplex menu item from the drop down menu");
			// Half duplex is paired with the 100Mb/s speed chosen above, as the method comment
			// describes.
			spNetworkDialog.duplexMenu.selectItem("Half");

			Utility.log("The selected duplex mode is:" +
					spNetworkDialog.duplexMenu.selectedText());
		}

		// OK is clicked even when a menu was missing, so the network dialog is always closed out.
		// Any earlier failure still makes the result false.
		returnValue = returnValue
				& Verify.logAndCompare(clickOKAndCheckInitializeSpNetworkDialogStatus(),
						SPHelper.SUCCESS + "Successfully opened service processor setup dialog ",
						SPHelper.ERROR + "Failed to open service processor setup dialog");

		return returnValue;

	}

}
