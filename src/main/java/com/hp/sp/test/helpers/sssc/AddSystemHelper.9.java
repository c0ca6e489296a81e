package com.hp.sp.test.helpers.sssc;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs.AddSystemDialog;

public class AddSystemHelper {
    private static String SUCCESS = "SUCCESS - ";
    private static String ERROR = "\tERROR - ";
    private AddSystemDialog addDialog = systemsPanel.addSystemDialog;
    static SPHelper spHelper = new SPHelper();

    /**
     * Selects the "Set manually" date and time option of the add-system dialog and verifies
     * the "Use Service Processor date and time" check box and the date and time controls.
     *
     * @param isSPChecked when true, verifies the controls with the service processor check box
     * checked; when false, unchecks it and sets the current date and time.
     *
     * @return true if the verifications pass, false otherwise
     */
    public boolean verifyManualDateAndTimeSettings(boolean isSPChecked) {
        boolean result = false;
        String message = "Set manually radio button exists";
        // The assignment inside the condition makes the radio-button check the starting result. If
        // the button is missing, the method returns false without touching any other control.
        if (result = Verify.verifyTrue(SUCCESS + message,
                addDialog.setManuallyRadioButton.exists(2))) {
            // Select only when not already selected, so an existing selection is left as it is.
            if (!addDialog.setManuallyRadioButton.isSelected()){
                addDialog.setManuallyRadioButton.select();
            }
            message = "Use Service Processor date and time check box exists ";
            result &= Verify.verifyTrue(SUCCESS + message,
                    addDialog.useSPSettingsCheckBox.exists());
            // The default state is read before either branch changes the check box. Moving this
            // after the uncheck below would always report it unchecked.
            boolean verification = addDialog.useSPSettingsCheckBox.isChecked();
            message = spHelper.SUCCESS + "The Use Service Processor date and time check box is enabled by default";
            String errorMsg = spHelper.ERROR + "The Use Service Processor date and time check box is not enabled by default . Actual: Enabled " +
                    "Found: Disabled";
            result &= Verify.logAndCompare(verification, message, errorMsg);
            if (isSPChecked) {
                Utility.log("Verify the current time and date text is non editable when the use service processor cheek box is checked.");
                // With the service processor option checked, the date picker is expected to be
                // absent and only read-only text shown.
                verification = !addDialog.datePickTextField.exists();
                message = spHelper.SUCCESS + "The current time and date picker text field does not exist when the use " +
                        "Service Processor date and time check box is checked";
                errorMsg = spHelper.ERROR + "The current time and date picker text field exist when the use " +
                        "Service Processor date and time check box is checked";
                result = Verify.logAndCompare(verification, message, errorMsg);
                verification = addDialog.currentTimeDateText.exists();
                message = spHelper.SUCCESS + "The current time and date uneditable text exist when the use " +
                        "Service Processor date and time check box is checked";
                errorMsg = spHelper.ERROR + "The current time and date uneditable text does not exist when the use " +
                        "Service Processor date and time check box is checked";
                result &= Verify.logAndCompare(verification, message, errorMsg);
            } else {
                Utility.log("Un check the use service processor check box");
                addDialog.useSPSettingsCheckBox.uncheck();
                verification = !addDialog.useSPSettingsCheckBox.isChecked();
                message = spHelper.SUCCESS + "The Use Service Processor date and time check box is unchecked.";
                errorMsg = spHelper.ERROR + "The Use Service Processor date and time check box is checked . Actual: unchecked " +
                        "Found: checked";
                result = Verify.logAndCompare(verification, message, errorMsg);
                // The date and time are set only when the check box is confirmed unchecked.
                if (result){
                    Utility.log("Setting the Current Date and Time");
                    // The field is cleared first. Then the popup's Now and Done buttons fill in
                    // and confirm the current date and time.
                    addDialog.datePickTextField.clearText();
                    addDialog.timeAndDatePopup.nowButton.click();
                    addDialog.timeAndDatePopup.doneButton.click();
                }
            }
        }
        return result;
    }

}
