package com.hp.tpd.test.ui.helpers;

import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.Globals;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Assert;

/**
 * Static helpers that drive the SSMC web UI through Globals.ssmc. Each method assumes a particular
 * screen is already shown. Most methods report problems by returning false, but some steps in
 * register3PAR, isCertificateNeeded and the dialog-close waits call Assert.fail. Assert.fail
 * throws AssertionError and ends the test instead of returning.
 */
public class SSMCConsoleHelper {

    /**
     * Selects which row of the capacity settings, each with a unit dropdown and a decimals
     * dropdown, changeUnitDisplay edits.
     */
    public enum CAPACITYUNITDISPLAY {
        SYSTEM,
        DISKS,
        CPGS,
        VOLUMES,
        HOSTS,
        FILES
    }

    public enum DATETIMEDISPLAYFORMAT {
        SHORTDISPLAY,
        LONGDISPLAY
    }

    public enum TABLEDISPLAYFORMAT {
        HEADER,
        CELL
    }

    /**
     * NONE keeps the current size unit; changeUnit makes no selection for it.
     */
    public enum UNIT {
        NONE,
        PIB,
        TIB,
        GIB,
        MIB
    }

    /**
     * NONE selects the "0" item. It does not leave the decimals dropdown unchanged.
     */
    public enum DECIMALS {
        NONE,
        ONEDECIMAL,
        TWODECIMAL
    }

    /**
     * Each value maps to its own radio button in the settings dialog.
     */
    public enum WWNFORMAT {
        WWNFORMAT1, // Example - 00:00:00:00:00:00:00:00
        WWNFORMAT2, // Example - 00-00-00-00-00-00-00-00
        WWNFORMAT3, // Example - 0000:0000:0000:0000
        WWNFORMAT4  // Example - 0000-0000-0000-0000
    }

    /**
     * This method logs into the Storage System Management Console as directed by the parameters.
     *
     * @param  username is the login user name
     * @param  password is the login password
     *
     * @return true if login into the SSMC console successful, false if login into the SSMC console was unsuccessful.
     */
    public static boolean login(String username, String password) {
        //
        // Note:  Assume the Log in screen is shown.
        //
        boolean returnValue = true;

        Utility.log("Log into SSMC management console.");

        // Login to the SSMC.
        returnValue = loginToSSMC(username, password, false);

        return returnValue;
    }

    /**
     * This method logs into the Storage System Management Console Administrator Console only.
     *
     * @param username is the login user name
     * @param password is the login password
     *
     * @return true if login into the SSMC Administrator console successful, false if login into the SSMC console was
     *         unsuccessful.
     */
    public static boolean loginAsAdmin(String username, String password) {
        //
        // Note:  Assume the Log in screen is shown.
        //
        boolean returnValue = true;

        Utility.log("Log into SSMC Administrator Console to register hardware.");

        // Login to the SSMC.
        returnValue = loginToSSMC(username, password, true);

        return returnValue;
    }

    /**
     * Routine used to login to the SSMC.
     *
     * @param username is the login user name
     * @param password is the login password
     * @param addingSystems should be set to true if only looking to add systems (i.e. skip the dashboard check)
     *
     * @return true on success, false on failure
     */
    private static boolean loginToSSMC(String username, String password, boolean addingSystems) {
        boolean returnValue = true;


        if (Globals.ssmc.logInScreen.usernameTextField.exists()) {
            Utility.log("");
            Utility.log("Entering the username '" + username + "' in the Log In screen.");
            Globals.ssmc.logInScreen.usernameTextField.clearText();
            Globals.ssmc.logInScreen.usernameTextField.setText(username);
        } else {
            Utility.warning("The username text field on the Log In screen does not appear to exist.");
            returnValue = false;
        }


        if (returnValue) {
            if (Globals.ssmc.logInScreen.passwordTextField.exists()) {
                Utility.log("");
                Utility.log("Entering the password in the Log In screen.");
                Globals.ssmc.logInScreen.passwordTextField.clearText();
                Globals.ssmc.logInScreen.passwordTextField.setText(password);
            } else {
                Utility.warning("The password text field on the Log In screen does not appear to exist.");
                returnValue = false;
            }
        }

        if (returnValue) {
            if (Globals.ssmc.logInScreen.logInButton.exists()) {
                if (Globals.ssmc.logInScreen.logInButton.isEnabled()) {
                    Utility.log("");
                    Utility.log("Clicking the Log In button.");
                    Globals.ssmc.logInScreen.logInButton.click();
                } else {
                    // A disabled Log In button only logs a warning. returnValue stays true, so the
                    // outcome is then decided by the Administrator Console or dashboard
                    // availability check below.
                    Utility.warning("The Log In button on the Log In screen is not enabled.");
                }
            } else {
                Utility.warning("The Log In button on the Log In screen does not appear to exist.");
                returnValue = false;
            }
        }

        if (returnValue) {

            if (addingSystems) { // Only the Administrator Console is needed when just adding systems
                // In the admin flow only the Administrator Console is required; otherwise the
                // dashboard must become available. Either check failing turns the whole login into
                // false.
                if (!Globals.ssmc.adminConsoleScreen.isAvailable()) { returnValue = false;
                    Utility.warning("The Administrator Console page does not appear to be available.");
                }
            } else { // wait for the dashboard before continuing on
                 if (!Globals.ssmc.overview.dashboard.isAvailable()) {
                returnValue = false;
                Utility.warning("The SSMC console does not appear to be available.");
                 }
               }
         }
        return returnValue;
    }

    /**
     * This method logs into the Storage System Management Console.
     *
     * @param username is the login user name
     * @param password is the login password
     *
     * @return true if login into the SSMC Administrator console successful, false if login into the SSMC console was
     *         unsuccessful.
     */
    public static boolean loginToAdminConsole(String username, String password) {
        //
        // Note:  Assume the Log in screen is shown.
        //
        boolean returnValue = true;
        String temp = "";

        if (Globals.ssmc.adminConsoleScreen.usernameTextField.exists()) {
            temp = Globals.ssmc.adminConsoleScreen.usernameTextField.getText();
            // The username field here is read-only, so its text must already equal username
            // exactly, case-sensitively. On a mismatch nothing is typed and the remaining steps
            // are skipped.
            if (temp.equals(username)) {
                Utility.log("");
                Utility.log("Username currently shows: '" + temp + "'.");
            } else {
                Utility.warning("Expected the username textfield to be '" + username + "', but it was '" + temp
                        + "'.  " + "Since this is a readonly textfield, unable to log in to the Administrator Console.");
                returnValue = false;
            }
        } else {
            Utility.warning("The username text field on the Log In screen does not appear to exist.");
            returnValue = false;
        }

        if (returnValue) {
            if (Globals.ssmc.adminConsoleScreen.passwordTextField.exists()) {
                Utility.log("");
                Utility.log("Entering the password in the Log In screen.");
                Globals.ssmc.adminConsoleScreen.passwordTextField.clearText();
                Globals.ssmc.adminConsoleScreen.passwordTextField.setText(password);
            } else {
                Utility.warning("The password text field on the Log In screen does not appear to exist.");
                returnValue = false;
            }
        }

        if (returnValue) {
            if (Globals.ssmc.adminConsoleScreen.logInButton.exists()) {
                if (Globals.ssmc.adminConsoleScreen.logInButton.isEnabled()) {
                    Utility.log("");
                    Utility.log("Clicking the Log In button.");
                    Globals.ssmc.adminConsoleScreen.logInButton.click();
                } else {
                    Utility.warning("The Log In button on the Log In screen is not enabled.");
                }
            } else {
                Utility.warning("The Log In button on the Log In screen does not appear to exist.");
                returnValue = false;
            }
        }

        if (returnValue) {
            if (!Globals.ssmc.adminConsoleScreen.isAvailable()) {
                Utility.warning("The Storage System Connections page does not appear to be available.");
                returnValue = false;
            }
        }
        return returnValue;
    }

    /**
     * This method logs out of the Storage System Management Console.
     *
     * @return true if logout of the SSMC successful, false if it was unsuccessful.
     */
    public static boolean logout() {
        //
        // Note:  Assume the SSMC is shown.
        //
        boolean returnValue = true;

        Utility.log("Logout of SSMC management console.");

        // 1.  Verify the User Button Icon exists then click the User Button Icon.
        if (Globals.ssmc.userButton.exists()) {
            Utility.log("");
            Utility.log("Click the User button icon in the SSMC Console screen.");
            Globals.ssmc.userButton.click();
        } else {
            Utility.warning("The userbutton icon doesn't appear in the SSMC Console screen");
            returnValue = false;
        }

        // 2.  Verify the logout popup appears then click the Logout button.
        if (returnValue) {
            Utility.log("");
            Utility.log("Verify logout popup appears");
            if (Globals.ssmc.logOutPopup.isDisplayed()) {
                Utility.log("");
                Utility.log("   SUCCESS - Logout Popup is displayed");
                Utility.log("");
                Utility.log("Click the logout button");
                Globals.ssmc.logOutPopup.logOutButton.click();
            } else {
                Utility.warning("   ERROR - The Logout popup does not appear");
                returnValue = false;
            }
        }

        // 3.  Verify the log in screen appears.
        if (returnValue) {
            Utility.log("");
            Utility.log("Verify login screen appears");

            if (Globals.ssmc.logInScreen.isAvailable()) {
                Utility.log("");
                Utility.log("SUCCESS - Logged out successfully and log in screen appears");
            } else {
                Utility.warning("ERROR - Logged out failed");
                returnValue = false;
            }
        }

        return returnValue;
    }

    /**
     * This method change the Date/Time display format.
     *
     * @param timeFormat is the enumerated value for the Date Time display is to be changed to
     *
     * @return true if display format is changed successfully, false if it was unsuccessful.
     */
    public static boolean changeDateAndTimeDisplay(DATETIMEDISPLAYFORMAT timeFormat) {
        // A null timeFormat throws NullPointerException at the switch. The same holds for the enum
        // parameters of the other change methods, changeUnit and changeDecimals.
        boolean result = true;

        // 1. Click the Global Settings button.
        Utility.log("");
        Utility.log("Open the Global Settings Dialog window");
        Globals.ssmc.settingsButton.click();

        // 2. Verify the Global Settings Dialog window is displayed
        if (!Globals.ssmc.settingsDialog.isDisplayed()) {
            Utility.log("");
            Utility.warning("   ERROR-Global Setting window is not displayed");
            result = false;
        } else {


            Utility.log("");
            Utility.log("   SUCCESS-Global Settings Dialog window is opened");

            // 3. Select the appropriate Date/Time format

            switch (timeFormat) {
                case SHORTDISPLAY:

                    Utility.log("");
                    Utility.log("Select the 'Short Display' time format");
                    Globals.ssmc.settingsDialog.shortDisplayRadioButton.select();

                    if (Globals.ssmc.settingsDialog.shortDisplayRadioButton.isSelected()) {
                        Utility.log("");
                        Utility.log("   SUCCESS - Short Display Time format is Selected");
                    } else {
                        Utility.log("");
                        Utility.warning("   ERROR! Short Display Time Format is not selected");
                        result = false;
                    }
                    break;

                case LONGDISPLAY:

                    Utility.log("");
                    Utility.log("Select the 'Long Display' time format");
                    Globals.ssmc.settingsDialog.longDisplayRadioButton.select();

                    if (Globals.ssmc.settingsDialog.longDisplayRadioButton.isSelected()) {
                        Utility.log("");
                        Utility.log("   SUCCESS - Long Display Time format is Selected");
                    } else {
                        Utility.log("");
                        Utility.warning("   ERROR! Long Display Time Format is not selected");
                        result = false;
                    }
                    break;
            }

            // 4. Apply the changes

            if (Globals.ssmc.settingsDialog.applyButton.isEnabled()) {
                // Apply is attempted whether or not the selection succeeded. The result then
                // chooses OK or Cancel to close the dialog.
                Globals.ssmc.settingsDialog.applyButton.click();
            }

            // 5. Click OK button on success or Cancel button on failure to close the Settings Dialog

            if (result) {
                // OK closes the dialog only when every requested selection was verified. Any
                // failure closes it with Cancel and returns false.
                Globals.ssmc.settingsDialog.okButton.click();
            } else {
                Globals.ssmc.settingsDialog.cancelButton.click();
            }
        }
        return result;
    }

    /**
     * This method change the Table unit display format.
     *
     * @param tableFormat is the enumerated value for the Table display is to be changed to
     *
     * @return true if display format is changed successfully, false if it was unsuccessful.
     */
    public static boolean changeTableUnitDisplay(TABLEDISPLAYFORMAT tableFormat) {
        boolean result = true;

        // 1. Click the Global Settings button.
        Utility.log("");
        Utility.log("Open the Global Settings Dialog window");
        Globals.ssmc.settingsButton.click();

        // 2. Verify the Global Settings Dialog window is displayed
        if (!Globals.ssmc.settingsDialog.isDisplayed()) {
            Utility.log("");
            Utility.warning("   ERROR-Global Setting window is not displayed");
            result = false;
        } else {

            Utility.log("");
            Utility.log("   SUCCESS-Global Settings Dialog window is opened");

            // 3. Select the appropriate Table Unit format

            switch (tableFormat) {
                case HEADER:

                    Utility.log("");
                    Utility.log("Select the 'Table Header' format");
                    Globals.ssmc.settingsDialog.tableHeaderRadioButton.select();

                    if (Globals.ssmc.settingsDialog.tableHeaderRadioButton.isSelected()) {
                        Utility.log("");
                        Utility.log("   SUCCESS - Table Header format is Selected");
                    } else {
                        Utility.log("");
                        Utility.warning("   ERROR! Table Header Format is not selected");
                        result = false;
                    }
                    break;

                case CELL:

                    Utility.log("");
                    Utility.log("Select the 'Table Cell' format");
                    Globals.ssmc.settingsDialog.tableCellRadioButton.select();

                    if (Globals.ssmc.settingsDialog.tableCellRadioButton.isSelected()) {
                        Utility.log("");
                        Utility.log("   SUCCESS - Table Cell format is Selected");
                    } else {
                        Utility.log("");
                        Utility.warning("   ERROR! Table Cell Format is not selected");
                        result = false;
                    }
                    break;
            }

            // 4. Apply the changes

            if (Globals.ssmc.settingsDialog.applyButton.isEnabled()) {
                Globals.ssmc.settingsDialog.applyButton.click();
            }

            // 5. Click OK button on success or Cancel button on failure to close the Settings Dialog

            if (result) {
                Globals.ssmc.settingsDialog.okButton.click();
            } else {
                Globals.ssmc.settingsDialog.cancelButton.click();
            }
        }
        return result;
    }


    /**
     * This method change the Capacity unit display format.
     *
     * @param capacitydisplayformat is the enumerated value for the Capacity Display value
     *
     * @param sizeUnit is the enumerated value for the Capacity Size Unit
     *
     * @param decimals is the enumerated value for the Capacity Decimal value
     *
     * @return true if display format is changed successfully, false if it was unsuccessful.
     */
    public static boolean changeUnitDisplay(CAPACITYUNITDISPLAY capacitydisplayformat, UNIT sizeUnit, DECIMALS decimals) {
        boolean result = true;

        // 1. Click the Global Settings button.
        Utility.log("");
        Utility.log("Open the Global Settings Dialog window");
        Globals.ssmc.settingsButton.click();

        // 2. Verify the Global Settings Dialog window is displayed
        if (!Globals.ssmc.settingsDialog.isDisplayed()) {
            Utility.log("");
            Utility.warning("   ERROR-Global Setting window is not displayed");
            result = false;
        } else {

            Utility.log("");
            Utility.log("   SUCCESS-Global Settings Dialog window is opened");

            // 3. Change the Unit Display

            switch (capacitydisplayformat) {
                case SYSTEM: {

                    Utility.log("");
                    Utility.log("Change the 'System Display Unit' format");

                    DropDown systemUnitDropDown = Globals.ssmc.settingsDialog.capacitySystemUnitsDropDown;
                    DropDown systemDecimalsDropDown = Globals.ssmc.settingsDialog.capacitySystemDecimalsDropDown;

                    result = changeUnit(systemUnitDropDown, sizeUnit);

                    // changeDecimals is called first so it runs even when changeUnit failed.
                    // Writing "result && changeDecimals(...)" would skip it through short-circuit
                    // evaluation. The method reports true only when both dropdowns end up with the
                    // requested value.
                    result = changeDecimals(systemDecimalsDropDown, decimals) && result;

                    break;
                }

                case DISKS: {

                    Utility.log("");
                    Utility.log("Change the 'Disks Display Unit' format");

                    DropDown disksUnitDropDown = Globals.ssmc.settingsDialog.capacityDisksUnitsDropDown;
                    DropDown disksDecimalsDropDown = Globals.ssmc.settingsDialog.capacityDisksDecimalsDropDown;

                    result = changeUnit(disksUnitDropDown, sizeUnit);

                    result = changeDecimals(disksDecimalsDropDown, decimals) && result;

                    break;
                }

                case CPGS: {
                    Utility.log("");
                    Utility.log("Change the 'CPG's Display Unit' format");

                    DropDown cpgsUnitDropDown = Globals.ssmc.settingsDialog.capacityCPGUnitsDropDown;
                    DropDown cpgsDecimalsDropDown = Globals.ssmc.settingsDialog.capacityCPGDecimalsDropDown;

                    result = changeUnit(cpgsUnitDropDown, sizeUnit);

                    result = changeDecimals(cpgsDecimalsDropDown, decimals) && result;

                    break;
                }

                case VOLUMES: {
                    Utility.log("");
                    Utility.log("Change the 'Volumes Display Unit' format");

                    DropDown volumesUnitDropDown = Globals.ssmc.settingsDialog.capacityVolumesUnitsDropDown;
                    DropDown volumesDecimalsDropDown = Globals.ssmc.settingsDialog.capacityVolumesDecimalsDropDown;

                    result = changeUnit(volumesUnitDropDown, sizeUnit);

                    result = changeDecimals(volumesDecimalsDropDown, decimals) && result;

                    break;
                }

                case HOSTS: {

                    Utility.log("");
                    Utility.log("Change the 'Hosts Display Unit' format");

                    DropDown hostsUnitDropDown = Globals.ssmc.settingsDialog.capacityHostsUnitsDropDown;
                    DropDown hostsDecimalsDropDown = Globals.ssmc.settingsDialog.capacityHostsDecimalsDropDown;

                    result = changeUnit(hostsUnitDropDown, sizeUnit);

                    result = changeDecimals(hostsDecimalsDropDown, decimals) && result;

                    break;
                }
                case FILES: {

                    Utility.log("");
                    Utility.log("Change the 'Files Display Unit' format");

                    DropDown filesUnitDropDown = Globals.ssmc.settingsDialog.capacityFilesUnitsDropDown;
                    DropDown filesDecimalsDropDown = Globals.ssmc.settingsDialog.capacityFilesDecimalsDropDown;

                    result = changeUnit(filesUnitDropDown, sizeUnit);

                    result = changeDecimals(filesDecimalsDropDown, decimals) && result;

                    break;
                }
            }

            // 4. Apply the changes

            if (Globals.ssmc.settingsDialog.applyButton.isEnabled()) {
                Globals.ssmc.settingsDialog.applyButton.click();
            }

            // 5. Click OK button on success or Cancel button on failure to close the Settings Dialog

            if (result) {
                Globals.ssmc.settingsDialog.okButton.click();
            } else {
                Globals.ssmc.settingsDialog.cancelButton.click();
            }
        }
        return result;
    }

    /**
     * This method change the WWN format.
     *
     * @param wwnFormat is the enumerated value for the WWN format to be changed to
     *
     * @return true if display format is changed successfully, false if it was unsuccessful.
     */
    public static boolean changeWWNFormat(WWNFORMAT wwnFormat) {
        boolean result = true;

        // 1. Click the Global Settings button.
        Utility.log("");
        Utility.log("Open the Global Settings Dialog window");
        Globals.ssmc.settingsButton.click();

        // 2. Verify the Global Settings Dialog window is displayed
        if (!Globals.ssmc.settingsDialog.isDisplayed()) {
            Utility.log("");
            Utility.warning("   ERROR-Global Setting window is not displayed");
            result = false;
        } else {


            Utility.log("");
            Utility.log("   SUCCESS-Global Settings Dialog window is opened");

            // 3. Select the appropriate WWN format

            Utility.log("");
            Utility.log("Select the 'WWN' format");

            switch (wwnFormat) {
                case WWNFORMAT1:

                    Globals.ssmc.settingsDialog.wwn1FormatRadioButton.select();

                    if (Globals.ssmc.settingsDialog.wwn1FormatRadioButton.isSelected()) {
                        Utility.log("");
                        Utility.log("   SUCCESS - WWN1 format is Selected");
                    } else {
                        Utility.log("");
                        Utility.warning("   ERROR! WWN Format1 is not selected");
                        result = false;
                    }
                    break;

                case WWNFORMAT2:

                    Globals.ssmc.settingsDialog.wwn2FormatRadioButton.select();

                    if (Globals.ssmc.settingsDialog.wwn2FormatRadioButton.isSelected()) {
                        Utility.log("");
                        Utility.log("   SUCCESS - WWN2 format is Selected");
                    } else {
                        Utility.log("");
                        Utility.warning("   ERROR! WWN Format2 is not selected");
                        result = false;
                    }
                    break;

                case WWNFORMAT3:

                    Globals.ssmc.settingsDialog.wwn3FormatRadioButton.select();

                    if (Globals.ssmc.settingsDialog.wwn3FormatRadioButton.isSelected()) {
                        Utility.log("");
                        Utility.log("   SUCCESS - WWN3 format is Selected");
                    } else {
                        Utility.log("");
                        Utility.warning("   ERROR! WWN Format3 is not selected");
                        result = false;
                    }
                    break;

                case WWNFORMAT4:

                    Globals.ssmc.settingsDialog.wwn4FormatRadioButton.select();

                    if (Globals.ssmc.settingsDialog.wwn4FormatRadioButton.isSelected()) {
                        Utility.log("");
                        Utility.log("   SUCCESS - WWN4 format is Selected");
                    } else {
                        Utility.log("");
                        Utility.warning("   ERROR! WWN Format4 is not selected");
                        result = false;
                    }
                    break;
            }

            // 4. Apply the changes

            if (Globals.ssmc.settingsDialog.applyButton.isEnabled()) {
                Globals.ssmc.settingsDialog.applyButton.click();
            }

            // 5. Click OK button on success or Cancel button on failure to close the Settings Dialog

            if (result) {
                Globals.ssmc.settingsDialog.okButton.click();
            } else {
                Globals.ssmc.settingsDialog.cancelButton.click();
            }
        }
        return result;
    }

    /**
     * This method selects the given Size Unit in the drop down and verifies the selection.
     *
     * @param dropDownObject is the Size Unit drop down
     *
     * @param sizeUnit is the enumerated value type for Size Unit
     *
     * @return true when the Size Unit was selected successfully and returns false if it is unsuccessful.
     */
    private static boolean changeUnit(DropDown dropDownObject, UNIT sizeUnit) {
        boolean result = true;

        // These labels must match the dropdown item text. The check below ignores case but needs
        // the rest of the text, including the bracketed part, to be identical.
        String pibUnit = "PiB (1024 TiB)";
        String tibUnit = "TiB (1024 GiB)";
        String gibUnit = "GiB (1024 MiB)";
        String mibUnit = "MiB (1024 KiB)";

        switch (sizeUnit) {

            // NONE leaves the dropdown untouched and returns true, so the current unit is kept as
            // it is.
            case NONE: {
                Utility.log("");
                Utility.log("Size unit is default - GiB");
                break;
            }

            case PIB: {
                // Select the Size Unit and verify

                Utility.log("");
                Utility.log("Set the Size Unit as PIB");

                dropDownObject.selectItem(pibUnit);

                if (dropDownObject.selectedText().equalsIgnoreCase(pibUnit)) {
                    Utility.log("");
                    Utility.log("   SUCCESS - Size Unit is selected");
                } else {
                    Utility.log("");
                    Utility.warning("   ERROR - Size Unit is not selected correctly");
                    result = false;
                }
            }
                break;

            case TIB: {

                // Select the Size Unit and verify

                Utility.log("");
                Utility.log("Set the Size Unit as TIB");

                dropDownObject.selectItem(tibUnit);

                if (dropDownObject.selectedText().equalsIgnoreCase(tibUnit)) {
                    Utility.log("");
                    Utility.log("   SUCCESS - Size Unit is selected");
                } else {
                    Utility.log("");
                    Utility.warning("   ERROR - Size Unit is not selected correctly");
                    result = false;
                }
            }
                break;


            case GIB: {

                // Select the Size Unit and verify

                Utility.log("");
                Utility.log("Set the Size Unit as GIB");

                dropDownObject.selectItem(gibUnit);

                if (dropDownObject.selectedText().equalsIgnoreCase(gibUnit)) {
                    Utility.log("");
                    Utility.log("   SUCCESS - Size Unit is selected");
                } else {
                    Utility.log("");
                    Utility.warning("   ERROR - Size Unit is not selected correctly");
                    result = false;
                }
            }
                break;

            case MIB: {
                // Select the Size Unit and verify
                Utility.log("");
                Utility.log("Set the Size Unit as MIB");

                dropDownObject.selectItem(mibUnit);

                if (dropDownObject.selectedText().equalsIgnoreCase(mibUnit)) {
                    Utility.log("");
                    Utility.log("   SUCCESS - Size Unit is selected");
                } else {
                    Utility.log("");
                    Utility.warning("   ERROR - Size Unit is not selected correctly");
                    result = false;
                }
            }
                break;
        }

        return result;
    }

    /**
     * This method selects the given Decimal Unit in the drop down and verifies the selection.
     *
     * @param dropDownObject is the Decimal Unit drop down
     *
     * @param decimalUnit is the enumerated value type for Decimal Unit
     *
     * @return true when the Decimal Unit was selected successfully and returns false if it is unsuccessful.
     */
    private static boolean changeDecimals(DropDown dropDownObject, DECIMALS decimalUnit) {
        boolean result = true;

        String oneDecimalUnit = "0.0";
        String twoDecimalUnit = "0.00";
        String noDecimalUnit = "0";

        switch (decimalUnit) {

            // Unlike UNIT.NONE, DECIMALS.NONE actively selects "0". The verification compares the
            // selected text exactly.
            case NONE: {
                Utility.log("");
                Utility.log("Set the default Decimal unit - 0");
                dropDownObject.selectItem(noDecimalUnit);

                if (dropDownObject.selectedText().equals(noDecimalUnit)) {
                    Utility.log("   SUCCESS - Default Decimal Unit is selected");
                } else {
                    Utility.log("");
                    Utility.warning("   ERROR - Default Decimal Unit is not selected correctly");
                    result = false;
                }
                break;
            }

            case ONEDECIMAL: {
                // Select the Decimal Unit and verify
                Utility.log("");
                Utility.log("Set the Decimal Unit as 0.0");

                dropDownObject.selectItem(oneDecimalUnit);

                if (dropDownObject.selectedText().equals(oneDecimalUnit)) {
                    Utility.log("");
                    Utility.log("   SUCCESS - One Decimal Unit is selected");
                } else {
                    Utility.log("");
                    Utility.warning("   ERROR - Decimal Unit is not selected correctly");
                    result = false;
                }
                break;
            }

            case TWODECIMAL: {
                // Select the Decimal Unit and verify
                Utility.log("");
                Utility.log("Set the Decimal Unit as 0.00");

                dropDownObject.selectItem(twoDecimalUnit);

                if (dropDownObject.selectedText().equals(twoDecimalUnit)) {
                    Utility.log("");
                    Utility.log("   SUCCESS - Two Decimal Unit is selected");
                } else {
                    Utility.log("");
                    Utility.warning("   ERROR - Two Decimal Unit is not selected correctly");
                    result = false;
                }
                break;
            }
        }

        return result;
    }

    /**
     * This method verifies all the storage systems available in the Selection dropdown are selected.
     *
     * @return true when all the storage systems are selected and returns false if any of the storage system is not
     *         selected.
     */
    public static boolean selectAllSystems() {
        //
        // Note: Assume the SSMC Administrator Console is shown.
        //
        boolean returnValue = true;
        String[] systemsList = new String[0];


        // 1.  Open the Selected Systems popup window.
        Utility.log("");
        Utility.log("Open the Selected System Dialog box");
        Globals.ssmc.selectedSystemsButton.click();

        if (!Globals.ssmc.selectedSystemsPopup.isDisplayed()) {
            Utility.log("");
            Utility.warning("ERROR -Selected System Dialog box didn't appear");
            returnValue = false;
        } else {
            Utility.log("");
            Utility.log("   SUCCESS - Selected System Dialog box is displayed");

            // 2.  Get the list of Systems displayed and select every system in the list.

            systemsList = Globals.ssmc.selectedSystemsPopup.getAllStorageSystemsList();

            // Only unselected systems are clicked, so systems that are already selected are left
            // as they are.
            for (int i = 0; i < systemsList.length; i++) {
                if (!Globals.ssmc.selectedSystemsPopup.isStorageSystemSelected(systemsList[i])) {

                    Globals.ssmc.selectedSystemsPopup.selectStorageSystem(systemsList[i]);
                }
            }

            // 3.  Verify the every systems in the list are selected.

            for (int i = 0; i < systemsList.length; i++) {
                // A second pass re-reads each state so that a click that did not take effect is
                // reported. Every failing system is logged, not just the first.
                if (!Globals.ssmc.selectedSystemsPopup.isStorageSystemSelected(systemsList[i])) {

                    Utility.warning("System '" + systemsList[i] + "' is not selected, and it should be.");
                    returnValue = false;
                }
            }
        }

        //
        // Close the dialog box, effectively cancel it.
        //
        Utility.log("");
        Utility.log("Closing the Selected System Dialog box.");
        // Clicking the Selected Systems button again closes the popup. This happens whether or not
        // the popup appeared.
        Globals.ssmc.selectedSystemsButton.click();

        return returnValue;
    }

    /**
     * This method gets the list of all the storage systems available in the Selection dropdown.
     *
     * @return a string of the list of all available Storage Systems.
     */
    public static String[] getAllStorageSystemsDisplayed() {
        // Stays null when the popup does not appear, so callers must handle null as well as an
        // empty array.
        String[] returnList = null;

        // 1.  Open the Selected Systems popup window.

        Utility.log("");
        Utility.log("Open the Selected System Dialog box");
        Globals.ssmc.selectedSystemsButton.click();

        if (!Globals.ssmc.selectedSystemsPopup.isDisplayed()) {
            Utility.log("");
            Utility.warning("ERROR -Selected System Dialog box didn't appear");
        } else {
            Utility.log("");
            Utility.log("   SUCCESS - Selected System Dialog box is displayed");

            // 2.  Get the list of systems displayed.

            Utility.log("");
            Utility.log("Get the list of Storage System displayed");

            returnList = Globals.ssmc.selectedSystemsPopup.getAllStorageSystemsList();

            //
            // Close the dialog box, effectively cancel it.
            //
            Utility.log("");
            Utility.log("Closing the Selected System Dialog box.");
            Globals.ssmc.selectedSystemsButton.click();
        }
        return returnList;
    }

    /**
     * This method gets the list of all the selected storage systems available in the Selection dropdown.
     *
     * @return a string of the list of all selected Storage Systems.
     */
    public static String[] getAllSelectedStorageSystemsDisplayed() {

        String[] returnList = null;
        String[] tempList = null;
        String[] storageSystemList = null;
        int index = 0;

        // 1.  Open the Selected Systems popup window.

        Utility.log("");
        Utility.log("Open the Selected System Dialog box");
        Globals.ssmc.selectedSystemsButton.click();

        if (!Globals.ssmc.selectedSystemsPopup.isDisplayed()) {
            Utility.log("");
            Utility.warning("ERROR -Selected System Dialog box didn't appear");

        } else {
            Utility.log("");
            Utility.log("   SUCCESS - Selected System Dialog box is displayed");

            // 2.  Get the list of systems displayed.

            Utility.log("");
            Utility.log("Get the list of Storage System displayed");

            storageSystemList = Globals.ssmc.selectedSystemsPopup.getAllStorageSystemsList();

            // Also returns null here. Only a successful read of the list produces an array, which
            // is empty when nothing is selected.
            if (storageSystemList == null) {
                Utility.log("");
                Utility.warning("ERROR - No Storage system is displayed");

            } else {

                // Sized for the worst case where every system is selected. index counts the
                // entries actually filled.
                tempList = new String[storageSystemList.length];

                // 3. Get all the selected Storage systems

                for (int i = 0; i < storageSystemList.length; i++) {

                    if (Globals.ssmc.selectedSystemsPopup.isStorageSystemSelected(storageSystemList[i])) {

                        tempList[index] = storageSystemList[i];
                        index++;
                    }
                }

                // Trims to the selected entries. For example, with 5 systems of which 2 are
                // selected, tempList has length 5 and the returned array has length 2.
                returnList = new String[index];

                for (int i = 0; i < index; i++) {
                    returnList[i] = tempList[i];
                }
            }

            //
            // Close the dialog box, effectively cancel it.
            //
            Utility.log("");
            Utility.log("Closing the Selected System Dialog box.");
            Globals.ssmc.selectedSystemsButton.click();

            Utility.log("");
            Utility.log("The list of selected storage systems are - " + Arrays.toString(returnList));
        }
        return returnList;
    }

    /**
     * This method selects and verifies a storage systems available in the Selection dropdown.
     *
     * @param storageSystemName is the name of the storage system to be selected
     *
     * @return true when the storage system was selected successfully and returns false if it is unsuccessful.
     */
    public static boolean selectAStorageSystem(String storageSystemName) {

        // Selecting is skipped when the system is already selected, and that counts as success. A
        // name that is not in the list is reported as a failure.
        boolean returnValue = true;

        // 1.  Open the Selected Systems popup window.
        Utility.log("");
        Utility.log("Open the Selected System Dialog box");
        Globals.ssmc.selectedSystemsButton.click();

        if (!Globals.ssmc.selectedSystemsPopup.isDisplayed()) {
            Utility.log("");
            Utility.warning("ERROR -Selected System Dialog box didn't appear");
            returnValue = false;
        } else {
            Utility.log("");
            Utility.log("   SUCCESS - Selected System Dialog box is displayed");

            // 2.  Select the Storage System
            if (Globals.ssmc.selectedSystemsPopup.isStorageSystemSelected(storageSystemName)) {
                Utility.log("");
                Utility.log("   SUCCESS - Storage System - '" + storageSystemName + "' is already selected");

            } else {
                Utility.log("");
                Utility.log("Select the Storage System - " + storageSystemName);
                Globals.ssmc.selectedSystemsPopup.selectStorageSystem(storageSystemName);

                if (Globals.ssmc.selectedSystemsPopup.isStorageSystemSelected(storageSystemName)) {
                    Utility.log("");
                    Utility.log("   SUCCESS - Storage System - '" + storageSystemName + "' is selected");

                } else {
                    Utility.log("");
                    Utility.warning("   ERROR - Storage System - '" + storageSystemName + "' is not selected");
                    returnValue = false;
                }
            }

            //
            // Close the dialog box, effectively cancel it.
            //
            Utility.log("");
            Utility.log("Closing the Selected System Dialog box.");
            Globals.ssmc.selectedSystemsButton.click();
        }
        return returnValue;
    }

    /**
     * This method unselects a storage systems available in the Selection dropdown.
     *
     * @param storageSystemName is the name of the storage system to be unselected
     *
     * @return true when the storage system was unselected successfully and returns false if it is unsuccessful.
     */
    public static boolean unSelectAStorageSystem(String storageSystemName) {

        boolean returnValue = true;

        // 1.  Open the Selected Systems popup window.
        Utility.log("");
        Utility.log("Open the Selected System Dialog box");
        Globals.ssmc.selectedSystemsButton.click();

        if (!Globals.ssmc.selectedSystemsPopup.isDisplayed()) {
            Utility.log("");
            Utility.warning("ERROR -Selected System Dialog box didn't appear");
            returnValue = false;
        } else {
            Utility.log("");
            Utility.log("   SUCCESS - Selected System Dialog box is displayed");

            // 2.  Unselect the Storage System
            Utility.log("");
            Utility.log("UnSelect the Storage System - " + storageSystemName);

            // An already-unselected system counts as success without any click.
            if (!Globals.ssmc.selectedSystemsPopup.isStorageSystemSelected(storageSystemName)) {
                Utility.log("");
                Utility.log("   SUCCESS -Storage System - '" + storageSystemName + "' is unselected");

            } else {
                Globals.ssmc.selectedSystemsPopup.unselectStorageSystem(storageSystemName);

                if (!Globals.ssmc.selectedSystemsPopup.isStorageSystemSelected(storageSystemName)) {
                    Utility.log("");
                    Utility.log("   SUCCESS -Storage System - '" + storageSystemName + "' is unselected");

                } else {
                    Utility.log("");
                    Utility.warning("   ERROR - Storage System - '" + storageSystemName + "' is not unselected");
                    returnValue = false;
                }
            }

            //
            // Close the dialog box, effectively cancel it.
            //
            Utility.log("");
            Utility.log("Closing the Selected System Dialog box.");
            Globals.ssmc.selectedSystemsButton.click();
        }
        return returnValue;
    }

    /**
     * This method registers a 3PAR with the SSMC.
     *
     * @param system is the name or IP address.
     *
     * @param username is the user to login to the system
     *
     * @param password is the password to login to the 3PAR
     *
     * @return true if the 3PAR was successfully added and in a Connected status.
     *
     * @return false if the 3PAR was not added, or was not connected status.
     */
    public static boolean register3PAR(String system, String username, String password) {

        //
        // Note:  Assume the SSMC login screen is displayed.
        //
        boolean returnValue = true;
        boolean done = false;
        boolean connected = false;
        boolean methodContinue = true;
        String temp = "";
        String[] tempList = new String[0];
        String systemNameColumnHeading = "System Name";
        String stateDescriptionColumnHeading = "State Description";
        int columnIndex = 0;
        long startTime = 0;
        int elapsedTime = 0;
        int MAXTIMEOUT = 180; // seconds

        // 1.  Verify the Add button on the Systems Administration Console is shown.  If it's not, then fail.
        if (!Globals.ssmc.adminConsoleScreen.addSystemsButton.exists()) {
            // Missing controls in this method call Assert.fail, which ends the test instead of
            // returning false.
            Assert.fail("ERROR!  The Add Systems link does not exist.  Unable to add systems to SSMC.");
        }

        // 2.  On the SSMC Administrator Console, click on the Add button to show the Add Storage System dialog window.
        Utility.log("");
        Utility.log("---------------------------------------------------------------------------------------------------");
        Utility.log("");
        Utility.log("Clicking on the Add Systems button to add '" + system + "'.");
        Globals.ssmc.adminConsoleScreen.addSystemsButton.click();

        // 3.  Verify the Add Storage Systems dialog window appears.
        if (!Globals.ssmc.adminConsoleScreen.addStorageSystemsDialog.isDisplayed()) {
            Assert.fail("ERROR!  The Add Storage Systems dialog is not displayed.  Unable to add systems to SSMC.");
        }

        // 4.  In the Names or IP Address of the Storage System(s), enter the storage system.
        if (!Globals.ssmc.adminConsoleScreen.addStorageSystemsDialog.namesIPAddressesTextField.exists()) {
            Assert.fail("ERROR!  The text area to add Systems or IP Addresses does not exist.  Unable to add systems to SSMC.");
        }
        Utility.log("   Entering the system name/IP :  '" + system + "'.");
        Globals.ssmc.adminConsoleScreen.addStorageSystemsDialog.namesIPAddressesTextField.setText(system);

        // 5.  In the User Name, verify the user exists and then enter the username.
        if (!Globals.ssmc.adminConsoleScreen.addStorageSystemsDialog.usernameTextField.exists()) {
            Assert.fail("ERROR!  The User Name text field does not exist.  Unable to add systems to SSMC.");
        }
        Utility.log("   Entering the username       :  '" + username + "'.");
        Globals.ssmc.adminConsoleScreen.addStorageSystemsDialog.usernameTextField.setText(username);

        // 6.  In the Password, verify the password text field exists then enter the password.
        if (!Globals.ssmc.adminConsoleScreen.addStorageSystemsDialog.passwordTextField.exists()) {
            Assert.fail("ERROR!  The Password text field does not exist.  Unable to add systems to SSMC.");
        }
        Utility.log("   Entering the password.");
        Globals.ssmc.adminConsoleScreen.addStorageSystemsDialog.passwordTextField.setText(password);

        // 7.  In the Verify Passwords, verify the Verify Password text field exists then enter the password again.
        if (!Globals.ssmc.adminConsoleScreen.addStorageSystemsDialog.verifyPasswordTextField.exists()) {
            Assert.fail("ERROR!  The Verify Password text field does not exist.  Unable to add systems to SSMC.");
        }
        Utility.log("   Entering the verify password.");
        Globals.ssmc.adminConsoleScreen.addStorageSystemsDialog.verifyPasswordTextField.setText(password);

        // 8.  Click the OK button to validate and add the systems.
        if (!Globals.ssmc.adminConsoleScreen.addStorageSystemsDialog.okButton.exists()) {
            Assert.fail("ERROR!  The OK button does not exist.  Unable to add systems to SSMC.");
        } else {
            // The OK button's enabled state is checked only once, right after the fields are
            // filled. The pause lets that state settle first, so a button that enables slightly
            // late does not fail the test.
            Utility.sleep(2, TimeUnit.SECONDS);
            if (!Globals.ssmc.adminConsoleScreen.addStorageSystemsDialog.okButton.isEnabled()) {
                Assert.fail("ERROR!  The OK button was not enabled.  Unable to add systems to SSMC.");
            }
        }

        Utility.log("");
        Utility.log("Clicking the OK button.");
        Globals.ssmc.adminConsoleScreen.addStorageSystemsDialog.okButton.click();

        // 9.  Wait for the Add Storage Systems dialog window to close.
        startTime = System.nanoTime();
        // Waits for the Add dialog to close. Staying open longer than 120 seconds fails the test
        // through Assert.fail.
        while (!done) {
            if (Globals.ssmc.adminConsoleScreen.addStorageSystemsDialog.isDisplayed(1)) {
                Utility.sleep(1, TimeUnit.SECONDS);
                // TimeUnit.convert truncates to whole seconds, and the test is "> 120". The dialog
                // therefore gets at least 121 seconds before Assert.fail ends the test.
                elapsedTime = (int) TimeUnit.SECONDS.convert((System.nanoTime() - startTime),
                        TimeUnit.NANOSECONDS);
                if (elapsedTime > 120) {
                    Assert.fail("ERROR!  Unable to close the Add Storage Systems dialog window");
                }
            } else {
                done = true;
            }
        }

        // 10.  Trap for any message boxes indicating that there was a problem with the connection (for example, wrong username and/or password).
        Utility.sleep(2, TimeUnit.SECONDS);
        // The same done flag is reused for the second wait, so it must be reset here or the
        // connection loop would never run. startTime is restarted so the 180-second budget starts
        // after the dialog closes.
        done = false;
        startTime = System.nanoTime();
        while (!done) {
            // Each pass checks three things in order: an error message box, then a Connected row,
            // then a Not Connected row that needs a certificate. After a certificate is accepted,
            // done stays false, so later passes can observe the system becoming Connected.
            if (Globals.ssmc.messageBox.exists(1)) {
                String message = Globals.ssmc.messageBox.titleText.getText() + " - "
                        + Globals.ssmc.messageBox.messageText.getText();
                Utility.log("");
                Utility.warning("While trying to add system '" + system
                        + "', a message box popped up with the following message:  '" + message + "'.");

                // The message box's OK button is waited for with an argument of 10 before closing
                // it. If the box cannot be closed, the test fails through Assert.fail.
                if (Globals.ssmc.messageBox.okButton.exists(10)) {
                    if (Globals.ssmc.messageBox.okButton.isEnabled()) {
                        Utility.log("   Clicking on the OK button on the message box to close.");
                        Globals.ssmc.messageBox.okButton.click();
                    } else {
                        Utility.warning("ERROR!  The OK button on the message box does not appear to be enabled.");
                        Assert.fail("Unable to close message box!");
                    }
                } else {
                    Utility.warning("ERROR!  Expecting to see an OK button to close the message box, but the OK button does not exist.");
                    Assert.fail("Unable to close message box!");
                }
                Utility.warning("ERROR!  Unable to add system '" + system + "' to SSMC.");
                returnValue = false;
                done = true;
                // methodContinue is cleared only for the message-box path, which already logged
                // the failure. This skips the final status check below. Timeout and certificate
                // failure leave it true, so the final status check still runs and logs the state.
                methodContinue = false;
            } else if (Globals.ssmc.adminConsoleScreen.systemsTable.getRowCount() > 0) {
                //
                // Check for the system status be Connected.
                //
                if (SSMCConsoleHelper.isSystemStatusChanged(system, "Connected")) {
                    Utility.log("");
                    Utility.log("SUCCESS:  The system '" + system + "' has been successfully connected.");
                    done = true;
                    // Success ends the loop. connected makes the final status check below pass
                    // without logging an error.
                    connected = true;
                } else if (SSMCConsoleHelper.isSystemStatusChanged(system, "Not Connected")) {
                    // The system was not connected, but might need a Cert accepted.
                    if (SSMCConsoleHelper.isCertificateNeeded(system)) { // Yes, the Cert was needed to be accepted
                        Utility.log("System '" + system + "' required a Certificate to be accepted.");
                        // Acceptance is attempted only when the State Description reads exactly
                        // "Certificate acceptance needed".
                        if (!SSMCConsoleHelper.acceptCertificate(system)) {
                            Utility.warning("Unable to accept the certificate for system '" + system + "'.");
                            returnValue = false;
                            // A failed certificate acceptance ends the loop with connected still
                            // false. The block below then logs the actual connection state.
                            done = true;
                        }
                    }
                }
            }

            //
            // Check for timeout.  Otherwise, keep on looping.
            //
            if (!done) {
                Utility.sleep(1, TimeUnit.SECONDS);
                elapsedTime = (int) TimeUnit.SECONDS.convert((System.nanoTime() - startTime), TimeUnit.NANOSECONDS);
                // Reaching MAXTIMEOUT is not an assertion failure. The method returns false, and
                // the final status check logs the last state seen.
                if (elapsedTime > MAXTIMEOUT) {
                    done = true;
                    returnValue = false;
                }
            }
        }

        //
        // Verify the return with the system status.
        //
        if (methodContinue) {
            // connected is set only by the Connected branch above, so any other exit from the loop
            // is reported as a failure with the current status.
            if (!connected) {
                returnValue = false;
                String status = getSystemStatus(system);
                Utility.log("");
                Utility.warning("ERROR!  The system '" + system + "' shows a Connection State of '" + status
                        + "', but should be a status of 'Connected'.");
            }
        }

        Utility.log("");

        return returnValue;
    }


    /**
     * This method disconnects a 3PAR from the SSMC.
     *
     * @param system is the name or IP address.
     *
     * @return true if the 3PAR was successfully disconnected.
     *
     * @return false if the 3PAR was not disconnected.
     */
    public static boolean disconnectSystem(String system) {

        //
        // Note:  Assume the SSMC login screen is displayed.
        //
        boolean returnValue = true;
        boolean done = false;
        boolean disconnected = false;
        long startTime = 0;
        int elapsedTime = 0;
        int rowIndex = 0;
        int columnIndex = 0;
        String status = "";

        //
        // 1.  Look for the system in the table.
        //
        columnIndex = Globals.ssmc.adminConsoleScreen.systemsTable.getColumnIndex("System Name");
        // A column index below 1 is treated throughout this class as "column not found".
        if (columnIndex < 1) {
            returnValue = false;
            Utility.log("");
            Utility.warning("ERROR!  Unable to find the column 'System Name' in the table.");
        } else {
            String[] columnText = Globals.ssmc.adminConsoleScreen.systemsTable.getColumnText(columnIndex);
            for (int i = 0; i < columnText.length; i++) {
                if (columnText[i].equals(system)) {
                    // Row indexes are 1-based, as used by selectRow and isRowSelected, so the
                    // array position is shifted by one. The search stops at the first exact match.
                    rowIndex = i + 1;
                    i = columnText.length;
                }
            }
            if (rowIndex < 1) {
                returnValue = false;
                Utility.log("");
                Utility.warning("ERROR!  Unable to find the system '" + system + "' within column " + columnIndex + " of the table.");
            }
        }

        if (returnValue) {
            status = getSystemStatus(system);
            // A system that is already Not Connected counts as success. disconnected is set so
            // every later step is skipped and the method returns true without touching the UI.
            if (status.equals("Not Connected")) {
                Utility.log("");
                Utility.log("   The system, '" + system + "' is already disconnected.  No need to disconnect this system.");
                disconnected = true;
            } else {
                //
                // 2.  Select the appropriate system, by highlighting the row.
                //
                Globals.ssmc.adminConsoleScreen.systemsTable.selectRow(rowIndex);
                if (!Globals.ssmc.adminConsoleScreen.systemsTable.isRowSelected(rowIndex)) {
                    returnValue = false;
                    Utility.warning("ERROR!  Unable to remove the system '" + system + "' as the row was not selected even after selecting it.");
                }
            }
        }

        //
        // 3.  Click on the Disconnect button.
        //
        if (returnValue && !disconnected) {
            if (!Globals.ssmc.adminConsoleScreen.disconnectButton.exists()) {
                returnValue = false;
                Utility.log("");
                Utility.warning("ERROR!  The Disconnect link does not exist.  Unable to disconnect system '" + system
                        + "' from to SSMC.");
            } else if (!Globals.ssmc.adminConsoleScreen.disconnectButton.isEnabled()) {
                returnValue = false;
                Utility.log("");
                Utility.warning("ERROR!  The Disconnect link is not enabled.  Unable to disconnect system '" + system
                        + "' from to SSMC.");
            }
        }

        if (returnValue) {
            if (!disconnected) {
                Utility.log("");
                Utility.log("Clicking on the Disconnect link to disconnect '" + system + "'.");
                Globals.ssmc.adminConsoleScreen.disconnectButton.click();
                if (!Globals.ssmc.adminConsoleScreen.disconnectSystemsDialog.isDisplayed()) {
                    returnValue = false;
                    Utility.warning("ERROR!  The Disconnect Systems dialog is not displayed.  Unable to disconnect system '" + system
                            + "' from to SSMC.");
                }
            }
        }

        //
        // 4.  Verify the Disconnect button and then click on it.
        //
        if (returnValue) {
            if (!disconnected) {
                if (!Globals.ssmc.adminConsoleScreen.disconnectSystemsDialog.disconnectButton.exists()) {
                    returnValue = false;
                    Utility.warning("ERROR!  The Disconnect button does not exist.  Unable to disconnect systems to SSMC.");
                } else if (!Globals.ssmc.adminConsoleScreen.disconnectSystemsDialog.disconnectButton.isEnabled()) {
                    returnValue = false;
                    Utility.warning("ERROR!  The Disconnect button was not enabled.  Unable to disconnect system '" + system
                            + "' from SSMC.");
                }
            }
        }

        if (returnValue) {
            if (!disconnected) {
                Utility.log("");
                Utility.log("Clicking the Disconnect button on the dialog window.");
                Globals.ssmc.adminConsoleScreen.disconnectSystemsDialog.disconnectButton.click();

                startTime = System.nanoTime();
                while (!done) {
                    if (Globals.ssmc.adminConsoleScreen.disconnectSystemsDialog.isDisplayed(1)) {
                        Utility.sleep(1, TimeUnit.SECONDS);
                        elapsedTime = (int) TimeUnit.SECONDS.convert((System.nanoTime() - startTime),
                                TimeUnit.NANOSECONDS);
                        if (elapsedTime > 120) {
                            Assert.fail("ERROR!  The Disconnect dialog window did not close as expected.");
                        }
                    } else {
                        done = true;
                    }
                }
            }
        }

        //
        // 5.  Verify the system shows a Not Connected status.
        //
        if (returnValue) {
            if (!disconnected) {
                // The final result comes from this wait, which allows up to 120 seconds for the
                // Connection State to read Not Connected. The earlier checks only decide whether
                // this point is reached.
                returnValue = isSystemStatusChanged(system, "Not Connected", 120);
                if (returnValue) {
                    Utility.log("");
                    Utility.log("SUCCESS!  The system '" + system + "' was disconnected successfully.");
                } else {
                    Utility.log("");
                    Utility.warning("ERROR!  The system '" + system + "' was not disconnected.");
                }
            }
        }

        return returnValue;
    }

    /**
     * This method removes a 3PAR from the SSMC.
     *
     * @param system is the name or IP address.
     *
     * @return true if the 3PAR was successfully removed from the SSMC.
     *
     * @return false if the 3PAR was not removed.
     */
    public static boolean removeSystem(String system) {

        //
        // Note:  Assume the SSMC login screen is displayed.
        //
        boolean returnValue = true;
        boolean done = false;
        boolean found = true;
        long startTime = 0;
        int elapsedTime = 0;
        int rowIndex = 0;
        int rowCount = 0;
        int columnIndex = 0;

        //
        // 1.  Look for the system in the table.
        //
        columnIndex = Globals.ssmc.adminConsoleScreen.systemsTable.getColumnIndex("System Name");
        if (columnIndex < 1) {
            returnValue = false;
            Utility.warning("ERROR!  Unable to find the column 'System Name' in the table.");
        } else {
            String[] columnText = Globals.ssmc.adminConsoleScreen.systemsTable.getColumnText(columnIndex);
            for (int i = 0; i < columnText.length; i++) {
                if (columnText[i].equals(system)) {
                    rowIndex = i + 1;
                    i = columnText.length;
                }
            }
            if (rowIndex < 1) {
                returnValue = false;
                Utility.warning("ERROR!  Unable to find the system '" + system + "' within column " + columnIndex + " of the table.");
            }
        }

        if (returnValue) {
            //
            // 2.  Select the appropriate system, by highlighting the row.
            //
            Globals.ssmc.adminConsoleScreen.systemsTable.selectRow(rowIndex);
            if (!Globals.ssmc.adminConsoleScreen.systemsTable.isRowSelected(rowIndex)) {
                returnValue = false;
                Utility.warning("ERROR!  The row '" + rowIndex + "' is not selected even after selecting it.");
            }
            if (!Globals.ssmc.adminConsoleScreen.removeButton.exists()) {
                returnValue = false;
                Utility.warning("ERROR!  The Remove link does not exist.  Unable to remove system '" + system
                        + "' from SSMC.");
            } else if (!Globals.ssmc.adminConsoleScreen.removeButton.isEnabled()) {
                returnValue = false;
                Utility.warning("ERROR!  The Remove link is not enabled.  Unable to remove system '" + system
                        + "' from SSMC.");
            }
        }

        if (returnValue) {
            //
            // 3.  Click on the Remove button.
            //
            Utility.log("Clicking on the Remove button to disconnect '" + system + "'.");
            Globals.ssmc.adminConsoleScreen.removeButton.click();
            if (!Globals.ssmc.adminConsoleScreen.removeSystemsDialog.isDisplayed()) {
                returnValue = false;
                Utility.warning("ERROR!  The Remvoe Systems dialog is not displayed.  Unable to remove system '"
                        + system + "' from SSMC.");
            }
        }

        //
        // 4.  Verify the Remove button and then click on it.
        //
        if (returnValue) {
            if (!Globals.ssmc.adminConsoleScreen.removeSystemsDialog.removeButton.exists()) {
                returnValue = false;
                Utility.warning("ERROR!  The Remove button does not exist.  Unable to remove system '" + system
                        + "' from SSMC.");
            } else if (!Globals.ssmc.adminConsoleScreen.removeSystemsDialog.removeButton.isEnabled()) {
                returnValue = false;
                Utility.warning("ERROR!  The Remove button was not enabled.  Unable to remove system '" + system
                        + "' from SSMC.");
            }
        }

        if (returnValue) {
            Utility.log("Clicking the Remove button.");
            Globals.ssmc.adminConsoleScreen.removeSystemsDialog.removeButton.click();

            startTime = System.nanoTime();
            while (!done) {
                if (Globals.ssmc.adminConsoleScreen.removeSystemsDialog.isDisplayed(1)) {
                    Utility.sleep(1, TimeUnit.SECONDS);
                    elapsedTime = (int) TimeUnit.SECONDS.convert((System.nanoTime() - startTime),
                            TimeUnit.NANOSECONDS);
                    if (elapsedTime > 120) {
                        Assert.fail("ERROR!  Unable to close the Remove Systems dialog window");
                    }
                } else {
                    done = true;
                }
            }
        }

        //
        // 5.  Verify the system is no longer in the table.
        //
        if (returnValue) {
            rowCount = Globals.ssmc.adminConsoleScreen.systemsTable.getRowCount();
            startTime = System.nanoTime();
            while (found) {
                // Polls once a second until the name no longer appears in the System Name column.
                // After 120 seconds, found is cleared to end the loop and returnValue records the
                // failure.
                found = Globals.ssmc.adminConsoleScreen.systemsTable.isItemAppearinTable(system, 1, columnIndex);
                if (found) { // Still found, so keep looking until the timeout
                    Utility.sleep(1, TimeUnit.SECONDS);
                    elapsedTime = (int) TimeUnit.SECONDS.convert((System.nanoTime() - startTime),
                            TimeUnit.NANOSECONDS);
                    // This timeout returns false instead of asserting, unlike the dialog-close
                    // wait above, which calls Assert.fail.
                    if (elapsedTime > 120) {
                        found = false;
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

    /**
     * This method is used to check if the status of a particular System has change immediately from previous state.
     * <p>
     * Note - Use the overload taking a maximum number of seconds to wait for the status change.
     *
     * @param system is the name or IP address of the system whose status is retrieved.
     *
     * @param expectedStatus is the expected status of the system.
     *
     * @return true if the System is in the expected state.
     *
     * @return false if the system is not in the expected state.
     */
    public static boolean isSystemStatusChanged(String system, String expectedStatus) {
        //
        // Note:  Assume the Systems administration console is shown.
        //

        boolean returnValue = false;
        String status = "";

        status = getSystemStatus(system);
        // The comparison ignores case and uses the trimmed cell text, so "connected" matches
        // "Connected". An empty status from a failed lookup matches only an empty expectedStatus.
        if (status.equalsIgnoreCase(expectedStatus)) {
            returnValue = true;
        }

        return returnValue;
    }

    /**
     * This method waits for the specified time to check if the status of a particular System has changed from previous
     * state.
     *
     * @param system is the name or IP address of the system whose status is retrieved.
     *
     * @param expectedStatus is the expected status of the system.
     *
     * @param MAXseconds is the max time to wait for the status to change
     *
     * @return true if the System is in the expected state.
     *
     * @return false if the system is not in the expected state.
     */
    public static boolean isSystemStatusChanged(String system, String expectedStatus, int MAXseconds) {
        //
        // Note:  Assume the Systems administration console is shown.
        //

        boolean returnValue = false;
        int elapsedTime = 0;
        String status = "";

        long startTime = System.nanoTime();
        // Polls about once a second until the status matches or MAXseconds have elapsed. With
        // MAXseconds of 0 or less the loop never runs and the result is false. Each
        // getSystemStatus call also takes time, so elapsed time is measured by the clock rather
        // than by counting iterations.
        while (!returnValue && (elapsedTime < MAXseconds)) {
            status = getSystemStatus(system);
            if (!status.equalsIgnoreCase(expectedStatus)) {
                Utility.sleep(1, TimeUnit.SECONDS);
                elapsedTime = (int) TimeUnit.SECONDS.convert((System.nanoTime() - startTime),
                        TimeUnit.NANOSECONDS);
            } else {
                returnValue = true;
            }
        }

        return returnValue;
    }

    /**
     * This method gets the current status of the specified System.
     *
     * @param system is the name or IP address of the system whose status is retrieved.
     *
     * @return returnValue if the System's connection state value was retrieved.
     *
     * @return returnVale is empty if the Systems check status column cannot be found.
     */
    protected static String getSystemStatus(String system) {
        //
        // Note:  Assume the Systems administration console is shown.
        //
        boolean methodContinue = true;
        boolean isName = false;
        int rowIndex = 0;
        int columnIndex = 0;
        String ip = system.replace(".","");
        String returnValue = "";

        // A system name made only of digits and dots is also treated as an address and looked up
        // in the IP Address column. An empty string does not match, because the pattern needs at
        // least one digit, so it is treated as a name.
        if (!ip.matches("^-?[0-9]+(\\.[0-9]+)?$")) {  //Used to determine if a string is a number.
            isName = true;                            //If it's not a number, then we know it's a name
        }

        if (isName) {
            columnIndex = Globals.ssmc.adminConsoleScreen.systemsTable.getColumnIndex("System Name");
        } else {
            columnIndex = Globals.ssmc.adminConsoleScreen.systemsTable.getColumnIndex("IP Address");
        }

        if (columnIndex < 1) {
            methodContinue = false;
            Utility.warning("ERROR!  Unable to find the column index for column 'System Name'");
        } else {
            // An empty table is reported separately so the log distinguishes "no rows" from
            // "system not in the table". Both cases return "".
            if (Globals.ssmc.adminConsoleScreen.systemsTable.getRowCount() == 0) {
                methodContinue = false;
                Utility.log("");
                Utility.warning("ERROR!  The table appears empty.");
            }

            if (methodContinue) {
                String[] columnText = Globals.ssmc.adminConsoleScreen.systemsTable.getColumnText(columnIndex);
                for (int i = 0; i < columnText.length; i++) {
                    if (columnText[i].equals(system)) {
                        // getColumnText returns a 0-based array, but the table's row indexes are
                        // 1-based, so the first entry is row 1. Setting i to the length stops at
                        // the first exact, case-sensitive match, so when a name appears twice the
                        // first row wins.
                        rowIndex = i + 1;
                        i = columnText.length;
                    }
                }
                if (rowIndex < 1) {
                    methodContinue = false;
                    Utility.warning("ERROR!  Unable to find the system '" + system + "' in the table.");
                }
            }
        }

        if (methodContinue) {
            columnIndex = Globals.ssmc.adminConsoleScreen.systemsTable.getColumnIndex("Connection State");
            if (columnIndex < 1) {
                methodContinue = false;
                Utility.warning("ERROR!  Unable to find the column 'Connection State', and cannot verify the status of the system.");
            }
        }

        if (methodContinue) {
            // Every failure path above leaves the result as "", so callers comparing against a
            // non-empty status always see a mismatch rather than an exception.
            returnValue = Globals.ssmc.adminConsoleScreen.systemsTable.getCellData(rowIndex, columnIndex);
            // Remove any extra spaces
            returnValue = returnValue.trim();
        }
        return returnValue;
    }

    /**
     * This method is used to determine if a system being added is in "Certificate acceptance needed".
     *
     * @param systemName is the 3PAR that is being connected and will have a "Certificate acceptance needed" from
     *        SystemOverview.
     *
     * @return true if the 3PAR is in "Certificate acceptance needed" state. False if it is not.
     */
    public static boolean isCertificateNeeded(String systemName) {
        //
        // Note:  Assume the Systems administration console is shown.
        //
        String[] tempList = new String[0];
        String temp = "";
        int columnIndex = 0;
        String systemNameColumnHeading = "System Name";
        String stateDescriptionColumnHeading = "State Description";
        String certificateAcceptMessage = "Certificate acceptance needed";
        boolean returnValue = false;

        columnIndex = Globals.ssmc.adminConsoleScreen.systemsTable.getColumnIndex("System Name");
        if (columnIndex < 1) {
            Assert.fail("Unable to find the column heading 'System Name'.");
        }

        for (int i = 1; i <= Globals.ssmc.adminConsoleScreen.systemsTable.getRowCount(); i++) {
            tempList = Globals.ssmc.adminConsoleScreen.systemsTable.getRowText(i);
            // getColumnIndex is 1-based and getRowText returns a 0-based array, hence the minus
            // one. The comparison is exact and case-sensitive.
            if (tempList[columnIndex - 1].equals(systemName)) {
                // columnIndex is overwritten with the State Description column here. The loop must
                // end after this row, or later rows would be compared against the wrong column.
                columnIndex = Globals.ssmc.adminConsoleScreen.systemsTable.getColumnIndex("State Description");
                if (columnIndex < 1) {
                    Assert.fail("Unable to find the column heading 'State Description'.");
                }
                if (tempList[columnIndex - 1].equals(certificateAcceptMessage)) {
                    returnValue = true;
                }
                // Setting i to the row count makes the loop condition fail after the increment, so
                // only the first matching row is examined. If no row matches, the result stays
                // false.
                i = Globals.ssmc.adminConsoleScreen.systemsTable.getRowCount();
            }
        }
        return returnValue;
    }

    /**
     * This method is used to accept the 3PAR certificate(s) that will the SSMC administrator console.
     *
     * @param systemName is the 3PAR that is being connected and that needs to have its certificate accepted.
     *
     * @return true The 3PAR certificate was successfully accepted.
     *
     * @return false The popup window was not available when trying to accept the systems certificate.
     */
    public static boolean acceptCertificate(String systemName) {
        //
        // Note:  Assume the Systems administration console is shown.
        //
        long startTime = 0;
        int elapsedTime = 0;
        int columnIndex = 0;
        String systemNameColumnHeading = "System Name";
        String[] tempList = new String[0];
        boolean found = false;
        boolean methodContinue = true;
        boolean done = false;
        boolean returnValue = false;

        columnIndex = Globals.ssmc.adminConsoleScreen.systemsTable.getColumnIndex("System Name");
        if (columnIndex < 1) {
            Utility.warning("Unable to find the column heading 'System Name'.");
            methodContinue = false;
        } else {
            // The !found condition stops the loop at the first row whose System Name matches
            // exactly, so only that row is selected.
            for (int i = 1; i <= Globals.ssmc.adminConsoleScreen.systemsTable.getRowCount() && !found; i++) {
                tempList = Globals.ssmc.adminConsoleScreen.systemsTable.getRowText(i);
                if (tempList[columnIndex - 1].equals(systemName)) {
                    Utility.log("");
                    Utility.log("   Selecting row " + i + " . . . ");
                    Globals.ssmc.adminConsoleScreen.systemsTable.selectRow(i);
                    found = true;
                }
            }
            if (!found) {
                Utility.warning("The system '" + systemName + "' was not found in the table.  Unable to accept the certificate.");
                methodContinue = false;
            }
        }

        if (methodContinue) {
            //
            //  Verify the accept cert button is enabled.  If not enabled, then there was an issue accepting the cert.
            //
            if (Globals.ssmc.adminConsoleScreen.acceptCertificateButton.isEnabled()) {
                Utility.log("   Clicking on the Accept Certificate button.");
                Globals.ssmc.adminConsoleScreen.acceptCertificateButton.click();
                if (!Globals.ssmc.adminConsoleScreen.acceptCertificatePopup.isAvailable()) {
                    Utility.warning("The Accetp Certificate poup window is not available.  Unable to accept the certificate.");
                    methodContinue = false;
                }
            } else {
                Utility.warning("The Acceptance Cerificate button is not enabled, but needs to be for system '" + systemName + "'.");
                methodContinue = false;
            }
        }

        if (methodContinue) {
            if (!Globals.ssmc.adminConsoleScreen.acceptCertificatePopup.acceptButton.isEnabled()) {
                Utility.warning("The Accept Certificate button was not enabled.  Unable to accept the certificate.");
                methodContinue = false;
            }
        }

        if (methodContinue) {
            Utility.log("   Clicking on the Accept and Cache button to accept the certificate.");
            Globals.ssmc.adminConsoleScreen.acceptCertificatePopup.acceptButton.click();
            // The popup closing is the only success signal. After 120 seconds with the popup still
            // available, the method returns false. It does not assert.
            startTime = System.nanoTime();
            while (!done) {
                if (Globals.ssmc.adminConsoleScreen.acceptCertificatePopup.isAvailable(1)) {
                    Utility.sleep(1, TimeUnit.SECONDS);
                    elapsedTime = (int) TimeUnit.SECONDS.convert((System.nanoTime() - startTime),
                            TimeUnit.NANOSECONDS);
                    if (elapsedTime > 120) {
                        done = true;
                        Utility.warning("The Accept Certificate popup window is still available, and it shouldn't be.");
                        returnValue = false;
                    }
                } else {
                    done = true;
                    // This is the only assignment of true, so every earlier failure path returns
                    // false.
                    returnValue = true;
                }
            }
        }

        return returnValue;
    }
};
