package com.hp.tpd.test.uipiano.helpers;

import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.uipiano.SSMCGlobals;

/**
 * Helper for Settings panel in SSMC
 *
 */
public class SettingsHelper {

    /**
     * Enumeration to store the available Capacity Units
     *
     */
    public static enum CAPACITYUNITDISPLAY {
        /**
         * Each constant maps to one unit menu and one decimals menu in changeUnitDisplay. Only
         * that pair is changed per call.
         */
        SYSTEM, DISKS, CPGS, VOLUMES, HOSTS, FILES, FILESQUOTA;
    }

    /**
     * Enumeration for storing the available Data and Time Format
     *
     */
    public static enum DATETIMEDISPLAYFORMAT {
        /**
         * SHORTDISPLAY and LONGDISPLAY map to the short and long radio buttons of the data format
         * section.
         */
        SHORTDISPLAY, LONGDISPLAY;
    }

    /**
     * Enumeration for storing the available Table Display Format
     *
     */
    public static enum TABLEDISPLAYFORMAT {
        HEADER, CELL;
    }

    /**
     * Enumeration for Capacity Unit Sizes
     *
     */
    public static enum UNIT {
        /**
         * NONE means the unit menu is left as it is. The other constants map to fixed menu labels
         * in changeUnit.
         */
        NONE, PIB, TIB, GIB, MIB;
    }

    /**
     * Enumeration for Decimal Formats
     *
     */
    public static enum DECIMALS {
        /**
         * NONE here still selects a menu entry ("0"), unlike UNIT.NONE.
         */
        NONE, ONEDECIMAL, TWODECIMAL;
    }

    /**
     * Enumeration for World Wide Name Formats
     *
     */
    public static enum WWNFORMAT {
        /**
         * Each constant maps to the wwn radio button with the same number.
         */
        WWNFORMAT1, WWNFORMAT2, WWNFORMAT3, WWNFORMAT4;
    }

    /**
     * Method to change the Data and Time Display Format
     *
     * @param timeFormat
     * @return boolean value. If the Date and Time value changed, it returns TRUE else FALSE
     */
    public static boolean changeDateAndTimeDisplay(DATETIMEDISPLAYFORMAT timeFormat) {
        // result starts true, and only a failed verification or a missing dialog sets it to false.
        boolean result = true;
        // The return value is not used here. The isAvailable() check below is what decides whether
        // the dialog is open.
        launchGlobalSettingsDialog();

        // Verifying Edit Global Setting Dialog
        if (SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.isAvailable()) {
            Utility.log("");
            Utility.log("   " + "SUCCESS-Global Settings Dialog window is opened");

            // A null timeFormat throws NullPointerException at this switch. The default branch is
            // not reached for the current constants. If it were, result would stay true and OK
            // would be clicked with nothing changed.
            switch (timeFormat) {

                case SHORTDISPLAY:
                    Utility.log("");
                    Utility.log("Select the 'Short Display' time format");

                    // Select Short Display Radio button
                    SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.dataFormatSection.shortDisplayRadioButton
                            .select();

                    // Check Whether Short Display Radio Button is selected
                    if (SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.dataFormatSection.shortDisplayRadioButton
                            .isSelected()) {
                        Utility.log("");
                        Utility.log("   " + "SUCCESS - Short Display Time format is Selected");
                    }

                    else {
                        Utility.log("");
                        Utility.warning("   " + "ERROR! Short Display Time Format is not selected");
                        result = false;
                    }

                    break;

                case LONGDISPLAY:
                    Utility.log("");
                    Utility.log("Select the 'Long Display' time format");
                    // Select Long Display Radio button
                    SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.dataFormatSection.longDisplayRadioButton
                            .select();

                    // Check Whether Long Display Radio Button is selected
                    if (SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.dataFormatSection.longDisplayRadioButton
                            .isSelected()) {
                        Utility.log("");
                        Utility.log("   " + "SUCCESS - Long Display Time format is Selected");
                    }

                    else {
                        Utility.log("");
                        Utility.warning("   " + "ERROR! Long Display Time Format is not selected");
                        result = false;
                    }

                    break;

                default:

                    break;

            }

            // Click OK, if Date and time options are selected properly else cancel
            if (result) {
                // OK is clicked only when the chosen radio button reads back as selected.
                // Otherwise Cancel discards whatever the select() call changed in the dialog.
                SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.okButton.click();
            }

            else {
                SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.cancelButton.click();
            }
        }

        // Return error log if Global Setting window is not opened
        else {
            Utility.log("");
            Utility.warning("   " + "ERROR-Global Setting window is not displayed");
            // No dialog button is clicked on this path, because the dialog is not available to
            // click.
            result = false;
        }

        return result;
    }

    /**
     * Method to change the Capacity Unit according to the user
     *
     * @param capacitydisplayformat
     * @param sizeUnit
     * @param decimals
     * @return True, If the selected Capacity Display Unit is set properly else False
     */
    public static boolean changeUnitDisplay(CAPACITYUNITDISPLAY capacitydisplayformat, UNIT sizeUnit,
            DECIMALS decimals) {

        // Only the unit and decimals menu pair for the chosen capacitydisplayformat is changed.
        // The other pairs keep whatever the dialog already shows.
        boolean result = true;
        launchGlobalSettingsDialog();

        // Verifying Edit Global Setting Dialog
        if (SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.isAvailable()) {
            Utility.log("");
            Utility.log("   " + "SUCCESS-Global Settings Dialog window is opened");

            // Each case calls changeDecimals before combining it with result, so the decimals menu
            // is still set when the unit selection failed. Swapping the operands of && would skip
            // changeDecimals through short-circuit evaluation whenever the unit step returned
            // false.
            switch (capacitydisplayformat) {

                case SYSTEM:
                    Utility.log("");
                    Utility.log("Change the 'System Display Unit' format");

                    // Setting Drop Down value for changing System Display Unit
                    SelectorMenu systemUnitDropDownMenu = SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.dataFormatSection.capacitySystemUnitsMenu;

                    SelectorMenu systemDecimalsDropDownMenu = SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.dataFormatSection.capacitySystemDecimalsMenu;

                    // Calling method for System Display unit and storing the
                    // return value
                    result = changeUnit(systemUnitDropDownMenu, sizeUnit);

                    // Calling method for System Decimal value
                    result = changeDecimals(systemDecimalsDropDownMenu, decimals) && result;

                    break;

                case DISKS:
                    Utility.log("");
                    Utility.log("Change the 'Disks Display Unit' format");

                    // Setting Drop Down value for changing Disk Unit
                    SelectorMenu disksUnitDropDownMenu = SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.dataFormatSection.capacityDriveUnitsMenu;
                    SelectorMenu disksDecimalsDropDownMenu = SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.dataFormatSection.capacityDriveDecimalsMenu;

                    // Calling method for Disks value
                    result = changeUnit(disksUnitDropDownMenu, sizeUnit);

                    // Calling method for Disk Decimal value
                    result = changeDecimals(disksDecimalsDropDownMenu, decimals) && result;

                    break;

                case CPGS:
                    Utility.log("");
                    Utility.log("Change the 'CPG's Display Unit' format");

                    // Setting Drop Down value for changing CPG Unit

                    SelectorMenu cpgsUnitDropDownMenu = SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.dataFormatSection.capacityCPGUnitsMenu;
                    SelectorMenu cpgsDecimalsDropDownMenu = SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.dataFormatSection.capacityCPGDecimalsMenu;

                    // A failure here is remembered in result, and the next line still runs.
                    result = changeUnit(cpgsUnitDropDownMenu, sizeUnit);

                    result = changeDecimals(cpgsDecimalsDropDownMenu, decimals) && result;

                    break;

                case VOLUMES:
                    Utility.log("");
                    Utility.log("Change the 'Volumes Display Unit' format");

                    // Setting Drop Down value for changing Volume Unit

                    SelectorMenu volumesUnitDropDownMenu = SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.dataFormatSection.capacityVolumeUnitsMenu;
                    SelectorMenu volumesDecimalsDropDownMenu = SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.dataFormatSection.capacityVolumeDecimalsMenu;

                    result = changeUnit(volumesUnitDropDownMenu, sizeUnit);

                    result = changeDecimals(volumesDecimalsDropDownMenu, decimals) && result;

                    break;

                case HOSTS:
                    Utility.log("");
                    Utility.log("Change the 'Hosts Display Unit' format");

                    // Setting Drop Down value for changing Host Unit

                    SelectorMenu hostsUnitDropDownMenu = SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.dataFormatSection.capacityHostUnitsMenu;
                    SelectorMenu hostsDecimalsDropDownMenu = SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.dataFormatSection.capacityHostDecimalsMenu;

                    result = changeUnit(hostsUnitDropDownMenu, sizeUnit);

                    result = changeDecimals(hostsDecimalsDropDownMenu, decimals) && result;

                    break;

                case FILES:
                    Utility.log("");
                    Utility.log("Change the 'Files Display Unit' format");

                    // Setting Drop Down value for changing File Unit

                    SelectorMenu filesUnitDropDownMenu = SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.dataFormatSection.capacityFileUnitsMenu;
                    SelectorMenu filesDecimalsDropDownMenu = SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.dataFormatSection.capacityFileDecimalsMenu;

                    result = changeUnit(filesUnitDropDownMenu, sizeUnit);

                    result = changeDecimals(filesDecimalsDropDownMenu, decimals) && result;

                    break;

                case FILESQUOTA:
                    Utility.log("");
                    Utility.log("Change the 'File quota Display Unit' format");

                    // Setting Drop Down value for changing File Quota Unit

                    SelectorMenu filesQuotaUnitDropDownMenu = SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.dataFormatSection.capacityFileQuotaUnitsMenu;
                    SelectorMenu filesQuotaDecimalsDropDownMenu = SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.dataFormatSection.capacityFileQuotaDecimalsMenu;

                    result = changeUnit(filesQuotaUnitDropDownMenu, sizeUnit);

                    result = changeDecimals(filesQuotaDecimalsDropDownMenu, decimals) && result;

                    break;

                default:

                    break;
            }

            // Click OK, if Capacity options are selected properly else cancel
            if (result) {
                // OK commits the unit and decimals only when both were verified. Otherwise Cancel
                // leaves the saved settings as they were.
                SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.okButton.click();
            }

            else {
                SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.cancelButton.click();
            }
        }

        // Return error log if Global Setting window is not opened
        else {
            Utility.log("");
            Utility.warning("   " + "ERROR-Global Setting window is not displayed");
            result = false;
        }

        return result;
    }

    /**
     * Method to change the World Wide Name Format
     *
     * @param wwnFormat
     * @return True, if the WWN format is selected properly else False
     */
    public static boolean changeWWNFormat(WWNFORMAT wwnFormat) {

        // result starts true, and only a failed verification or a missing dialog sets it to false.
        boolean result = true;
        launchGlobalSettingsDialog();

        // Verifying Edit Global Setting Dialog is active
        if (SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.isAvailable()) {
            Utility.log("");
            Utility.log("   " + "SUCCESS-Global Settings Dialog window is opened");
            Utility.log("");
            Utility.log("Select the 'WWN' format");
            // A null wwnFormat throws NullPointerException here. Each constant selects the radio
            // button with the same number.
            switch (wwnFormat) {

                case WWNFORMAT1:

                    // Select the WWN1 Radio Button
                    SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.dataFormatSection.wwn1FormatRadioButton
                            .select();

                    if (SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.dataFormatSection.wwn1FormatRadioButton
                            .isSelected()) {
                        Utility.log("");
                        Utility.log("   " + "SUCCESS - WWN1 format is Selected");
                    }

                    else {
                        Utility.log("");
                        Utility.warning("   " + "ERROR! WWN Format1 is not selected");
                        result = false;
                    }

                    break;

                case WWNFORMAT2:

                    // Select the WWN2 Radio Button
                    SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.dataFormatSection.wwn2FormatRadioButton
                            .select();

                    if (SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.dataFormatSection.wwn2FormatRadioButton
                            .isSelected()) {
                        Utility.log("");
                        Utility.log("   " + "SUCCESS - WWN2 format is Selected");
                    }

                    else {
                        Utility.log("");
                        Utility.warning("   " + "ERROR! WWN Format2 is not selected");
                        result = false;
                    }

                    break;

                case WWNFORMAT3:

                    // Select the WWN3 Radio Button
                    SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.dataFormatSection.wwn3FormatRadioButton
                            .select();

                    if (SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.dataFormatSection.wwn3FormatRadioButton
                            .isSelected()) {
                        Utility.log("");
                        Utility.log("   " + "SUCCESS - WWN3 format is Selected");
                    }

                    else {
                        Utility.log("");
                        Utility.warning("   " + "ERROR! WWN Format3 is not selected");
                        result = false;
                    }

                    break;

                case WWNFORMAT4:

                    // Select the WWN4 Radio Button
                    SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.dataFormatSection.wwn4FormatRadioButton
                            .select();

                    if (SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.dataFormatSection.wwn4FormatRadioButton
                            .isSelected()) {
                        Utility.log("");
                        Utility.log("   " + "SUCCESS - WWN4 format is Selected");
                    }

                    else {
                        Utility.log("");
                        Utility.warning("   " + "ERROR! WWN Format4 is not selected");
                        result = false;
                    }

                    break;

                default:

                    break;
            }

            // Click OK, if WWN format options are selected properly else cancel
            if (result) {
                // Same commit rule as the other settings methods: OK only if the selection read
                // back correctly, otherwise Cancel.
                SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.okButton.click();
            }

            else {
                // Cancel discards the unverified radio button selection.
                SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.cancelButton.click();
            }
        }

        // Return error log if Global Setting window is not opened
        else {
            Utility.log("");
            Utility.warning("   " + "ERROR-Global Setting window is not displayed");
            // No dialog button is clicked on this path.
            result = false;
        }

        return result;
    }

    /**
     * Method to enable the particular dialog option.
     *
     * @param label
     * @return True, if the particular dialog option is enable else False
     */
    public static boolean enableDialogOption(String label) {
        // Returns false also when the option was already enabled, not only on failure.
        return changeDialogOption(label, true);
    }

    /**
     * Method to disable the particular dialog option.
     *
     * @param label
     * @return True, if the particular dialog option is disabled else False
     */
    public static boolean disableDialogOption(String label) {
        // Returns false also when the option was already disabled, not only on failure.
        return changeDialogOption(label, false);
    }

    /**
     * Method to change the dialog option.
     *
     * @param label
     * @param enableOption
     * @return True, if the toggle state of the dialog option was changed else False
     */
    private static boolean changeDialogOption(String label, boolean enableOption) {

        // optionChanged stays false when the toggle is already in the requested state, when the
        // label is not recognised, or when the dialog did not open. A true result therefore means
        // a click was made and OK was pressed. label must not be null, since label.equals is
        // called on it.
        boolean optionChanged = false;
        ButtonToggle toggleButton = null;

        launchGlobalSettingsDialog();

        // Verifying Edit Global Setting Dialog is active
        if (SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.isAvailable()) {

            // Selecting Confirmation Dialog from the side panel
            SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.dialogMenu.selectItem("Confirmation Dialogs");

            // Check the content of label to determine toggle button
            if (label.equals("Exit dialog")) {

                // Getting the toggle button object
                toggleButton = SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.confirmationDialogsSection.exitDialogButtonToggle;

                // Nothing to change if the toggle button is already in the
                // requested state
                if (toggleButton.isToggleOn() && (enableOption)) {

                    // Already in the requested state: this is logged as a warning, nothing is
                    // clicked on the toggle, and Cancel closes the dialog.
                    Utility.log("");
                    Utility.warning("   ERROR-Dialog option already enabled");
                }

                else if ((!toggleButton.isToggleOn()) && (!enableOption)) {

                    Utility.log("");
                    Utility.warning("   ERROR-Dialog option already disabled");
                }
                // Flip the toggle button and update the variable
                // optionChanged true
                else if ((toggleButton.isToggleOn() && !enableOption) || (!toggleButton.isToggleOn() && enableOption)) {
                    // Reached only when the current toggle state differs from enableOption. The
                    // click flips it to the requested state.
                    toggleButton.click();
                    optionChanged = true;

                }

                if (optionChanged) {
                    // OK is pressed only after a flip, so an unchanged option is closed with
                    // Cancel instead.
                    SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.okButton.click();
                }

                else {
                    SSMCGlobals.ssmc.general.settings.editGlobalSettingsDialog.cancelButton.click();
                }
            }

            // If label is other than 'Exit dialog'
            else {
                // Any label other than the exact, case-sensitive "Exit dialog" ends here. Neither
                // OK nor Cancel is clicked on this path, so the dialog stays open and false is
                // returned.
                Utility.log("");
                Utility.warning("   ERROR-Invalid dialog option label '" + label + "' given");
            }

        }

        // Return error log if Global Setting window is not opened
        else {
            Utility.log("");
            // optionChanged is still false here, so the method returns false without clicking any
            // dialog button.
            Utility.warning("   ERROR-Global Setting window is not displayed");
        }

        return optionChanged;

    }

    /**
     * Method to change the Unit Value
     *
     * @param dropDownObject
     * @param sizeUnit
     * @return boolean
     */
    private static boolean changeUnit(SelectorMenu dropDownObject, UNIT sizeUnit) {

        // Setting Boolean Variable
        boolean result = true;

        // Setting String sizeUnit Text
        String pibUnit = "PiB (1024 TiB)";

        // These labels must match the menu entry text. The selection is verified with a
        // case-insensitive comparison against selectedText().
        String tibUnit = "TiB (1024 GiB)";

        String gibUnit = "GiB (1024 MiB)";

        String mibUnit = "MiB (1024 KiB)";

        switch (sizeUnit) {

            // NONE leaves the menu untouched and counts as success, whatever unit the menu
            // currently shows.
            case NONE:
                Utility.log("");
                // The menu is not read here, so this log line is not checked against the dialog.
                Utility.log("Size unit is default - GiB");
                break;

            // Checking for PIB size Unit
            case PIB:
                Utility.log("");
                Utility.log("Set the Size Unit as PIB");
                // Select the PIB size Unit
                dropDownObject.selectItem(pibUnit);
                // Check for whether PIB Unit is selected
                if (dropDownObject.selectedText().equalsIgnoreCase(pibUnit)) {
                    Utility.log("");
                    Utility.log("   " + "SUCCESS - Size Unit is selected");
                }
                // Set Result value as false if pibUnit is not selected
                else {
                    Utility.log("");
                    Utility.warning("   " + "ERROR - Size Unit is not selected correctly");
                    result = false;
                }
                break;

            // Checking for TIB size Unit
            case TIB:
                Utility.log("");
                Utility.log("Set the Size Unit as TIB");
                // Select the TIB size Unit
                dropDownObject.selectItem(tibUnit);
                // Check for whether TIB Unit is selected
                if (dropDownObject.selectedText().equalsIgnoreCase(tibUnit)) {
                    Utility.log("");
                    Utility.log("   " + "SUCCESS - Size Unit is selected");
                }
                // Set Result value as false if tibUnit is not selected
                else {
                    Utility.log("");
                    Utility.warning("   " + "ERROR - Size Unit is not selected correctly");
                    result = false;
                }
                break;

            // Checking for GIB size Unit
            case GIB:

                Utility.log("");
                Utility.log("Set the Size Unit as GIB");
                // Select the GIB size Unit
                dropDownObject.selectItem(gibUnit);
                // Check for whether GIB Unit is selected
                if (dropDownObject.selectedText().equalsIgnoreCase(gibUnit)) {
                    Utility.log("");
                    Utility.log("   " + "SUCCESS - Size Unit is selected");
                }
                // Set Result value as false if gibUnit is not selected
                else {
                    Utility.log("");
                    Utility.warning("   " + "ERROR - Size Unit is not selected correctly");
                    result = false;
                }
                break;

            // Checking for MIB size Unit
            case MIB:
                Utility.log("");
                Utility.log("Set the Size Unit as MIB");
                // Select the MIB size Unit
                dropDownObject.selectItem(mibUnit);
                // Check for whether MIB Unit is selected
                if (dropDownObject.selectedText().equalsIgnoreCase(mibUnit)) {
                    Utility.log("");
                    Utility.log("   " + "SUCCESS - Size Unit is selected");
                }
                // Set Result value as false if mibUnit is not selected
                else {
                    Utility.log("");
                    Utility.warning("   " + "ERROR - Size Unit is not selected correctly");
                    result = false;
                }
                break;

            // Not reached for the current constants. A null sizeUnit throws NullPointerException
            // at the switch instead.
            default:
                break;
        }

        // False only when a selected label did not read back. NONE always yields true.
        return result;
    }

    /**
     * Method to change the decimal value
     *
     * @param dropDownObject
     * @param decimalUnit
     * @return Boolean
     */
    private static boolean changeDecimals(SelectorMenu dropDownObject, DECIMALS decimalUnit) {

        // Setting Boolean Variable
        boolean result = true;

        // Setting String decimalUnit Text
        String oneDecimalUnit = "0.0";

        // The decimals labels are compared with equals, so "0", "0.0" and "0.00" must match the
        // menu text exactly.
        String twoDecimalUnit = "0.00";

        String noDecimalUnit = "0";

        switch (decimalUnit) {

            // Unlike UNIT.NONE in changeUnit, DECIMALS.NONE actively selects the "0" entry and
            // verifies it.
            case NONE:
                Utility.log("");
                Utility.log("Set the default Decimal unit - 0");
                // Selecting default decimal value from Drop Down Menu
                dropDownObject.selectItem(noDecimalUnit);
                // Check for whether default decimal value is selected correctly
                if (dropDownObject.selectedText().equals(noDecimalUnit)) {
                    Utility.log("   " + "SUCCESS - Default Decimal Unit is selected");
                }

                // Set Result value as false if no decimal value is not selected
                else {
                    Utility.log("");
                    Utility.warning("   " + "ERROR - Default Decimal Unit is not selected correctly");
                    result = false;
                }

                break;

            // Checking for One Decimal size Unit
            case ONEDECIMAL:
                Utility.log("");
                Utility.log("Set the Decimal Unit as 0.0");
                // Select the One Decimal Value
                dropDownObject.selectItem(oneDecimalUnit);
                // Check for One Decimal Value is selected
                if (dropDownObject.selectedText().equals(oneDecimalUnit)) {
                    Utility.log("");
                    Utility.log("   " + "SUCCESS - One Decimal Unit is selected");
                }
                // Set Result value as false if One decimal is not selected
                else {
                    Utility.log("");
                    Utility.warning("   " + "ERROR - Decimal Unit is not selected correctly");
                    result = false;
                }
                break;

            // Checking for Two Decimal size Unit
            case TWODECIMAL:
                Utility.log("");
                Utility.log("Set the Decimal Unit as 0.00");
                // Select the Two Decimal Value
                dropDownObject.selectItem(twoDecimalUnit);
                // Check for Two Decimal Value is selected
                if (dropDownObject.selectedText().equals(twoDecimalUnit)) {
                    Utility.log("");
                    Utility.log("   " + "SUCCESS - Two Decimal Unit is selected");
                }
                // Set Result value as false if Two decimal is not selected
                else {
                    Utility.log("");
                    Utility.warning("   " + "ERROR - Two Decimal Unit is not selected correctly");
                    result = false;
                }

                break;

            // Not reached for the current constants. A null decimalUnit throws
            // NullPointerException at the switch.
            default:
                break;

        }

        // False only when the selected decimals label did not read back exactly.
        return result;

    }

    /**
     * Navigates to the Settings panel and clicks its Edit button to open the
     * Global settings dialog
     *
     * @return True, if the Edit button was clicked else False
     */
    private static boolean launchGlobalSettingsDialog() {

        // Boolean Variable
        boolean result = true;

        // Navigating to Settings in Navigation Bar.
        Utility.log("");
        Utility.log("Navigating to the Settings panel");
        SSMCGlobals.ssmc.general.settings.navigateTo();
        // The panel is checked with isAvailable(30) after navigating. A false result here skips
        // the Edit button check and the click below.
        if (SSMCGlobals.ssmc.general.settings.isAvailable(30)) {
            Utility.log("");
            Utility.log("SUCCESS! The Settings panel is displayed.");
        } else {
            Utility.warning("The Settings panel is not displayed");
            result = false;
        }

        // Hovering over unit for edit button to display
        Utility.log("move cursor to 'Capacity unit display' to reveal edit button");
        // The hover runs even when the panel check failed, so it is attempted on whatever page is
        // shown.
        SSMCGlobals.ssmc.general.settings.overviewDetails.capacityUnitDisplaySubTitle.moveCursorTo();

        // Checking result value
        if (result) {
            Utility.log("");
            Utility.log("Verify Edit button exists on the Settings panel");
            // The Edit button is checked only after the hover, because it is looked for after the
            // cursor has been moved onto the subtitle.
            if (SSMCGlobals.ssmc.general.settings.overviewDetails.editButton.exists()) {
                Utility.log("");
                Utility.log("SUCCESS! The Edit button exists on the Settings panel.");
            } else {
                Utility.warning("The Edit button does not exist on the Settings panel");
                result = false;

            }
        }

        // Clicking on Edit Button
        if (result) {
            Utility.log("");
            Utility.log("Clicking the Edit button");
            // The click is made only when both the panel and the Edit button were found. The
            // method does not wait for the dialog, so a true result means the click happened, not
            // that the dialog is open. Callers check editGlobalSettingsDialog.isAvailable()
            // themselves.
            SSMCGlobals.ssmc.general.settings.overviewDetails.editButton.click();
        }

        // Return result and FALSE if Global settings window is not launched
        return result;

    }
}
