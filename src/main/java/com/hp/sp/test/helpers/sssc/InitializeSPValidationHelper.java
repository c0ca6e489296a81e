package com.hp.sp.test.helpers.sssc;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Globals;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.sp.test.configuration.StoreServConfig;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * This class consists of helper methods which will be used by InitializeSP Validation test cases
 *
 */
public class InitializeSPValidationHelper extends InitializeSPHelper {


    /**
     * All fields are filled once by the constructor, either from SPHelper's configuration or from
     * the inherited datasheet.
     */
    String validStoreServName = null;
    String validStoreServPassword = null;
    String validStoreServUserName = null;

    String validSPName = null;
    String validSPSubnetMask = null;
    String validSPIPv6SubnetPrefixLength = null;
    String validSPIPAddress = null;
    String validSPIPv6Address = null;
    String validGateway = null;
    String validIPv6Gateway = null;
    String[] validDNSIP = null;
    String[] validDNSIPv6 = null;
    String validDNSName = null;
    String validDNSNameIPv6 = null;
    String alphabets = null;
    String specialChar = null;
    String numbers = null;
    String space = null;
    String otherSpecialChar = null;
    String invalidIP = null;
    String invalidIPv6 = null;
    String invalidSPIPv6SubnetPrefix1 = null;
    String invalidSPIPv6SubnetPrefix2 = null;

    String validProxy = null;
    String validHttpPort1 = null;
    String validHttpPort2 = null;
    String validSocksPort1 = null;
    String validSocksPort2 = null;
    String validAuthUser = null;
    String validAuthPassword = null;


    String validAdminPassword = null;
    String validHPPartnerPassword = null;
    String timeZone = null;
    String[] validNTP = null;
    String[] validNTPIPv6 = null;

    String validFirewallIP = null;

    /**
     * Each array is passed to validateTextField as the set of bad inputs for a kind of field,
     * together with that field's valid value.
     */
    String[] validationParam = null;
    String[] validationParamIPv6 = null;
    String[] validationParamIPv6SubnetPrefix = null;
    String[] optNtpValidationParam = null;
    String[] authValidationParam = null;
    String[] allValidationParam = null;
    String[] optionalValidationParam = null;
    String[] proxyAuthValidationParam = null;
    String[] optionalContactValidationParam = null;
    String[] nwSpeed = null;
    String[] duplexMenu = null;
    String[] protocolMenu = null;
    String invalidPassword = null;
    String blankPassword = null;
    boolean firewall = true;
    boolean permission = true;
    String[] portValidationParam = null;
    String SPName = null;
    String validHTTPProxyServer = null;
    String policyAuthUser = null;
    String policyServerIP = null;
    String policyServerPort = null;
    String protocolIP = null;
    String protocolPort = null;
    String policyAuthPassword = null;
    String passwordSpecialChar = null;
    String long32CharString = null;
    String[] passwordValidation = null;
    String[] phoneValidation = null;
    String[] mailValidation = null;
    String[] optionalMailValidation = null;
    String[] optionalPhoneValidation = null;
    String mailHostnameIP = null;
    String mailHostnameIPv6 = null;
    String mailHostDomain = null;
    String mailHostDomainIPv6 = null;
    String mailAddress = null;
    String validLastName = null;
    String validFirstName = null;
    String validCompanyName = null;
    String validPrimaryEmail = null;
    String validSecondaryEmail = null;
    String validPrimaryPhone = null;
    String validSecondaryPhone = null;
    String validFax = null;
    /**
     * This loop counter is shared by several methods. Two methods running at once on one instance
     * would step the same counter.
     */
    int i = 0;
    File filename = null;
    String isoFile = null;
    String isoFilePath = null;

    int day;
    int hour;
    int minute;
    SPHelper spHelper = new SPHelper();
    ServiceProcessorConstants spConst = new ServiceProcessorConstants();
    InitializeSPE2EHelper initSPE2EHelper = new InitializeSPE2EHelper();
    int WAIT_TIME = 0;


    /**
     * Reads every input once. The validation arrays are assembled only after the values they
     * contain have been read.
     */
    public InitializeSPValidationHelper() {

        // WAIT_TIME is in seconds and is used both as an exists() timeout and as a sleep length.
        // Integer.parseInt throws NumberFormatException for a non-numeric value, so a bad
        // datasheet entry stops construction.
        WAIT_TIME = Integer.parseInt(datasheet.get("WAIT_TIME"));

        StoreServConfig storeServConfig = SPHelper.TEST_CONFIG.getStoreServConfig();
        validStoreServName = storeServConfig.ipAddress;
        validStoreServUserName = storeServConfig.userName;
        validStoreServPassword = storeServConfig.password;
        validSPName = SPHelper.spConfig.getName();
        validSPIPAddress = SPHelper.spConfig.getIpAddress();
        validSPIPv6Address = SPHelper.spConfig.getIpv6Address();
        validSPSubnetMask = SPHelper.spConfig.getSubnetMask();
        validSPIPv6SubnetPrefixLength = SPHelper.spConfig.getIpv6SubnetPrefixLength();
        validGateway = SPHelper.spConfig.getGateway();
        validIPv6Gateway = SPHelper.spConfig.getIpv6Gateway();
        mailHostnameIP = SPHelper.spConfig.getMailServer();
        mailHostnameIPv6 = SPHelper.spConfig.getMailServerIPv6();
        mailHostDomain = SPHelper.spConfig.getMailDomain();
        mailHostDomainIPv6 = SPHelper.spConfig.getMailDomainIPv6();

        validDNSIP = SPHelper.spConfig.getDnsServers();
        validDNSIPv6 = SPHelper.spConfig.getDnsServersIPv6();
        validDNSName = SPHelper.spConfig.getDnsDomain();
        validDNSNameIPv6 = SPHelper.spConfig.getDnsDomainIPv6();
        validProxy = datasheet.get("ValidProxyIP");
        validHttpPort1 = datasheet.get("ValidHTTPPort1");
        validHttpPort2 = datasheet.get("ValidHTTPPort2");

        validSocksPort1 = datasheet.get("ValidSOCKSPort1");
        validSocksPort2 = datasheet.get("ValidSOCKSPort2");

        validAuthUser = datasheet.get("ValidAuthUser");
        validAuthPassword = datasheet.get("ValidAuthPassword");
        validNTP = SPHelper.spConfig.getNtpServers();
        validNTPIPv6 = SPHelper.spConfig.getNtpServersIPv6();
        validAdminPassword = SPHelper.spConfig.getAdminPassword();
        validHPPartnerPassword = datasheet.get("ValidHPPartnerAdminPassword");
        alphabets = datasheet.get("Alphabets");
        specialChar = datasheet.get("SpecialCharacters");
        numbers = datasheet.get("Numbers");
        space = datasheet.get("Spaces");
        otherSpecialChar = datasheet.get("OtherSpecialCharacters");
        invalidIP = datasheet.get("invalidIPAddress");
        // The SP's IPv4 address is the invalid input for IPv6 fields, so validationParamIPv6
        // checks that an IPv4 address is rejected there.
        invalidIPv6 = SPHelper.spConfig.getIpAddress();
        invalidSPIPv6SubnetPrefix1 = datasheet.get("InvalidIPv6SubnetPrefix1");
        invalidSPIPv6SubnetPrefix2 = datasheet.get("InvalidIPv6SubnetPrefix2");

        timeZone = datasheet.get("TimeZone1");
        invalidPassword = datasheet.get("InvalidPassword");
        // Four spaces, entered as a proxy password that should be reported as incorrect because it
        // holds only whitespace.
        blankPassword = "    ";

        // These arrays copy the references the fields hold right now, so they must be built after
        // every datasheet read above. Reassigning a field later does not change an array already
        // built from it.
        allValidationParam = new String[]{alphabets, specialChar, space, otherSpecialChar, invalidIP, numbers};
        // This is allValidationParam without space, so optional fields are never tried with a
        // blank value.
        optionalValidationParam = new String[]{alphabets, specialChar, otherSpecialChar, invalidIP, numbers};
        validationParam = new String[]{specialChar, space, otherSpecialChar, invalidIP};
        validationParamIPv6 = new String[]{specialChar, space, otherSpecialChar, invalidIP, invalidIPv6};
        validationParamIPv6SubnetPrefix = new String[]{invalidSPIPv6SubnetPrefix1, invalidSPIPv6SubnetPrefix2};
        proxyAuthValidationParam = new String[]{space};
        optionalContactValidationParam = new String[]{specialChar, otherSpecialChar};
        optNtpValidationParam = new String[]{specialChar, otherSpecialChar, invalidIP};
        authValidationParam = new String[]{space};
        portValidationParam = new String[]{alphabets, specialChar, space, otherSpecialChar, invalidIP};

        // Index 0 of each menu array is the default the dialog is expected to show. The loops walk
        // these arrays with fixed bounds, 0..2 for nwSpeed and protocolMenu and 0..1 for
        // duplexMenu, so adding or removing an entry means changing those bounds too.
        nwSpeed = new String[]{"Automatic", "100Mb/s", "1000Mb/s"};
        protocolMenu = new String[]{"HTTP", "SOCKS4", "SOCKS5"};
        duplexMenu = new String[]{"Full", "Half"};

        policyServerIP = datasheet.get("PolicyServerIP");
        policyServerPort = datasheet.get("PolicyServerPort");
        protocolIP = datasheet.get("PolicyHTTPServer");
        protocolPort = datasheet.get("PolicyHTTPPort");
        policyAuthUser = datasheet.get("PolicyAuthUser");
        policyAuthPassword = datasheet.get("PolicyAuthPassword");

        passwordSpecialChar = datasheet.get("PasswordSpecialCharacters");
        long32CharString = datasheet.get("Long32CharString");
        passwordValidation = new String[]{passwordSpecialChar, long32CharString};
        mailValidation = new String[]{specialChar, space, invalidIP, passwordSpecialChar, long32CharString};
        optionalMailValidation = new String[]{specialChar, invalidIP, passwordSpecialChar, long32CharString};
        phoneValidation = new String[]{alphabets, specialChar, space, otherSpecialChar, invalidIP};
        optionalPhoneValidation = new String[]{alphabets, specialChar, otherSpecialChar, invalidIP};

        //Mail address used for the test mail notification
        mailAddress = datasheet.get("MailAddress");

        isoFile = datasheet.get("ISOFile");
        // Day is picked in the month after the one shown, and Hour and Minute are the slider
        // targets. For example, Day=15, Hour=10 and Minute=30 set 10:30 on the 15th of next month.
        // Each must parse as an int or construction fails.
        day = Integer.parseInt(datasheet.get("Day"));
        hour = Integer.parseInt(datasheet.get("Hour"));
        minute = Integer.parseInt(datasheet.get("Minute"));

        validLastName = datasheet.get("ValidLastName_1");
        validFirstName = datasheet.get("ValidFirstName_1");
        validCompanyName = datasheet.get("ValidCompanyName_1");
        validPrimaryEmail = datasheet.get("ValidPrimaryEmail_1");
        validSecondaryEmail = datasheet.get("ValidSecondaryEmail_1");
        validPrimaryPhone = datasheet.get("ValidPrimaryPhone_1");
        validSecondaryPhone = datasheet.get("ValidSecondaryPhone_1");
        validFax = datasheet.get("ValidFax_1");


    }

    /**
     * This method verifies all the controls under 'Restore SP using Recovery file ' radio button
     * with different options like 'storeserv','file','Service Processor DVD Drive'
     *
     * @return returns the status
     */
    public boolean verifyRestoreSPUsingRecoveryFile() {

        Utility.log("This test will verify all the controls under 'Restore SP using Recovery file ' radio button" +
                " with different options like +like 'storeserv','file','Service Processor DVD Drive'");

        //verifying Restore Service Processor Radio button
        Utility.log("Selecting the 'Initialization Type' menu item from the drop down menu.");
        initSPDialog.dialogMenu.selectItem("Setup Type");

        //Verifying existence of Restore SP radio button
        returnValue = Verify.logAndCompare(initSPDialog.initializationType.restoreSPRadioButton.exists(WAIT_TIME),
                spHelper.SUCCESS + "Restore SP radio button exists.", "Restore SP radio button does not exists.");


        //Restore SP button should not be selected by default
        if (returnValue) {
            returnValue = Verify.logAndCompare(!(initSPDialog.initializationType.restoreSPRadioButton.isSelected()),
                    spHelper.SUCCESS + "'Restore SP radio button'::Pass:Expected state-'Unselected' and Actual State-'Unselected'",
                    spHelper.ERROR + "Restore SP radio button::Fail:Expected state-'Unselected' and Actual State-'Selected'");
            Utility.sleep(WAIT_TIME, TimeUnit.SECONDS);
        }
        //Selecting the Restore SP radio button option
        if (returnValue) {
            Utility.log("Selecting the 'Restore SP' radio button");
            // The StoreServ, file and DVD restoration controls checked below belong to this
            // option.
            initSPDialog.initializationType.restoreSPRadioButton.select();
        }
        //Checking the state of the StoreServ radio button under Service Processor Restoration section
        returnValue = Verify.logAndCompare(initSPDialog.initializationType.storeServeRadioButton.isSelected(),
                spHelper.SUCCESS + "StoreServ radio button radio button'::Pass:Expected state-'Unselected' and Actual State-'Unselected'",

                spHelper.ERROR + "StoreServ radio button'::Fail:Expected state-'Unselected' and Actual State-'Selected'.");
        //Selecting the SP StoreServer radio button option
        if (!returnValue) {
            // StoreServ is expected to be the selected restoration source once Restore SP is on.
            // If it is not, it is selected here so its fields can still be validated.
            Utility.log("Selecting the 'StoreServ' radio button");
            initSPDialog.initializationType.storeServeRadioButton.select();
        }

        // verifying for the existence of 'StoreServ Name or IP' field.
        returnValue = Verify.logAndCompare(initSPDialog.initializationType.storeServNameOrIPField.exists(2), spHelper.SUCCESS + "The StoreServ Name or IP field exists", spHelper.ERROR + "The StoreServ Name or IP field does not exists");
        if (returnValue) {
            //Verifying for the fields Validation for 'StoreServ Name or IP' field.
            returnValue = returnValue & spHelper.validateTextField(initSPDialog.initializationType.storeServNameOrIPField, initSPDialog.setupButton, validationParam, validStoreServName, initSPDialog.initializationType.errorTextStoreServNameORIp);
        }
        //Verifying for the existence of  'StoreServ User ' field.
        returnValue = returnValue & Verify.logAndCompare(initSPDialog.initializationType.storeServUserField.exists(WAIT_TIME), spHelper.SUCCESS + "The StoreServ username field exists.", spHelper.ERROR + "The StoreServ username field does not exist");

        if (returnValue) {
            //Verifying for the fields Validation for 'StoreSrv User' Field
            returnValue = returnValue & spHelper.validateTextField(initSPDialog.initializationType.storeServUserField, initSPDialog.setupButton, validationParam, validStoreServUserName, initSPDialog.initializationType.errorTextStoreServUserName);

        }
        //verifying the existence Storeserv Password field.
        returnValue = returnValue & Verify.logAndCompare(initSPDialog.initializationType.storeServPasswordField.exists(WAIT_TIME), spHelper.SUCCESS + "StoreServ Password field exists.", spHelper.ERROR + "StoreServ Password field does not exists");

        if (returnValue) {
            //verifying for fields Validation for StoreServ password.
            returnValue = returnValue & spHelper.validateTextField(initSPDialog.initializationType.storeServPasswordField, initSPDialog.setupButton, validationParam, validStoreServPassword, initSPDialog.initializationType.errorTextStoreServPassword);
        }
        //File radio button should be unchecked by default.
        //Selecting File option and choosing the file
        returnValue = returnValue & Verify.logAndCompare(initSPDialog.initializationType.fileRadioButton.exists(2), spHelper.SUCCESS + "File Radio button exists.", spHelper.ERROR + "File radio button does not exists");
        if (returnValue) {

            //Verify 'file' radiobutton is unchecked by default.
            returnValue = Verify.logAndCompare(!(initSPDialog.initializationType.fileRadioButton.isSelected()),
                    spHelper.SUCCESS + "File radio button'::Pass:Expected state-'Unselected' and Actual State-'Unselected'",
                    spHelper.ERROR + "'File radio button'::Fail:Expected state-'Unselected' and Actual State-'Selected'");
        }
        if (returnValue) {
            Utility.log("Selected File Radio button.");
            initSPDialog.initializationType.fileRadioButton.select();
            Utility.log("Choose the file to restore service processor.");
            // Passing the file path
            filename = new File(isoFile);
            isoFilePath = filename.getAbsolutePath();
            Globals.browser.findElement(By.name("file")).sendKeys(isoFilePath);
            // sleeping for the file to get loaded properly
            Utility.sleep(10, TimeUnit.SECONDS);
        }


        //File start load Button
        returnValue = returnValue & Verify.logAndCompare(initSPDialog.initializationType.fileStartLoadButton.exists(WAIT_TIME), spHelper.SUCCESS + "File start load button exists", spHelper.ERROR + "File start load button does not exists");
        if (returnValue) {
            Utility.log("Clicked on start load button for file");
            // Click on start load button
            initSPDialog.initializationType.fileStartLoadButton.click();

        }
        Utility.log("Entered to restore service processor using DVD");
        //Verifying for the existance of Service Processor DVD Drive option
        returnValue = returnValue & Verify.logAndCompare(initSPDialog.initializationType.dvdRadioButton.exists(WAIT_TIME), spHelper.SUCCESS + "DVD Radio button exists", spHelper.ERROR + "DVD Radio button does not exist.");
        if (returnValue) {
            Utility.log("DVD Radio button exists.");

            returnValue = Verify.logAndCompare(!(initSPDialog.initializationType.dvdRadioButton.isSelected()),
                    spHelper.SUCCESS + "'DVD radio button'::Pass:Expected state-'Unselected' and Actual State-'Unselected'",
                    spHelper.ERROR + "'DVD' radio button'::Fail:Expected state-'Unselected' and Actual State-'Selected'");
        }
        if (returnValue) {
            //Selecting the Service Processor DVD Drive option
            Utility.log("Selected DVD radio button");
            initSPDialog.initializationType.dvdRadioButton.select();
            //click on start load button
            Utility.log("Clicked on DVD start load button");
            initSPDialog.initializationType.dvdStartLoadButton.click();

        }
        //setting back the initialization type to 'Initialize New SP'
        if (initSPDialog.initializationType.restoreSPRadioButton.isSelected()) {
            Utility.log("Selecting the 'Initialize New SP' radio button");
            initSPDialog.initializationType.setupNewSPRadioButton.select();
        }
        return returnValue;
    }

    /**
     * This method is used to clear all the texfields in Initialize SP
     */
    public void clearInitSPTextFields() {

        // Each field is cleared only if it appears within 2 seconds. A missing field is skipped
        // silently, and the method reports nothing.
        Utility.log("Selecting the 'Network' menu item from the drop down menu");
        initSPDialog.dialogMenu.selectItem("Network Settings");
        if (initSPDialog.networkSettings.ipAddressTextField.exists(2))
            initSPDialog.networkSettings.ipAddressTextField.clearText();
        if (initSPDialog.networkSettings.subnetMaskTextField.exists(2))
            initSPDialog.networkSettings.subnetMaskTextField.clearText();
        if (initSPDialog.networkSettings.gatewayTextField.exists(2))
            initSPDialog.networkSettings.gatewayTextField.clearText();
        if (initSPDialog.networkSettings.spNameTextField.exists(2))
            initSPDialog.networkSettings.spNameTextField.clearText();
        if (initSPDialog.networkSettings.dnsServer1TextField.exists(2))
            initSPDialog.networkSettings.dnsServer1TextField.clearText();
        if (initSPDialog.networkSettings.dnsServer2TextField.exists(2))
            initSPDialog.networkSettings.dnsServer2TextField.clearText();

    }


    /**
     * This method is used to verify the network screen fields in InitSp setup dialog
     *
     * @return returns the status
     */
    public boolean verifyNetworkScreenFields() {


        //Clearing the mandatory fields when all of them are present
        if (spNetworkDialog.spNameTextField.exists(2) && spNetworkDialog.ipAddressTextField.exists(2) && spNetworkDialog.subnetMaskTextField.exists(2) && spNetworkDialog.gatewayTextField.exists(2)) {
            // The three fields are cleared only when all four mandatory fields exist. The gateway
            // field takes part in the check but keeps its text.
            Utility.log("Clearing all mandatory textfields");
            spNetworkDialog.spNameTextField.clearText();
            spNetworkDialog.ipAddressTextField.clearText();
            spNetworkDialog.subnetMaskTextField.clearText();
        }
        //Verifying for the text field (SP Name) Existence on  service processor Network Dialog.
        returnValue = Verify.logAndCompare(spNetworkDialog.spNameTextField.exists(2), spHelper.SUCCESS + "SP Name textfield exists.", spHelper.ERROR + "SPName textfield  does not exist.");
        if (returnValue) { //  Verifying for the field validation for sPName field on  service processor Network Dialog.
            Utility.log("Validating the SP name textfield");

            returnValue = returnValue & spHelper.validateTextField(spNetworkDialog.spNameTextField, spNetworkDialog.okButton, validationParam, validSPName, spNetworkDialog.errorTextSPNamefield);
        }

        // n carries the result so far, so an earlier field's failure still leaves returnValue
        // false after the next existence check.
        boolean n = returnValue;
        //Verifying for the text field (SP IP address)
        returnValue = n & Verify.logAndCompare(spNetworkDialog.ipAddressTextField.exists(2), spHelper.SUCCESS + "SP IP textfield exists.", spHelper.ERROR + "SP IP textfield  does not exist.");
        if (returnValue) { // Verifying for the field validation for IP_Address field on  service processor Network Dialog.
            Utility.log("Validating the SP IP textfield");

            returnValue = returnValue & spHelper.validateTextField(spNetworkDialog.ipAddressTextField, spNetworkDialog.okButton, validationParam, validSPIPAddress, spNetworkDialog.errorTextIPAddressfield);
        }

        //Verifying for the Network Speed menu


        n = returnValue;
        returnValue = n & Verify.logAndCompare(spNetworkDialog.networkSpeedMenu.exists(WAIT_TIME), spHelper.SUCCESS + "Network Speed Menu exists", spHelper.ERROR + "Network Speed Menu does not exists");
        if (returnValue) {//  Verify for the Default Network Speed menu item
            returnValue = Verify.logAndCompare(spNetworkDialog.networkSpeedMenu.selectedText().equals(nwSpeed[0]), spHelper.SUCCESS + "Validation of Network Speed for default selected menu item is successful", spHelper.ERROR + "Validation of Network Speed for default selected menuitem failed.");
        }

        //Verifying the network Speed Menu Items
        for (i = 0; i <= 2; i++) {

            Utility.log("selecting the menu item network speed" + nwSpeed[i]);
            spNetworkDialog.networkSpeedMenu.selectItem(nwSpeed[i]);
            returnValue = returnValue & Verify.logAndCompare(spNetworkDialog.networkSpeedMenu.containsMenuItem(nwSpeed[i]), spHelper.SUCCESS + "Validation of Network Speed Menu Item in network configuration screen successful.", spHelper.ERROR + "Validation of Network Speed Menu Item in network configuration screen failed");
            Utility.log("The selected Network Speed is:" + spNetworkDialog.networkSpeedMenu.selectedText());

        }

        //Verifying for the Duplex menu
        n = returnValue;
        returnValue = n & Verify.logAndCompare(spNetworkDialog.duplexMenu.exists(WAIT_TIME), spHelper.SUCCESS + "Duplex Menu exists", spHelper.ERROR + "Duplex Menu does not exists");
        if (returnValue) {//  Verify for the Default Duplex Menu item
            returnValue = Verify.logAndCompare(spNetworkDialog.duplexMenu.selectedText().equals(duplexMenu[0]), spHelper.SUCCESS + "Validation of Duplex for default selected menu item is successful", spHelper.ERROR + "Validation of duplex for default selected menuitem failed.");
        }

        //Verifying the Duplex Menu Items
        for (i = 0; i <= 1; i++) {
            Utility.log("selecting the menu item duplex" + duplexMenu[i]);
            spNetworkDialog.duplexMenu.selectItem(duplexMenu[i]);
            returnValue = returnValue & Verify.logAndCompare(spNetworkDialog.duplexMenu.containsMenuItem(duplexMenu[i]), spHelper.SUCCESS + "Validation of Duplex  Menu Item in network configuration screen successful.", spHelper.ERROR + "Validation of Duplex Menu Item in network configuration screen failed");
            Utility.log("The selected Network Speed is:" + spNetworkDialog.duplexMenu.selectedText());
        }
        // The ascending loop above ends on 1000Mb/s, so this normally switches the speed back to
        // Automatic before the subnet mask is validated and the dialog is confirmed.
        if (returnValue && (!(spNetworkDialog.networkSpeedMenu.selectedText().equals(nwSpeed[0])))) {
            Utility.log("Selecting the Network speed as Automatic as testing on VSP");
            spNetworkDialog.networkSpeedMenu.selectItem(nwSpeed[0]);
            Utility.sleep(1, TimeUnit.SECONDS);
        }
        //Verifying for the text field (subnetmask)
        n = returnValue;
        returnValue = n & Verify.logAndCompare(spNetworkDialog.subnetMaskTextField.exists(2), spHelper.SUCCESS + "Subnet mask textfield exists.", spHelper.ERROR + "Subnet mask textfield  does not exist.");
        if (returnValue) { // Verifying for the field validation for Subnet mask  field on  service processor Network Dialog.
            Utility.log("Validating the Subnet mask textfield");

            returnValue = returnValue & spHelper.validateTextField(spNetworkDialog.subnetMaskTextField, spNetworkDialog.okButton, validationParam, validSPSubnetMask, spNetworkDialog.errorTextSubnetMaskfield);
        }
        if (returnValue) {
        }
        boolean status = true;

        // Clicks OK on the network dialog and reports whether step 1 finished.
        status = initSPE2EHelper.clickOKAndCheckInitializeSpNetworkDialogStatus();
        // the step result is only logged, returnValue is not updated
        Verify.logAndCompare(status, spHelper.SUCCESS + "Successfully finished with Step 1 ", spHelper.ERROR + "SP Setup Step 1 failed");

        return returnValue;

    }

    /**
     * This method verifies the SP name field
     *
     * @return returns the status
     */
    public boolean verifySPName() {


        Utility.log("Selecting the 'Network' menu item from the drop down menu");
        initSPDialog.dialogMenu.selectItem("Network Settings");
        //verifying for SP Name text field
        returnValue = Verify.logAndCompare(initSPDialog.networkSettings.spNameTextField.exists(2), spHelper.SUCCESS + "SP Name textfield exists.", spHelper.ERROR + "SPName textfield  does not exist.");
        if (returnValue) {
            //Validating the SP name textfield
            Utility.log("Validating the SP name textfield");
            returnValue = returnValue & spHelper.validateTextField(initSPDialog.networkSettings.spNameTextField, initSPDialog.setupButton, validationParam, validSPName, initSPDialog.networkSettings.errorTextSPNamefield);
        }
        return returnValue;

    }

    /**
     * This method verifies for the network speed of SP.
     *
     * @return returns the status
     */
    public boolean verifySPNetworkSpeed() {
        Utility.log("Selecting the 'Network' menu item from the drop down menu");
        initSPDialog.dialogMenu.selectItem("Network Settings");

        //Verifying for SP IP address text field
        returnValue = Verify.logAndCompare(initSPDialog.networkSettings.ipAddressTextField.exists(2), spHelper.SUCCESS + "SP IP Address textfield exists.", spHelper.ERROR + "SP IP Address textfield exists.");

        if (returnValue) {
            //Verifying for the fields Validation for SP IP Address Field
            Utility.log("Validating the  SP IP address textfield");

            returnValue = returnValue & spHelper.validateTextField(initSPDialog.networkSettings.ipAddressTextField, initSPDialog.setupButton, allValidationParam, validSPIPAddress, initSPDialog.networkSettings.errorTextIPAddressfield);
        }

        //Verify for the text field (subnetmask)
        returnValue = returnValue & Verify.logAndCompare(initSPDialog.networkSettings.subnetMaskTextField.exists(WAIT_TIME), spHelper.SUCCESS + "Subnet Mask Address field exists.", spHelper.ERROR + "Subnet Mask Address field does not exists");
        if (returnValue) { //Verifying for the field validation for Subnet mask field on  service processor Network Dialog.
            Utility.log("Validating the Subnet Mask textfield");
            returnValue = returnValue & spHelper.validateTextField(initSPDialog.networkSettings.subnetMaskTextField, initSPDialog.setupButton, allValidationParam, validSPSubnetMask, initSPDialog.networkSettings.errorTextSubnetMaskfield);
        }


        //Verifying for the text field (Gateway)
        returnValue = returnValue & Verify.logAndCompare(initSPDialog.networkSettings.gatewayTextField.exists(WAIT_TIME), spHelper.SUCCESS + "Gateway textfield does exists.", spHelper.ERROR + "Gateway textfield does not exists.");
        if (returnValue) { // Verifying for the field validation for Gateway field on  service processor Network Dialog.
            Utility.log("Validating the Gateway textfield");
            returnValue = returnValue & (returnValue & spHelper.validateTextField(initSPDialog.networkSettings.gatewayTextField, initSPDialog.setupButton, allValidationParam, validGateway, initSPDialog.networkSettings.errorTextGatewayfield));
        }
        //verify for the Network Speed menu
        initSPDialog.dialogMenu.selectItem("Setup Type");
        returnValue = returnValue & Verify.logAndCompare(initSPDialog.networkSettings.networkSpeedMenu.exists(WAIT_TIME), spHelper.SUCCESS + "Network Speed Menu exists", spHelper.ERROR + "Network Speed Menu does not exists");
        //verifying the network Speed Menu Items
        for (i = 2; i >= 0; i--) {
            //selecting the Network configuration menu
            initSPDialog.dialogMenu.selectItem("Network Settings");
            Utility.sleep(2, TimeUnit.SECONDS);
            //selecting the network speed Menu Item one by one
            Utility.log("Selecting the menu item network speed" + nwSpeed[i]);
            initSPDialog.networkSettings.networkSpeedMenu.selectItem(nwSpeed[i]);
            Utility.sleep(2, TimeUnit.SECONDS);
            returnValue = returnValue & Verify.logAndCompare(initSPDialog.networkSettings.networkSpeedMenu.selectedText().contains(nwSpeed[i]), spHelper.SUCCESS + "Validation of Network Speed Menu Item is initializeSPButton successful.", spHelper.ERROR + "Validation of Network Speed Menu Item failed");
            Utility.log("The selected Network Speed is:" + initSPDialog.networkSettings.networkSpeedMenu.selectedText());

        }
        if (returnValue && (!(initSPDialog.networkSettings.networkSpeedMenu.selectedText().equals(nwSpeed[0])))) {
            Utility.log("Selecting the Network speed as Automatic as testing on VSP");
            initSPDialog.networkSettings.networkSpeedMenu.selectItem(nwSpeed[0]);
            Utility.sleep(1, TimeUnit.SECONDS);
        }
        return returnValue;
    }

//DNS in Network configuration

    public boolean verifyDNSToggle() {


        // Checks that DNS starts on, then validates the domain and server fields only when a DNS
        // domain is configured.
        Utility.log("Selecting the 'Network' menu item from the drop down menu");
        initSPDialog.dialogMenu.selectItem("Network Settings");
        //verifying for the Default state of DNS button
        returnValue = Verify.logAndCompare(initSPDialog.networkSettings.dnsButtonToggle.isToggleOn(), spHelper.SUCCESS + "DNS toggle 'button'::Expected state-'Enabled' and Actual State-'Enabled'", spHelper.ERROR + "DNS toggle 'button'::Expected state-'Enabled' and Actual State-'Disabled'");
        // If the default check fails, the toggle is switched on anyway so the DNS fields become
        // available for the checks below.
        if (!(returnValue)) {
            //clicking on the DNS toggle button
            Utility.log("Clicking on the DNS toggle button");
            initSPDialog.networkSettings.dnsButtonToggle.click();
        }

        returnValue = Verify.logAndCompare(initSPDialog.networkSettings.dnsDomainTextField.exists(WAIT_TIME), spHelper.SUCCESS + "Domain Name text field exists.", spHelper.ERROR + "Domain Name text field does not exists.");
        //the DNS fields are validated only when a DNS domain name is configured
        if (validDNSName != null && (!validDNSName.isEmpty())) {
            if (returnValue) {
                Utility.log("Validating the DNS name textfield");
                returnValue = returnValue & spHelper.validateTextField(initSPDialog.networkSettings.dnsDomainTextField, initSPDialog.setupButton, validationParam, validDNSName, initSPDialog.networkSettings.errorTextDnsDomain);
            }

            //Verifying for the existance of DNS SERVER 2 IP field when optional DNS server is given
            returnValue = returnValue & Verify.logAndCompare(initSPDialog.networkSettings.dnsServer2TextField.exists(WAIT_TIME), spHelper.SUCCESS + "DNS Server 2 IP field exists.", spHelper.ERROR + "DNS Server 2 IP field does not exists.");
            if (returnValue) {
                // Index 1 is read only when a second DNS server is configured. validDNSIP[0] below
                // has no such guard, so a configured domain needs at least one DNS server entry.
                if (validDNSIP.length > 1) {
                    Utility.log("Validating the DNS Server IP 2 textfield");
                    // Unlike validationParam, this list has no space entry, because the second DNS
                    // server is optional.
                    String[] dns2OptionalValidationParam = {specialChar, otherSpecialChar, invalidIP};
                    returnValue = returnValue & spHelper.validateTextField(initSPDialog.networkSettings.dnsServer2TextField, initSPDialog.setupButton, dns2OptionalValidationParam, validDNSIP[1], initSPDialog.networkSettings.errorTextDnsServer2);
                }
            }
            //verifying for the existance of DNS Server Ip Address for DNS1
            returnValue = returnValue & Verify.logAndCompare(initSPDialog.networkSettings.dnsServer1TextField.exists(WAIT_TIME), spHelper.SUCCESS + "DNS Server1 IP field exists.", spHelper.ERROR + "DNS Server1 IP field does not exists.");

            if (returnValue) {


                initSPDialog.dialogMenu.selectItem("Network Settings");
                Utility.log("Validating the DNS Server IP 1 textfield");
                returnValue = spHelper.validateTextField(initSPDialog.networkSettings.dnsServer1TextField, initSPDialog.setupButton, validationParam, validDNSIP[0], initSPDialog.networkSettings.errorTextDnsServer1) && returnValue;
            }
        } else {
            // The toggle is clicked only while it is on, so this branch leaves DNS off whatever
            // state it started in.
            Utility.log("Disabling the DNS toggle button as the Domain name is not available.");
            if (initSPDialog.networkSettings.dnsButtonToggle.isToggleOn()) {
                initSPDialog.networkSettings.dnsButtonToggle.click();
            }
        }
        return returnValue;

    }

    /**
     * This method verifies for the send email notification and Email address from notification flow in initSP
     *
     * @return returns the status
     */
    public boolean verifySendEmailNotifications() {
        //verifying the email notification toggle to its default position = Enabled
        returnValue = Verify.logAndCompare(initSPDialog.supportSettingsSection.emailNotificationButtonToggle.isToggleOn(), spHelper.SUCCESS + "Email Notification CheckBox::Pass:Expected state-'Enabled' and Actual State-'Enabled'", spHelper.ERROR + "Email notification checkbox::Fail:Expected state-'Enabled' and Actual State-'Disabled'");
        //verifying for the mail hostname/IP field

        returnValue = returnValue & Verify.logAndCompare(initSPDialog.supportSettingsSection.mailHostNameIPTextField.exists(2), spHelper.SUCCESS + "Mail hostname/IP textfield exists", spHelper.ERROR + "Mail hostname/IP textfield does not exist");
        if (returnValue) {
            Utility.log("Validating the mail Hostname/IP textfield");
            returnValue = returnValue & spHelper.validateTextField(initSPDialog.supportSettingsSection.mailHostNameIPTextField, initSPDialog.setupButton, mailValidation, mailHostnameIP, initSPDialog.supportSettingsSection.errorTextMailHostNameIPField);
        }
        // verifying for the mail hostname domain
        returnValue = returnValue & Verify.logAndCompare(initSPDialog.supportSettingsSection.mailDomainTextField.exists(2), spHelper.SUCCESS + "Mail hostname domain textfield exists", spHelper.ERROR + "Mail hostname domain textfield does not exist");
        if (returnValue) {
            Utility.log("Validating the host domain textfield");
            returnValue = returnValue & spHelper.validateTextField(initSPDialog.supportSettingsSection.mailDomainTextField, initSPDialog.supportSettingsSection.sendTestEmailButtonToggle, mailValidation, mailHostDomain, initSPDialog.supportSettingsSection.errorTextMailDomainField);
        }

        // The send-test-email toggle is switched off first, so the default-state check below sees
        // it off even if an earlier step left it on.
        if (initSPDialog.supportSettingsSection.sendTestEmailButtonToggle.isToggleOn()) {
            Utility.log("Disabling the send test email toggle button to bring to deafult state");
            initSPDialog.supportSettingsSection.sendTestEmailButtonToggle.click();
        }
        if (returnValue) {
            returnValue = returnValue & Verify.logAndCompare(!(initSPDialog.supportSettingsSection.sendTestEmailButtonToggle.isToggleOn()), spHelper.SUCCESS + "'Send test email' toggle button is disabled by default.", spHelper.ERROR + "'Send test email' toggle button is disabled by default. and Actual State-'Enabled'");
        }
        //Verifying the email address text field
        if (returnValue) {
            // Turning the toggle on brings up the email address field that is validated next.
            Utility.log("Enabling the send test email toggle button");
            initSPDialog.supportSettingsSection.sendTestEmailButtonToggle.click();
            returnValue = Verify.logAndCompare(initSPDialog.supportSettingsSection.emailAddressTextField.exists(2), spHelper.SUCCESS + "Email address textfield exist.", spHelper.ERROR + "Email address textfield does not exist");
        }
        if (returnValue) {
            Utility.log("Validating the email address textfield");
            returnValue = returnValue & spHelper.validateTextField(initSPDialog.supportSettingsSection.emailAddressTextField, initSPDialog.setupButton, mailValidation, mailAddress, initSPDialog.supportSettingsSection.errorTextEmailAddress);
        }
        return returnValue;

    }

//Changing the timezone and date/time


    public boolean verifyTimezoneAndDateSetManually() {
        // Opens Date and Time, sets a date and time by hand, resets it with Now, then picks the
        // datasheet time zone.
        Utility.log("Selecting the 'Time and Date' menu item from the drop down menu");

//verifying for the Time and date menu option
        initSPDialog.dialogMenu.selectItem("Network Settings");
        initSPDialog.dialogMenu.selectItem("Date and Time");

        Utility.sleep(2, TimeUnit.SECONDS);
        //Verifying that Set manually Radio Button is unselected by default
        returnValue = Verify.logAndCompare(!(initSPDialog.dateAndTimeSettingsSection.manuallyRadioButton.isSelected()), spHelper.SUCCESS + "Time and Date 'Set Manually' radio button::Pass:Expected state-'Unselected' and Actual State-'Unselected'", spHelper.ERROR + "Time and Date 'Set Manually' radio button::Fail:Expected state-'Unselected' and Actual State-'Selected'");
        // Everything in the manual date flow runs only when Set Manually starts unselected.
        if (returnValue) {
            //Selecting the button 'Set Manually'
            Utility.log("Selecting the manual radio button");
            initSPDialog.dateAndTimeSettingsSection.manuallyRadioButton.select();
            Utility.sleep(2, TimeUnit.SECONDS);
            returnValue = Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.currentTimeDateButton.exists(2), spHelper.SUCCESS + "'Current Time and Date' textfield exists.", spHelper.ERROR + "'Current Time and Date' textfield does not exist.");

            if (returnValue) {
                //Clicking on the button 'Current time and date'
                Utility.log("Clicking on 'Current Time and Date' button");
                initSPDialog.dateAndTimeSettingsSection.currentTimeDateButton.click();
                Utility.log("Now changing the date and time");

                //selecting the date
                Utility.log("Selecting the month");
                // This moves one month forward before picking the day, so the chosen date always
                // differs from the current month.
                initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.calendar.nextMonth();
                Utility.log("Selecting the Day");
                initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.calendar.pickDay(day);

                //selecting the hour slider
                Utility.log("Sliding the hour slider to set the hour");
                initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.hourSlider.slideTo(hour);


                //selecting the minute slider
                Utility.log("Sliding the minute slider to set the minutes");
                initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.minuteSlider.slideTo(minute);
                returnValue = Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.doneButton.exists(2), spHelper.SUCCESS + "Done button for date selection exist.", spHelper.ERROR + "Done button for date selection does not exist.");

                //clicking on the done button
                Utility.log("Clicking on done button");
                initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.doneButton.click();

                //again clicking on current date and time button to check if the new time is set
                Utility.log("Clicking on 'Current time and date' button");
                initSPDialog.dateAndTimeSettingsSection.currentTimeDateButton.click();

                Utility.log("The date and time after the change are:" + initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.calendar.getSelectedDate() + "  " + initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.timeData.getText());

                //Resetting the date and time back by clicking now button
                returnValue = Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.nowButton.exists(2), spHelper.SUCCESS + "Now button exists.", spHelper.ERROR + "Now button does not exist.");
                //clicking on the now button for resetting the time and date
                if (returnValue) {
                    Utility.log("Resetting the time by clicking on Now button");
                    // Now restores the current date and time before Done is clicked, so the dialog
                    // is not left on the test date.
                    initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.nowButton.click();
                    Utility.log("The current selected date and time are:" + initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.calendar.getSelectedDate() + "  " + initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.timeData.getText());

                }
                Utility.log("Clicking on done button of 'time and date' pop up");
                initSPDialog.dateAndTimeSettingsSection.timeAndDatePopup.doneButton.click();
            }

//verifying the time zone
            returnValue = returnValue & Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.exists(2), spHelper.SUCCESS + "Timezone menu exist.", spHelper.ERROR + "Timezone menu does not exists.");
            //Selecting a timezone
            if (returnValue) {
                Utility.sleep(WAIT_TIME, TimeUnit.SECONDS);
                Utility.log("Selecting the time zone");
                initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.selectItem(timeZone);
                Utility.log("The selected timezone is:" + initSPDialog.dateAndTimeSettingsSection.timeZoneMenu.selectedText());
            }
        }
        return returnValue;

    }

    //Testing with NTP


    public boolean verifyTimezoneAndDateSetUsingNTP() {
        // Expects NTP to be the default time source and validates the configured NTP servers
        // against the IPv4 values.
        Utility.log("Selecting the 'Time and date' menu item from the drop down menu");
//verifying for the Time and date menu option
        initSPDialog.dialogMenu.selectItem("Date and Time");

///Verifying for the NTP radio button
        returnValue = Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpRadioButton.exists(2), spHelper.SUCCESS + "NTP radio button exist", "NTP radio button does not exist");
        if (returnValue) {
            returnValue = Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpRadioButton.isSelected(), spHelper.SUCCESS + "NTP Radio button::Pass:Expected state-'Selected' and Actual State-'Selected'.", spHelper.ERROR + "NTP Radio button::Fail:Expected state-'Selected' and Actual State-'Unselected'");
        }
//validating the NTP fields when the NTP radio button is selected
        if (returnValue) {
            Utility.sleep(WAIT_TIME, TimeUnit.SECONDS);
//Verifying the existence of NTP Server field
            returnValue = Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpServer1TextField.exists(2), spHelper.SUCCESS + "NTP Server textfield exists.", spHelper.ERROR + "NTP Server textfield does not exist.");
            if (returnValue) {
                Utility.log("Validating the NTP Server textfield");
                // validNTP must hold at least one entry. Entries 1 and 2 are validated only when
                // present.
                returnValue = returnValue & spHelper.validateTextField(initSPDialog.dateAndTimeSettingsSection.ntpServer1TextField, initSPDialog.setupButton, validationParam, validNTP[0], initSPDialog.dateAndTimeSettingsSection.errorTextNtpServer1Text);
            }
            //Verifying the optional NTP Server 1 field
            returnValue = returnValue & Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpOpt2ServerTextField.exists(2), spHelper.SUCCESS + "Optional1 NTP Server textfield exists.", spHelper.ERROR + "Optional1 NTP Server textfield does not exist.");
            if (returnValue && (validNTP.length > 1)) {
                Utility.log("Validating the optional 1 NTP server textfield");
                returnValue = returnValue & spHelper.validateTextField(initSPDialog.dateAndTimeSettingsSection.ntpOpt2ServerTextField, initSPDialog.setupButton, optNtpValidationParam, validNTP[1], initSPDialog.dateAndTimeSettingsSection.errorTextNtpServer2Text);
            }
            //Verifying the optional ntp Server field 2
            returnValue = returnValue & Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpOpt3ServerTextField.exists(2), spHelper.SUCCESS + "Optional2 NTP Server textfield exists.", spHelper.ERROR + "Optional2 NTP Server textfield does not exist.");
            if (returnValue && (validNTP.length > 2)) {
                Utility.log("Validating the optional 2 NTP Server textfield");
                returnValue = returnValue & spHelper.validateTextField(initSPDialog.dateAndTimeSettingsSection.ntpOpt3ServerTextField, initSPDialog.setupButton, optNtpValidationParam, validNTP[2], initSPDialog.dateAndTimeSettingsSection.errorTextNtpServer3Text);
            }
        }


        return returnValue;
    }


    //Credentials
//verifying for the valid and invalid password
    // verifying for the new Admin password

    public boolean verifyCredentialsForAdmin() {


        // Validates the new admin password, then checks that a mismatching confirmation is
        // reported.
        initSPDialog.dialogMenu.selectItem("Credentials");
        returnValue = Verify.logAndCompare(initSPDialog.credentialSettings.newAdminPasswordField.exists(2), spHelper.SUCCESS + "New Admin password field exists.", spHelper.ERROR + "New Admin password field does not exist");

        if (returnValue) {
            Utility.log("Validating the New admin password textfield");
            returnValue = returnValue & spHelper.validateTextField(initSPDialog.credentialSettings.newAdminPasswordField, initSPDialog.setupButton, passwordValidation, validAdminPassword, initSPDialog.credentialSettings.errorTextNewAdminPassword);

        }


        returnValue = returnValue & Verify.logAndCompare(initSPDialog.credentialSettings.confirmAdminPasswordField.exists(2), spHelper.SUCCESS + "Confirm admin password field exists.", spHelper.ERROR + "Confirm admin password field does not exist");
//typing some other text in the confirm admin password field

        if (returnValue == true) {
            Utility.log("The Entered admin password is :" + invalidPassword);
            // A confirmation that differs from the new password must bring up the confirm error
            // text.
            initSPDialog.credentialSettings.confirmAdminPasswordField.setText(invalidPassword); // put some other password
            returnValue = Verify.logAndCompare(initSPDialog.credentialSettings.errorTextConfirmAdminPassword.exists(2), spHelper.SUCCESS + "Validation of confirm admin password is successful." + "The input string is incorrect:" + invalidPassword, spHelper.ERROR + "Validation of confirm admin password failed.");

            Utility.sleep(3, TimeUnit.SECONDS);
            initSPDialog.credentialSettings.confirmAdminPasswordField.clearText();     // make it blank
            Utility.sleep(3, TimeUnit.SECONDS);
            //Entering the correct admin password in the confirm admin password field
            Utility.log("Setting the valid confirm admin password:" + validAdminPassword);
            // The confirm field ends holding validAdminPassword, the same value given as the valid
            // input for the new password field, so both fields agree when the method returns.
            initSPDialog.credentialSettings.confirmAdminPasswordField.setText(validAdminPassword); // put the right password
        }


        return returnValue;

    }


    //verifying for the valid and invalid password
    // verifying for the new HP Partner Password

    public boolean verifyCredentialsForHPPartner() {


        // Same flow as the admin credentials, applied to the HP Partner password pair.
        Utility.log("Selecting the 'Credentials' drop down");
        initSPDialog.dialogMenu.selectItem("Credentials");
        //Verifying for the existance of new Hp partner password field
        returnValue = Verify.logAndCompare(initSPDialog.credentialSettings.newHpPartnerPasswordField.exists(2), spHelper.SUCCESS + "HP Partner new admin password field exists.", spHelper.ERROR + "HP Partner new admin password field does not exist");
        if (returnValue) {
            Utility.log("Validating the new HP Partner textfield");
            returnValue = returnValue & spHelper.validateTextField(initSPDialog.credentialSettings.newHpPartnerPasswordField, initSPDialog.setupButton, passwordValidation, validHPPartnerPassword, initSPDialog.credentialSettings.errorTextNewHpPartnerPassword);

        }

        //Verifying for the confirm Hp partner password field
        returnValue = returnValue & Verify.logAndCompare(initSPDialog.credentialSettings.confirmHpPartnerPasswordField.exists(2), spHelper.SUCCESS + "HP partner confirm admin password field exists.", spHelper.ERROR + "HP Partner confirm admin password field does not exist");
//typing some other text in the confirm admin password field
        if (returnValue == true) {
            Utility.log("The entered confirm HP partner password is :" + invalidPassword);
            initSPDialog.credentialSettings.confirmHpPartnerPasswordField.setText(invalidPassword); // put some other password
            Utility.sleep(1, TimeUnit.SECONDS);
//checking if the error message appears or not
            returnValue = returnValue & Verify.logAndCompare(initSPDialog.credentialSettings.errorTextConfirmHpPartnerPassword.exists(2), spHelper.SUCCESS + "Validation of HP partner confirm password is successful." + "The input string is incorrect:" + invalidPassword, spHelper.ERROR + "Validation of HP partner confirm password failed.");
            //Entering the correct HP Partner password in the confirm HP Partner  password field
            initSPDialog.credentialSettings.confirmHpPartnerPasswordField.clearText();     // make it blank
            Utility.log("Setting the valid confirm HP partner password:" + validHPPartnerPassword);
            // The confirm field ends holding validHPPartnerPassword, matching the valid input used
            // for the new HP Partner password.
            initSPDialog.credentialSettings.confirmHpPartnerPasswordField.setText(validHPPartnerPassword); // put the right password

        }
        return returnValue;

    }

    /**
     * This method is used to verify the proxy remote support server options
     *
     * @return returns true or false
     */

    public boolean verifyRemoteProxyServer() {
//verifying for the remote support proxy server fields
        initSPDialog.dialogMenu.selectItem("Network Settings");
        initSPDialog.dialogMenu.selectItem("Support");
        Utility.sleep(2, TimeUnit.SECONDS);
        //Verifying the proxy toggle button is in its default state
        returnValue = Verify.logAndCompare(!(initSPDialog.supportSettingsSection.remoteSupportProxyButtonToggle.isToggleOn()), spHelper.SUCCESS + "PASS Expected::Disabled Actual::Disabled", spHelper.ERROR + "FAIL Expected::Disabled Actual::Enabled");
        // Everything below runs only when the proxy toggle starts off. The click turns it on so
        // the protocol, address, port and authentication controls appear.
        if (returnValue) {
            Utility.log("Enabling the Remote Support Proxy toggle button");
            initSPDialog.supportSettingsSection.remoteSupportProxyButtonToggle.click();
            Utility.sleep(2, TimeUnit.SECONDS);
            returnValue = Verify.logAndCompare(initSPDialog.supportSettingsSection.remoteSupportProtocolMenu.exists(2), spHelper.SUCCESS + "Remote support proxy protocol menu exists", spHelper.ERROR + "Remote support proxy protocol menu does not exists");
//verifying default protocol
            if (returnValue) {
                returnValue = Verify.logAndCompare(initSPDialog.supportSettingsSection.remoteSupportProtocolMenu.selectedText().equals(protocolMenu[0]), spHelper.SUCCESS + "Validation of Remote Support Proxy Protocol menu item is successful", spHelper.ERROR + "Validation of Remote Support Proxy Protocol menu item failed.");
            }
//verifying protocol menu items
            for (i = 2; i >= 0; i--) {
                //selecting the Support configuration menu
                initSPDialog.dialogMenu.selectItem("Support");
//selecting the protocol Menu Item one by one
                Utility.log("selecting the menu item protocol" + protocolMenu[i]);
                initSPDialog.supportSettingsSection.remoteSupportProtocolMenu.selectItem(protocolMenu[i]);
//Verifying that the protocol menu items are selectable
                returnValue = Verify.logAndCompare(initSPDialog.supportSettingsSection.remoteSupportProtocolMenu.containsMenuItem(protocolMenu[i]), spHelper.SUCCESS + "Validation of Protocol menu Item is successful.", spHelper.ERROR + "Validation of Protocol menu Item failed");
                Utility.log("The selected Proxy protocol is:" + initSPDialog.supportSettingsSection.remoteSupportProtocolMenu.selectedText());
            }

//Verifying for the proxy name/IP text field
            returnValue = returnValue & Verify.logAndCompare(initSPDialog.supportSettingsSection.remoteSupportProxyNameIPField.exists(2), spHelper.SUCCESS + "Remote support proxy name/ip text field exists", spHelper.ERROR + "Remote support proxy name/ip text field does not exists");
            if (returnValue) {
                Utility.log("Validating the Remote Support Proxy Name/IP textfield");
                returnValue = returnValue & spHelper.validateTextField(initSPDialog.supportSettingsSection.remoteSupportProxyNameIPField, initSPDialog.setupButton, validationParam, validProxy, initSPDialog.supportSettingsSection.errorTextremoteSupportProxyNameIP);
            }
//verifying for the proxy port field

            returnValue = returnValue & Verify.logAndCompare(initSPDialog.supportSettingsSection.remoteSupportProxyPortField.exists(2), spHelper.SUCCESS + "Remote support proxy port text field exists", spHelper.ERROR + "Remote support proxy port text field does not exists");
            if (returnValue) {
                Utility.log("Validating the Remote Support Proxy Port textfield");
                returnValue = returnValue & spHelper.validateTextField(initSPDialog.supportSettingsSection.remoteSupportProxyPortField, initSPDialog.setupButton, portValidationParam, validHttpPort1, initSPDialog.supportSettingsSection.errorTextremoteSupportProxyPort);
            }
//Verifying for the Proxy authentication server button and its fields
            returnValue = returnValue & Verify.logAndCompare(!(initSPDialog.supportSettingsSection.remoteSupportProxyAuthButtonToggle.isToggleOn()), spHelper.SUCCESS + "Proxy Authentication Server::Pass:Expected Value-'Disabled' and Actual Value-'Disabled'", spHelper.ERROR + "Proxy Authentication Server::Fail:Expected Value-'Disabled' and Actual Value-'Enabled'");
//turning  on the button
            if (returnValue) {
                // The authentication toggle is clicked on only after it is confirmed off. Its user
                // and password fields are checked next.
                Utility.log("Clicking on Proxy Authentication Server toggle button");
                initSPDialog.supportSettingsSection.remoteSupportProxyAuthButtonToggle.click();
            }
//Checking for the existence of Remote support proxy auth user field
            returnValue = returnValue & Verify.logAndCompare(initSPDialog.supportSettingsSection.remoteSupportProxyAuthUserField.exists(2), spHelper.SUCCESS + "Remote Support Proxy Authentication Server User textfield exist", spHelper.ERROR + "Remote Support Proxy Authentication Server User textfield does not exist");
//checking for the validation of the existence field
            if (returnValue) {
                Utility.log("Validating the Remote Support Proxy Authentication server user textfield");
                returnValue = returnValue & spHelper.validateTextField(initSPDialog.supportSettingsSection.remoteSupportProxyAuthUserField, initSPDialog.setupButton, proxyAuthValidationParam, validAuthUser, initSPDialog.supportSettingsSection.errorTextremoteSupportProxyAuthUser);
            }
//validity of the proxy authentication server password
            returnValue = returnValue & Verify.logAndCompare(initSPDialog.supportSettingsSection.remoteSupportProxyAuthPasswordField.exists(2), spHelper.SUCCESS + "Remote Support proxy Authentication Server Password textfield exist", spHelper.ERROR + "Remote Support proxy Authentication Server Password textfield does not exist");
            if (returnValue) {
                Utility.log("Validating the Remote Support Proxy Authentication server password textfield");
                Utility.log("The entered Support Proxy Authentication server password is :" + blankPassword);
                // The password field first gets only whitespace, then is cleared and filled with
                // validAuthPassword, so it ends holding the valid value.
                initSPDialog.supportSettingsSection.remoteSupportProxyAuthPasswordField.setText(blankPassword);  // put some blank paasword
                Utility.sleep(1, TimeUnit.SECONDS);
//checking if the error message appears or not
                returnValue = returnValue & Verify.logAndCompare(initSPDialog.supportSettingsSection.errorTextremoteSupportProxyAuthPassword.exists(2), spHelper.SUCCESS + "Validation of Remote Support Proxy Authentication server password is successful." + "The input string is incorrect:" + blankPassword, spHelper.ERROR + "Validation of Remote Support Proxy Authentication server password failed.");
                initSPDialog.supportSettingsSection.remoteSupportProxyAuthPasswordField.clearText();  // make it blank
                Utility.sleep(1, TimeUnit.SECONDS);
//Entering the correct password in the Remote Support proxy Authentication Server Password
                Utility.log("Setting the valid Remote Support Proxy Authentication server password:" + validAuthPassword);
                initSPDialog.supportSettingsSection.remoteSupportProxyAuthPasswordField.setText(validAuthPassword); // put the right password
                Utility.sleep(1, TimeUnit.SECONDS);
            }

        }
        return returnValue;
    }

    /**
     * This method validates the remote support proxy server controls
     *
     * @return returns the status
     */
    public boolean verifySupportSettingsControls() {

        initSPDialog.dialogMenu.selectItem("Network Settings");
        initSPDialog.dialogMenu.selectItem("Support");
        Globals.browser.maximize();

        //verifying remote server proxy fields
        returnValue &= verifyRemoteProxyServer();

        return returnValue;

    }

    /**
     * This method is used to verify the IPv6 address, IPv6 Subnet Prefix Length, IPv6 Gateway fields
     * related to IPv6 support in IPv6NetworkDialog
     *
     * @return returns the status
     */
    public boolean verifyNetworkScreenMandatoryIPv6FieldsValidation() {
        //Verifying existence of IPv6 Checkbox
        returnValue = Verify.logAndCompare(spNetworkDialog.ipv6CheckBox.exists(2), spHelper.SUCCESS + "IPv6 checkbox exists.", spHelper.ERROR + "IPv6 checkbox does not exist.");

        if (returnValue) {
            //A. Verifying the Default state of IPv6 checkbox button
            returnValue = Verify.logAndCompare(!(spNetworkDialog.ipv6CheckBox.isChecked()), spHelper.SUCCESS + "Expected::IPv6 checkbox unchecked, Actual::IPv6 checkbox unchecked", spHelper.ERROR + "Expected::IPv6 checkbox unchecked, Actual::IPv6 checkbox checked");


            //B. Enable/Select IPv6
            if (returnValue) {
                Utility.log("Clicking on IPv6 checkbox as checked.");
                // IPv6 is checked only when it starts unchecked. The address, prefix length and
                // gateway fields are validated after a 2 second pause.
                spNetworkDialog.ipv6CheckBox.check();
                Utility.sleep(2, TimeUnit.SECONDS);
            }


            returnValue = Verify.logAndCompare(spNetworkDialog.ipv6AddressTextField.exists(2), spHelper.SUCCESS + "IPv6 Address textfield exists.", spHelper.ERROR + "IPv6 Address textfield does not exist.");
            if (returnValue) {
                Utility.log("Validating the IPv6 Address textfield for IPv6");
                returnValue = returnValue & spHelper.validateTextField(spNetworkDialog.ipv6AddressTextField, spNetworkDialog.okButton, validationParamIPv6, validSPIPv6Address, spNetworkDialog.errorTextIPv6Addressfield);
            }


            returnValue = returnValue & Verify.logAndCompare(spNetworkDialog.ipv6SubnetPrefixLengthTextField.exists(2), spHelper.SUCCESS + "IPv6 Subnet Prefix Length textfield exists.", spHelper.ERROR + "IPv6 Subnet Prefix Length textfield does not exist.");
            if (returnValue) {
                Utility.log("Validating the IPv6 Subnet Prefix Length textfield");
                // The prefix length is tried with its own two invalid datasheet values instead of
                // the character sets used for address fields.
                returnValue = returnValue & spHelper.validateTextField(spNetworkDialog.ipv6SubnetPrefixLengthTextField, spNetworkDialog.okButton, validationParamIPv6SubnetPrefix, validSPIPv6SubnetPrefixLength, spNetworkDialog.errorTextIPv6SubnetPrefixfield);
            }

            returnValue = returnValue & Verify.logAndCompare(spNetworkDialog.ipv6GatewayTextField.exists(2), spHelper.SUCCESS + "IPv6 Gateway textfield exists.", spHelper.ERROR + "IPv6 Gateway textfield does not exist.");
            if (returnValue) {
                Utility.log("Validating the IPv6 Gateway textfield for IPv6");
                returnValue = returnValue & spHelper.validateTextField(spNetworkDialog.ipv6GatewayTextField, spNetworkDialog.okButton, validationParamIPv6, validIPv6Gateway, spNetworkDialog.errorTextIPv6Gatewayfield);
            }
        }


        return returnValue;
    }


    /**
     * This method verifies the DNS domain and DNS server fields for IPv6 in the Network dialog
     *
     * @return returns status
     */
    public boolean verifyNetworkScreenIPv6DNSFieldsValidation() {

        // Every DNS check here runs only when the toggle starts off. If DNS is already on, the
        // method returns the returnValue left by earlier calls unchanged.
        if (!(spNetworkDialog.dnsButtonToggle.isToggleOn())) {
            Utility.log("Enabling the DNS toggle button");
            spNetworkDialog.dnsButtonToggle.click();
            Utility.sleep(2, TimeUnit.SECONDS);

            //for IPv6
            Utility.log("Verifying and enter DNS Domain field value for IPv6.");
            returnValue = Verify.logAndCompare(spNetworkDialog.dnsDomainTextField.exists(2), spHelper.SUCCESS + "DNS Domain field exists", spHelper.ERROR + "DNS Domain field does not exists");
            if (returnValue) {
                Utility.log("Validating the DNS name textfield for IPv6");
                returnValue = returnValue & spHelper.validateTextField(spNetworkDialog.dnsDomainTextField, spNetworkDialog.okButton, validationParam, validDNSNameIPv6, spNetworkDialog.errorTextDnsDomain);
            }

            returnValue = returnValue & Verify.logAndCompare(spNetworkDialog.dnsServer1TextField.exists(2), spHelper.SUCCESS + "DNS Server1 textfield exists.", spHelper.ERROR + "DNS Server1 textfield  does not exist.");
            if (returnValue) {
                Utility.log("Validating the DNS Server1 textfield for IPv6");
                // validDNSIPv6 must hold at least one entry. The second entry is validated only
                // when present.
                returnValue = returnValue & spHelper.validateTextField(spNetworkDialog.dnsServer1TextField, spNetworkDialog.okButton, validationParam, validDNSIPv6[0], spNetworkDialog.errorTextDnsServer1);
            }


            returnValue = returnValue & Verify.logAndCompare(spNetworkDialog.dnsServer2TextField.exists(2), spHelper.SUCCESS + "DNS Server2 textfield exists.", spHelper.ERROR + "DNS Server2 textfield  does not exist.");
            if (returnValue && validDNSIPv6.length > 1) {
                Utility.log("Validating the DNS Server2 textfield for IPv6");
                // The optional second server is not tried with spaces; optionalValidationParam
                // leaves them out.
                returnValue = returnValue & spHelper.validateTextField(spNetworkDialog.dnsServer2TextField, spNetworkDialog.okButton, optionalValidationParam, validDNSIPv6[1], spNetworkDialog.errorTextDnsServer2);
            }

        }

        return returnValue;
    }

//verify the NTP server IPv6 fields


    /**
     * This method is used to validate the NTP IPv6 server fields in Initialize SP.
     * It verifies that webpage displays NTP Server, Optional-1 NTP Server, Optional-2 NTP Serverfields
     * in the time and date settings page if IPv6 is checked in SP setup step 2 and performs validations of
     * these fields as well.
     *
     * @return returns true if all validations performed are successful else return false
     */
    public boolean verifyIPv6NTPServerFieldsValidation() {
        // The IPv6 NTP checks are skipped when IPv6 was not enabled in setup step 2, and that case
        // returns false.
        boolean status = initSPE2EHelper.isIPv6Eanabled();
        returnValue = Verify.logAndCompare(status, spHelper.SUCCESS + "IPv6 checkbox is checked on SP setup dialog step2.", spHelper.ERROR + "IPv6 checkbox is unchecked on SP setup dialog step2.");

        if (returnValue) {
            //A. Selecting the 'Time and date' menu item from the drop down menu
            Utility.log("Selecting the 'Time and date' menu item from the drop down menu");
            initSPDialog.dialogMenu.selectItem("Date and Time");

            ///B. Verifying for the NTP radio button
            returnValue = Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpRadioButton.exists(2), spHelper.SUCCESS + "NTP radio button exist", "NTP radio button does not exist");
            if (returnValue) {
                returnValue = Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpRadioButton.isSelected(), spHelper.SUCCESS + "NTP Radio button::Pass:Expected state-'Selected' and Actual State-'Selected'.", spHelper.ERROR + "NTP Radio button::Fail:Expected state-'Selected' and Actual State-'Unselected'");
            }
            //validating the NTP fields when the NTP radio button is selected
            if (returnValue) {
                Utility.sleep(WAIT_TIME, TimeUnit.SECONDS);

                //C. Verifying the NTP Server Field
                returnValue = returnValue & Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpServer1TextField.exists(2), spHelper.SUCCESS + "NTP Server textfield exists.", spHelper.ERROR + "NTP Server textfield does not exist.");
                if (returnValue) {
                    Utility.log("Validating the NTP Server textfield");
                    // validNTPIPv6 must hold at least one entry, because its first element is read
                    // without a length check.
                    returnValue = returnValue & spHelper.validateTextField(initSPDialog.dateAndTimeSettingsSection.ntpServer1TextField, initSPDialog.setupButton, validationParam, validNTPIPv6[0], initSPDialog.dateAndTimeSettingsSection.errorTextNtpServer1Text);
                }

                // D. Optional1 NTP Server field is not a mandatory field; it is cleared.
                returnValue = returnValue & Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpOpt2ServerTextField.exists(2), spHelper.SUCCESS + "NTP Optional1 Server textfield exists.", spHelper.ERROR + "NTP Optional1 Server textfield does not exist.");
                if (returnValue) {
                    // Only the first NTP server carries a value once both optional fields are
                    // handled.
                    initSPDialog.dateAndTimeSettingsSection.ntpOpt2ServerTextField.clearText();
                }

                //E. Optional2 NTP Server field is not a mandatory field; it is cleared.
                returnValue = returnValue & Verify.logAndCompare(initSPDialog.dateAndTimeSettingsSection.ntpOpt3ServerTextField.exists(2), spHelper.SUCCESS + "NTP Optional2 Server textfield exists.", spHelper.ERROR + "NTP Optional2 Server textfield does not exist.");
                if (returnValue) {
                    initSPDialog.dateAndTimeSettingsSection.ntpOpt3ServerTextField.clearText();
                }

            }
        }
        return returnValue;

    }

//Verify Mail Host Name IPv6  validation

    public boolean verifyMailHostNameIPv6Validation() {

        // Same gate as the NTP IPv6 check: without IPv6 enabled in step 2, nothing is validated
        // and false is returned.
        boolean status = initSPE2EHelper.isIPv6Eanabled();
        returnValue = Verify.logAndCompare(status, spHelper.SUCCESS + "IPv6 checkbox is checked on SP setup dialog step2.", spHelper.ERROR + "IPv6 checkbox is unchecked on SP setup dialog step2.");

        if (returnValue) {

            Utility.log("Selecting the 'Support' menu item from the drop down menu");
            initSPDialog.dialogMenu.selectItem("Support");
            //A. verifying the email notification toggle to its default position = Enabled
            returnValue = returnValue & Verify.logAndCompare(initSPDialog.supportSettingsSection.emailNotificationButtonToggle.isToggleOn(), spHelper.SUCCESS + "Email Notification CheckBox::Pass:Expected state-'Enabled' and Actual State-'Enabled'", spHelper.ERROR + "Email notification checkbox::Fail:Expected state-'Enabled' and Actual State-'Disabled'");

            //B. verifying the mail fields and updating them with IPv6 values
            if (returnValue) {

                //Verifying the  mail Hostname/IP  field and update with mailHostnameIPv6
                returnValue = returnValue & Verify.logAndCompare(initSPDialog.supportSettingsSection.mailHostNameIPTextField.exists(2), spHelper.SUCCESS + "Mail hostname/IP textfield exists", spHelper.ERROR + "Mail hostname/IP textfield does not exist");
                if (returnValue) {
                    Utility.log("Validating the mail Hostname/IP textfield for IPv6");
                    // The IPv6 mail host and domain values replace the IPv4 values that may
                    // already be in these fields.
                    returnValue = returnValue & spHelper.validateTextField(initSPDialog.supportSettingsSection.mailHostNameIPTextField, initSPDialog.setupButton, mailValidation, mailHostnameIPv6, initSPDialog.supportSettingsSection.errorTextMailHostNameIPField);
                }

                //Verifying the mail hostname domain for IPv6
                returnValue = returnValue & Verify.logAndCompare(initSPDialog.supportSettingsSection.mailDomainTextField.exists(2), spHelper.SUCCESS + "Mail hostname domain textfield exists", spHelper.ERROR + "Mail hostname domain textfield does not exist");
                if (returnValue) {
                    Utility.log("Validating the host domain textfield");
                    returnValue = returnValue & spHelper.validateTextField(initSPDialog.supportSettingsSection.mailDomainTextField, initSPDialog.setupButton, mailValidation, mailHostDomainIPv6, initSPDialog.supportSettingsSection.errorTextMailDomainField);
                }
            }
        }
        return returnValue;
    }


    /**
     * Checks that the scrub private information toggle starts off, then switches it on and back
     * off.
     */
    public boolean verifyScrubInfoToggleOperations() {
        Utility.log("Selecting the 'Support' menu item from the drop down menu");
        initSPDialog.dialogMenu.selectItem("Support");
        // Verifying for the scrub private information toggle button
        returnValue = Verify.logAndCompare(initSPDialog.supportSettingsSection.scrubPrivateInformationToggle.exists(2), spHelper.SUCCESS + "Scrub Private Information toggle button  exists.", spHelper.ERROR + "Scrub Private Information toggle button does not exist.");
        if (returnValue) {
//Verifying the default state of scrub private information toggle button
            returnValue = Verify.logAndCompare(!(initSPDialog.supportSettingsSection.scrubPrivateInformationToggle.isToggleOn()), spHelper.SUCCESS + "Default State: PASS Expected::Disabled Actual::Disabled", spHelper.ERROR + "Default State: FAIL Expected::Disabled Actual::Enabled");
            if (returnValue) {
                // Enable runs first and disable only after it succeeds, so on success the toggle
                // ends in its default off state.
                returnValue = initSPE2EHelper.enableScrubPrivateInfoToggle();
                if (returnValue)
                    returnValue = initSPE2EHelper.disableScrubPrivateInfoToggle();
            }
        }
        return returnValue;
    }


}
