package com.hp.sp.test.helpers.sssc;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.EditSPDialog;

import java.util.concurrent.TimeUnit;

/**
 * Every method here writes the shared returnValue field, so a call overwrites the result of the
 * previous one on the same instance.
 */
public class EditSPDialogHelper
{

	SPHelper spHelper = new SPHelper();
	/**
	 * Starts false. verifyDefaultItemInSelectorMenu returns it untouched, so on a fresh instance
	 * that method returns false.
	 */
	boolean returnValue = false;

	/**
	 * Method to verify the Title of the Edit SP Dialog Window by comparing it
	 * with the given title
	 * 
	 * @param expectedGeneralEditSettingTitle
	 *            - The expected title of the Edit SP Dialog Window
	 * @return true, if Title of the window matches with the expected title,
	 *         else false
	 */
	public boolean verifyEditDialogTitle(
			String expectedGeneralEditSettingTitle)
	{

		Utility.log("Getting the title of the Edit Dialog window");
		String actualGeneralEditSettingTitle = ((EditSPDialog) SPHelper.panel.editSPDialog).titleText.getText();

		returnValue = Verify
				.logAndCompare(
						actualGeneralEditSettingTitle
						.equals(expectedGeneralEditSettingTitle),
						"The title of the edit dialog window is same of the expected title of the dialog window i.e. "
								+ expectedGeneralEditSettingTitle,
								"The actual title of the edit dialog window is "
										+ actualGeneralEditSettingTitle
										+ " whereas expected title was "
										+ expectedGeneralEditSettingTitle);

		return returnValue;
	}

	/**
	 * Method to close the Edit SP Dialog Window.
	 * 
	 * @return true, if the Edit SP dialog window gets closed successfully, else
	 *         false.
	 */
	public boolean closeEditDialog()
	{

		returnValue = Verify
				.logAndCompare(SPHelper.panel.editSPDialog.isAvailable(),
						"The dialog window exists, hence clicking on Cancel button.",
						"The dialog window doesn't exists.");
		// Cancel is looked up only when the dialog is available. Otherwise the method returns
		// false without clicking anything.
		if (returnValue)
		{

			returnValue = Verify.logAndCompare(SPHelper.panel.editSPDialog.cancelButton
					.exists(), "The cancel button exists.",
					"The cancel button doesn't exists.");
			if (returnValue)
			{
				SPHelper.panel.editSPDialog.cancelButton.click();
				Utility.log("The cancel button is clicked, hence closing the Edit Dialog Window.");
				// The final result reports whether the dialog closed after the click, not whether
				// the click happened.
				returnValue = Verify.logAndCompare(
						SPHelper.panel.editSPDialog.isClosed(),
						"The Edit Service Processor Dialog Window doesn't exists",
						"The Edit Service Processor Dialog Window exists");
			}
		}

		return returnValue;
	}

	/**
	 * Method to check whether the default selection of the selector menu just
	 * below the title of the service processor panel is the given item, and to
	 * select it if it is not.
	 * 
	 * @param expectedOverviewSelector
	 *            - The selected text from the selector menu
	 * @return the current value of returnValue, which this method does not
	 *         change
	 */
	public boolean verifyDefaultItemInSelectorMenu(
			String expectedOverviewSelector)
	{

		// The selection made in the else branch is not checked afterwards, and neither branch
		// changes the returned value.
		if (SPHelper.panel.selectorMenu.selectedText().equals(
				expectedOverviewSelector))
		{
			Utility.log("The default selection of selector menu of landing page is "
					+ expectedOverviewSelector);
		}
		else
		{
			Utility.log("The default selection is not "
					+ expectedOverviewSelector + ", hence selecting it");
			SPHelper.panel.selectorMenu.selectItem(expectedOverviewSelector);
			Utility.log("Overview is selected.");
		}

		return returnValue;

	}

	/**
	 * Method to verify selected item in the selector menu
	 * 
	 * @param actualSelectedText
	 *            - The actual selected text in the drop-down list menu
	 * @param expectedSelectedText
	 *            - The expected selected text in the drop-down list menu
	 * @return true, if the actual selected text matches with the expected
	 *         selected text, else false
	 */
	public boolean verifySelectedItemInSelectorMenu(
			String actualSelectedText, String expectedSelectedText)
	{

		// A null actualSelectedText throws NullPointerException here instead of giving false.
		returnValue = Verify
				.logAndCompare(
						actualSelectedText.equals(expectedSelectedText),
						SPHelper.SUCCESS
						+ "The selected text from the drop-down is "
						+ expectedSelectedText,
						"The actual selected text from the drop-down is "
								+ actualSelectedText
								+ " whereas the expected selected text was "
								+ expectedSelectedText);

		return returnValue;

	}

	/**
	 * Navigate to Edit SP Dialog Window and verify appearing of the dialog
	 * window
	 * 
	 * @return true, if Edit SP Dialog Window appears, else false.
	 */
	public boolean navigateToEditSPDialog()
	{

		Utility.log("Navigating to Service Processor panel.");
		spHelper.navigateToServiceProcessorPanel();

		// && short-circuits, so when the menu is not found within 2 seconds, isEnabled is neither
		// called nor logged.
		returnValue = Verify.verifyTrue("Actions menu exists", SPHelper.panel.actionsMenu.exists(2)) && Verify.verifyTrue(
				"The Actions menu is enabled", SPHelper.panel.actionsMenu
				.isEnabled());
		if (returnValue)
		{
			if (SPHelper.panel.actionsMenu.containsMenuItem(
					"Edit SP configuration"))
			{
				SPHelper.panel.actionsMenu.selectItem(
						"Edit SP configuration");
				// The dialog check runs only after this fixed 5-second wait, and it then allows 2
				// more seconds.
				Utility.sleep(5L, TimeUnit.SECONDS);
				Utility.log("Edit SP configuration item is selected from the actions menu.");

				returnValue = Verify.logAndCompare(SSMCGlobals.sssc.service.serviceProcessor.editSPDialog
						.isAvailable(2), "Edit SP Dialog Window exists.",
						"Edit SP Dialog Window doesn't exists.");
				// This second wait runs even when the dialog was not found. Per the log text, it
				// lets the IP address finish loading.
				Utility.log("Waiting for 5 seconds as IP address tooks more time to load");
				Utility.sleep(5L, TimeUnit.SECONDS);

			}
			else
			{
				// Records a test failure as well as returning false.
				Utility.logTestFail("Edit item is not available in actions menu.");
				returnValue = false;

			}
		}

		return returnValue;
	}

	/**
	 * Opens the Edit SP Dialog window from the actions menu and verifies that
	 * it appears
	 * 
	 * @return true, if the actions menu offers the edit item and the Edit SP
	 *         Dialog window appears, else false
	 */
	public boolean verifyTimezoneAndDateEditUsingNTP(String validNTP,
			String validNTP1, String validNTP2)
	{

		// Navigate to Edit SP dialog
		returnValue = Verify.verifyTrue("Actions menu exists", SPHelper.panel.actionsMenu.exists(2)) && Verify.verifyTrue(
				"The Actions menu is enabled", SPHelper.panel.actionsMenu
				.isEnabled());

		// &= does not short-circuit, so containsMenuItem is called and logged even when the menu
		// check already failed. There is no navigation step, so the Service Processor panel must
		// already be open.
		returnValue &= Verify.logAndCompare(
				SPHelper.panel.actionsMenu.containsMenuItem(
						"Edit SP configuration"),
				"Edit item is available in actions menu.",
				"Expected- Edit item is available in actions menu., Actual- Edit item is not available in actions menu.");
		if (returnValue)
		{

			SPHelper.panel.actionsMenu
			.selectItem("Edit SP configuration");
			Utility.log("Edit SP configuration item is selected from the actions menu.");

			returnValue = Verify.logAndCompare(SSMCGlobals.sssc.service.serviceProcessor.editSPDialog
					.isAvailable(2), "Edit SP Dialog Window exists.",
					"Edit SP Dialog Window doesn't exists.");
		}

		return returnValue;
	}

}
