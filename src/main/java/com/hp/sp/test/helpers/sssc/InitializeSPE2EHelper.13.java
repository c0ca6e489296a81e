package com.hp.sp.test.helpers.sssc;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;

/**
 * Initialization-page scenarios for the remote-support toggles. Each method returns true only when
 * every step's check passed, and leaves the inherited returnValue holding that result.
 */
public class InitializeSPE2EHelper extends InitializeSPHelper {

	/**
	 * Static, so one instance is shared by all helpers. Here it only supplies the SUCCESS and
	 * ERROR log prefixes.
	 */
	static SPHelper spHelper = new SPHelper();
	ServiceProcessorConstants spConst = new ServiceProcessorConstants();

	/* This method is used to verify the
	 * 'Initialize Service Processor' Page 'HP remote support access' toggle button from Disabled to Enabled scenario 
	 * 1.Check whether 'Initialize new Service Processor' radio button exist in the default tab'.
	 * 2.Check whether 'Initialize new Service Processor' radio button is selected in the default tab'.
	 * 3.Fill the mandatory 'Time and Date', 'Credentials' and 'email notification' fields.
	 * 4.Click on the 'HP remote-support-access' toggle button to disable it, then click it again to enable it.
	 * 5.Click on initialize and open the service processor setup dialog.
	 */
	public boolean verifySPWithSupportDataAccessDisabledToEnabled() {
		Utility.log("This method is used to verify the 'Initialize Service Processor' Page with 'HP remote support access' "
				+ " Disabled to Enabled ");

		Utility.log(
				"Selecting 'Initialization Type' menu item from the drop down menu");
		initSPDialog.dialogMenu.selectItem("Setup Type");

		// Plain assignment, so any result left in returnValue by an earlier scenario is discarded.
		returnValue = Verify.logAndCompare(
				initSPDialog.initializationType.setupNewSPRadioButton.exists(2),
				spHelper.SUCCESS
						+ "The 'Initialize new Service Processor' radio button exists.",
				spHelper.ERROR
						+ "The 'Initialize new Service Processor' radio button does not exist.");

		if (returnValue) {
			returnValue = returnValue & Verify.logAndCompare(
					initSPDialog.initializationType.setupNewSPRadioButton
							.isSelected(),
					spHelper.SUCCESS
							+ "'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.",
					spHelper.ERROR
							+ "'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");
		}

		
		// The non-short-circuit & means each fill method runs and logs even after an earlier check
		// failed. Only the steps wrapped in if (returnValue) are skipped.
		returnValue = returnValue & Verify.logAndCompare(
				fillMandatoryTimeandDatefields(),
					spHelper.SUCCESS
							+ "Successfully filled mandatory 'Time and Date' fields",
					spHelper.ERROR
							+ "Failed in filling mandatory 'Time and Date' fields.");
				
		returnValue = returnValue & Verify.logAndCompare(
				fillMandatoryCredentialsFields(),
					spHelper.SUCCESS
							+ "Successfully filled mandatory 'Credentials' fields",
					spHelper.ERROR
							+ "Failed in filling mandatory 'Credentials' fields.");
		
		returnValue = returnValue & Verify.logAndCompare(
				fillMandatoryEmailNotificationFields(),
					spHelper.SUCCESS
							+ "Successfully filled mandatory 'email notification' fields",
					spHelper.ERROR
							+ "Failed in filling mandatory email notifications fields");
		
		
		// The toggle must start enabled. The disable-then-enable sequence below depends on this
		// starting state.
		if (returnValue) {
			returnValue = returnValue & Verify.logAndCompare(
					initSPDialog.supportSettingsSection.hpeRemoteSupportAccessButtonToggle
							.isToggleOn(),
					spHelper.SUCCESS
							+ "'HP Remote Support Access' toggle button Pass::Expected State-'Enabled' and Actual State-'Enabled'",
					spHelper.ERROR
							+ "'HP Remote Support Access' toggle button::Fail:Expected State-'Enabled' and Actual State-'Disabled'");
		}

		// Every click is guarded, so after any failure the toggle is left in whatever state it had
		// then.
		if (returnValue) {
			Utility.log(
					"Clicking on 'HP remote support access ' toggle button to disable it");
			initSPDialog.supportSettingsSection.hpeRemoteSupportAccessButtonToggle
					.click();
		}

		if (returnValue) {
			returnValue = returnValue & Verify.logAndCompare(
					!(initSPDialog.supportSettingsSection.hpeRemoteSupportAccessButtonToggle
							.isToggleOn()),
					spHelper.SUCCESS
							+ "'HP Remote Support Access' toggle button Pass::Expected State-'Disabled' and Actual State-'Disabled'",
					spHelper.ERROR
							+ "'HP Remote Support Access' toggle button::Fail:Expected State-'Disabled' and Actual State-'Enabled'");
		}

		if (returnValue) {
			Utility.log(
					"Clicking on 'HP remote support access 'toggle button to enable it");
			initSPDialog.supportSettingsSection.hpeRemoteSupportAccessButtonToggle
					.click();
		}

		// After two clicks the toggle should be back in its starting enabled state. This is the
		// net state passed on to initialization.
		if (returnValue) {
			returnValue = returnValue & Verify.logAndCompare(
					(initSPDialog.supportSettingsSection.hpeRemoteSupportAccessButtonToggle
							.isToggleOn()),
					spHelper.SUCCESS
							+ "'HP Remote Support Access' toggle button after clicking Pass::Expected State-'Enabled' and Actual State-'Enabled'",
					spHelper.ERROR
							+ "'HP Remote Support Access' toggle button after clicking ::Fail:Expected State-'Enabled' and Actual State-'Disabled'");
		}

		// Runs even when earlier checks failed, because & evaluates both sides. A failed run
		// therefore still tries to open the setup dialog.
		returnValue = returnValue & Verify.logAndCompare(
				clickInitializeAndOpenSPSetup(),
					spHelper.SUCCESS
							+ "Successfully opened service processor setup dialog ",
					spHelper.ERROR
							+ "Failed to open service processor setup dialog");

		

		return returnValue;
	}
	
	
	/* This method is used to verify the
	 * 'Initialize Service Processor' Page 'Send Support Data to HP'  toggle button from Enabled to Disabled scenario 
	 * 1.Check whether 'Initialize new Service Processor' radio button exist in the default tab'.
	 * 2.Check whether 'Initialize new Service Processor' radio button is selected in the default tab'.
	 * 3.Fill the mandatory 'Time and Date', 'Credentials' and 'email notification' fields.
	 * 4.Click on the 'Send support data to HP' toggle button to disable it. 
	 * 5.Click on initialize and open the service processor setup dialog.
	 */

	public boolean verifySPWithSendSupportDataToHPEnabledToDisabled() {

		Utility.log(
				"This method is used to verify the 'Initialize Service Processor' Page with 'Send Support Data to HP ' Enabled to Disabled");

		Utility.log(
				"Selecting 'Initialization Type' menu item from the drop down menu");
		initSPDialog.dialogMenu.selectItem("Setup Type");

		// Plain assignment, so any result left in returnValue by an earlier scenario is discarded.
		returnValue = Verify.logAndCompare(
				initSPDialog.initializationType.setupNewSPRadioButton.exists(2),
				spHelper.SUCCESS
						+ "The 'Initialize new Service Processor' radio button exists.",
				spHelper.ERROR
						+ "The 'Initialize new Service Processor' radio button does not exist.");

		if (returnValue) {
			returnValue = returnValue & Verify.logAndCompare(
					initSPDialog.initializationType.setupNewSPRadioButton
							.isSelected(),
					spHelper.SUCCESS
							+ "'Initialize new Service Processor' radio button::Pass::Expected state-'Selected' and Actual state-'Selected'.",
					spHelper.ERROR
							+ "'Initialize new Service Processor' radio button-Fail::Expected state-'Selected' and Actual state-'Unselected'");
		}

		// The non-short-circuit & means each fill method runs and logs even after an earlier check
		// failed.
		returnValue = returnValue & Verify.logAndCompare(
				fillMandatoryTimeandDatefields(),
					spHelper.SUCCESS
							+ "Successfully filled mandatory 'Time and Date' fields",
					spHelper.ERROR
							+ "Failed in filling mandatory 'Time and Date' fields.");
				
		returnValue = returnValue & Verify.logAndCompare(
				fillMandatoryCredentialsFields(),
					spHelper.SUCCESS
							+ "Successfully filled mandatory 'Credentials' fields",
					spHelper.ERROR
							+ "Failed in filling mandatory 'Credentials' fields.");
		
		returnValue = returnValue & Verify.logAndCompare(
				fillMandatoryEmailNotificationFields(),
					spHelper.SUCCESS
							+ "Successfully filled mandatory 'email notification' fields",
					spHelper.ERROR
							+ "Failed in filling mandatory email notifications fields");
		
		// The toggle must start enabled for the single click below to disable it.
		if (returnValue) {
			returnValue = returnValue & Verify.logAndCompare(
					initSPDialog.supportSettingsSection.sendSupportDataToHPEButtonToggle
							.isToggleOn(),
					spHelper.SUCCESS
							+ "'Send Support data to HP' toggle button Pass::Expected State-'Enabled' and Actual State-'Enabled'",
					spHelper.ERROR
							+ "'Send Support data to HP' toggle button::Fail:Expected State-'Enabled' and Actual State-'Disabled'");
		}

		if (returnValue) {
			// The dialog is switched to 'Credentials' before the click, so the toggle is clicked
			// with that item selected. Moving this line changes which page is showing when the
			// click happens.
			initSPDialog.dialogMenu.selectItem("Credentials");
			Utility.log(
					"Clicking on 'Send support data to HP' toggle button to disable it");
			initSPDialog.supportSettingsSection.sendSupportDataToHPEButtonToggle
					.click();
		}

		if (returnValue) {
			returnValue = returnValue & Verify.logAndCompare(
					!(initSPDialog.supportSettingsSection.sendSupportDataToHPEButtonToggle
							.isToggleOn()),
					spHelper.SUCCESS
							+ "'Send Support data to HP' toggle button after clicking Pass::Expected State-'Disabled' and Actual State-'Disabled'",
					spHelper.ERROR
							+ "'Send Support data to HP' toggle button after clicking::Fail:Expected State-'Disabled' and Actual State-'Enabled'");
		}

		// Initialization proceeds with support data disabled. Like the fills, this runs even after
		// an earlier failure because & evaluates both sides.
		returnValue = returnValue & Verify.logAndCompare(
				clickInitializeAndOpenSPSetup(),
					spHelper.SUCCESS
							+ "Successfully opened service processor setup dialog ",
					spHelper.ERROR
							+ "Failed to open service processor setup dialog");

		

		return returnValue;
		
	}
	
	

}
