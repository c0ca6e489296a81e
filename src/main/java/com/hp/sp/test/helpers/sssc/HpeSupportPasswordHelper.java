/*
 * Drives the service processor's support password dialog through UI automation and checks how the
 * processor and a remote strong-password portal respond. The scenario methods open the dialog
 * through navigateToHpeSupportPasswordDialog, switch between time-based and encryption-based
 * modes, click Apply, and close the dialog through clickCancelButton or verifyCloseAction. The
 * blob checks copy the encrypted key shown for each user, edit it, and hand it to
 * verifyPasswordNotGeneratedForIncorrectBlob or verifyPasswordGeneratedForCorrectBlob. Those two
 * call getStrongPasswordForUIBlob, which logs in to the portal and asks it to decrypt the blob.
 * Keys read from the dialog live in instance fields that each method overwrites, and results are
 * combined with &= so an earlier failure stays in the result while many later steps still run and
 * log.
 */
package com.hp.sp.test.helpers.sssc;

import com.hp.piano.test.ui.elements.Globals;
import com.hp.sp.test.util.SSHClient;
import com.hp.tpd.test.helpers.Utility;
import com.hp.tpd.test.helpers.Verify;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.hp.tpd.test.uipiano.helpers.SSSCConsoleHelper;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.ServiceProcessorPanel;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs.HpeSupportPasswordDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class HpeSupportPasswordHelper {

    /**
     * Prefixes for the pass and fail messages given to Verify.logAndCompare; ERROR begins with a
     * tab so failure lines stand indented in the log. Both are public and not final, so code
     * holding this instance can change the wording.
     */
    public String SUCCESS = "SUCCESS - ";
    public String ERROR = "\tERROR - ";

    /**
     * Resolved once, when the helper is constructed, from the shared SSMCGlobals console, so that
     * global must be set up before any instance is created; the dialog field below is taken from
     * this same panel object at the same moment.
     */
    public final ServiceProcessorPanel panel = SSMCGlobals.sssc.service.serviceProcessor;
    public HpeSupportPasswordDialog hpeSupportPasswordDialog = panel.hpeSupportPasswordDialog;
    int maximumPwdCharacters = 64;
    String defaultHpSupportPwdKey =null;
    /**
     * Key text read after a Regenerate confirmation, or after a cancelled one, and compared
     * against hpeSupportKey or rootKey by the regenerate checks.
     */
    String regenerateHpSupportPwdKey =null;
    String defaultRootPwdKey = null;
    String regenerateRootPwdKey = null;
    /**
     * Most recent encrypted keys read from the dialog for the hpesupport and root users. Every
     * blob check overwrites them, sometimes with a truncated or edited copy, so their content
     * reflects only the last method run on this instance.
     */
    String hpeSupportKey = null;
    String rootKey = null;
    /**
     * Supplies the button appear and disappear waits used while opening and closing the dialog.
     */
    SPHelper spHelper = new SPHelper();
    public static final String sfrmLoginURL = "https://www.sfrm-portal.example/auth/authenticate";
    public static final String sfrmTimeBasedURL = "https://www.sfrm-portal.example/api/strongpass/time";
    public static final String sfrmencryptBasedURL = "https://www.sfrm-portal.example/api/strongpass/dec";

    /**
     * This method will navigate to HPE support password dialog.
     *
     * @return - returns true in case of successfully navigation to the dialog.
     */
    public boolean navigateToHpeSupportPasswordDialog() {

        // Each check overwrites this value, so when the dialog opens the method's result is the
        // title comparison at the end.
        boolean returnValue=false;

            //Check whether the application panel is available or not
            if (!panel.isAvailable(2)) {
                Utility.log("Navigating to Service Processor panel");
                // Navigation happens only when the panel is not already shown; when it is, the
                // current page is reused and the SP ID wait below is skipped.
                panel.navigateTo();
                
                //Wait up to 180 seconds for the SP ID to load.
                panel.overviewDetails.generalFieldSet.waitForFieldSetValue("SP ID", 180);
            }
            // The actions menu must exist before its items can be read; without it the method
            // returns false at once, before any item lookup.
            returnValue = Verify.logAndCompare(
                    panel.actionsMenu.exists(2),
                    SUCCESS + " The actions menu exists", ERROR
                    + "The actions menu does not exists");
            if(returnValue==false) {
                return false;
            }
            // When the menu lacks the item, returnValue is false, the whole block below is skipped
            // and false is returned without opening the dialog.
            returnValue = Verify.logAndCompare(
                    panel.actionsMenu.containsMenuItem("HPE Support password"),
                    SUCCESS + " The 'HPE support password' item exists in the actions menu", ERROR
                    + " The 'HPE support password' item does not exists in the actions menu");
            if(returnValue){
                //Select the 'HPE support password' item to verify the HPE support password dialog.
                Utility.log("Selecting the 'HPE support password' item from the actions menu");
                panel.actionsMenu.selectItem("HPE Support password");
                // A fixed 20-second pause follows the selection, then one availability check; if
                // it fails, a second check follows after 10 more seconds. So the dialog gets about
                // 30 seconds plus the two availability waits before a screenshot is saved and
                // false is returned.
                Utility.sleep(20, TimeUnit.SECONDS);
                returnValue = Verify.verifyTrue("HPE Support Password dialog window is available",
                        hpeSupportPasswordDialog.isAvailable(5));

                if(returnValue==false){
                    Utility.log("As dialog is not available hence again waiting for 10 seconds");
                    Utility.sleep(10, TimeUnit.SECONDS);

                    returnValue = Verify.verifyTrue("HPE Support Password dialog window is available",
                            hpeSupportPasswordDialog.isAvailable(5));
                    if (returnValue == false) {
                        Globals.browser.takeScreenShot("HPE_SUPPORT_DIALOG_NOT_AVAILABLE");
                        return false;
                    }
                }

                // The time-based radio button is used as the sign that the dialog body has
                // rendered, with 60 as the wait limit; this wait sits before the title is read so
                // the title check runs against a populated dialog.
                spHelper.waitForButtonToAppear(hpeSupportPasswordDialog.timeBasedPwdRadioButton, 60);

                Utility.log("Successfully navigated to HPE Support Password dialog window.");

                //Check the title of the dialog window.

                returnValue = Verify.logAndCompare(hpeSupportPasswordDialog.titleText
                                .getText().equals("HPE Support Password"),
                        SUCCESS + " The title is correct i.e. " + "HPE Support Password", ERROR
                                + " Expected title was " + "HPE Support Password"
                                + " whereas the actual title is " + hpeSupportPasswordDialog.titleText.getText());
            }

        return returnValue;
    }

/**
 * This method will verify closing the dialog with the OK button.
 * @param isSettingChanged - whether the confirmation popup is expected after clicking OK
 * @return - returns true if the dialog is closed successfully.
 */
    public boolean verifyCloseAction(boolean isSettingChanged){
        // Verify the 'Close' action of this dialog.
        boolean returnValue=false;

            // OK must exist and be enabled before it is clicked; if either check fails the dialog
            // is left open and false is returned with no close wait.
            returnValue = Verify.logAndCompare(
                    hpeSupportPasswordDialog.okButton.exists(2),
                    SUCCESS + " OK button exists", ERROR
                    + " OK button does not exists");
            if (returnValue) {
                returnValue = Verify
                        .logAndCompare(
                                hpeSupportPasswordDialog.okButton.isEnabled(),
                                SUCCESS
                                        + " The OK button is enabled by default",
                                ERROR
                                        + " Expected-The OK button is enabled, Actual- Is disabled");
                if (returnValue) {
                    Utility.log("Clicking on 'OK' button");
                    hpeSupportPasswordDialog.okButton.click();
                    // Callers pass whether the other mode was selected before Apply; only then is
                    // a confirmation popup expected after OK, and with false no popup is looked
                    // for at all.
                    if(isSettingChanged) {
                        returnValue = Verify.logAndCompare(hpeSupportPasswordDialog.hpeSupportConfirmationPopup.isDisplayed(5),
                                SUCCESS + "Hpsupport Confirmation popup is displayed",
                                ERROR + "HPE support confirmation popup is not displayed");

                        if (returnValue) {
                            returnValue = Verify.logAndCompare(hpeSupportPasswordDialog.hpeSupportConfirmationPopup.okButton.exists(5),
                                    SUCCESS + "Hpsupport Confirmation popup OK button exist",
                                    ERROR + "HPE support confirmation popup OK button does not exist");

                            if (returnValue) {

                                // The enabled check is logged, but the popup's OK is clicked
                                // whether or not it passed; a false from the check still carries
                                // into the final &=.
                                returnValue = Verify.logAndCompare(hpeSupportPasswordDialog.hpeSupportConfirmationPopup.okButton.isEnabled(),
                                        SUCCESS + "Hpsupport Confirmation popup OK button is enabled",
                                        ERROR + "HPE support confirmation popup OK button is not enabled");
                                Utility.log("Clicking on ok button of HPE support confirmation popup");
                                hpeSupportPasswordDialog.hpeSupportConfirmationPopup.okButton.click();
                            }
                        }
                    }
                    // Runs for both branches: the radio button disappearing is taken as the dialog
                    // closing, then isClosed is ANDed in, so a failed popup check keeps the result
                    // false even when the dialog closes (false & true gives false).
                    spHelper.waitForButtonToDisappear(hpeSupportPasswordDialog.timeBasedPwdRadioButton, 60);
                    returnValue &= Verify.logAndCompare(hpeSupportPasswordDialog.isClosed(),
                            SUCCESS
                                    + " The HPE support password dialog is closed successfully",
                            ERROR
                                    + " The HPE support password dialog is not closed successfully");
                }
            }

        return returnValue;
    }

    /**
     * This method verify the Encrypted type of hpesupport and root user login.
     *
     * @return - returns true in case of successfully changing password mode to encrypted
     */
    public boolean verifyEncryptionPasswordKey(boolean isHpSupport) {

        boolean returnValue=false;
        boolean isTime=false;
        String value = null;

            //navigate to the dialog
            returnValue = navigateToHpeSupportPasswordDialog();
            if (returnValue) {
                // isTime records whether time-based mode was active before the switch, which is
                // passed to verifyCloseAction so a confirmation popup is expected only when the
                // mode actually changes. When encryption mode was already on, this logs a failure
                // line but does not stop the flow.
                isTime = Verify.logAndCompare(hpeSupportPasswordDialog.timeBasedPwdRadioButton.isSelected(),
                        SUCCESS + "Currently time based passwed radio button is selected",
                        ERROR + "Currently time based password radio button is not selected");
                Utility.log("Selecting the 'Encryption based password' radio-button");
                hpeSupportPasswordDialog.encryptionBasedPwdRadioButton.select();
            }
            if(returnValue) {
                 returnValue = Verify.logAndCompare(
                        hpeSupportPasswordDialog.applyButton.exists(5),
                        SUCCESS + "HPE support password dialog apply button exists",
                        ERROR + "HPE support password dialog apply button does not exists");

                // Apply is clicked only when it exists; verifyCloseAction still runs either way,
                // so an attempt is made to close the dialog even after a missing Apply button.
                if (returnValue) {
                    Utility.log("Clicking on apply button");
                    hpeSupportPasswordDialog.applyButton.click();
                }

                returnValue &= verifyCloseAction(isTime);

                // The dialog is reopened to confirm the encryption selection persisted after
                // closing, then dismissed with Cancel so nothing is applied a second time.
                if(returnValue){
                    returnValue = navigateToHpeSupportPasswordDialog();
                    if (returnValue) {
                        returnValue = Verify.logAndCompare(
                                hpeSupportPasswordDialog.encryptionBasedPwdRadioButton.exists(2),
                                "Encryption based radio-button exists", "Encryption based radio-button does not exists");
                        if (returnValue) {
                            returnValue = Verify.logAndCompare(
                                    hpeSupportPasswordDialog.encryptionBasedPwdRadioButton.isSelected(),
                                    SUCCESS
                                            + " The Encryption based radio-button is selected",
                                    ERROR
                                            + " Expected-The Encryption based radio-button is un-selected, Actual should be - Selected");
                        }
                    }
                    // &= keeps an earlier failed selection check in the result while the Cancel
                    // existence check is still logged; Cancel is clicked only when everything so
                    // far passed.
                    returnValue &=Verify.logAndCompare(hpeSupportPasswordDialog.cancelButton.exists(5), SUCCESS + "Cancel button exists", ERROR
                            + "Cancel button does not exist");

                    if (returnValue) {
                        Utility.log("Clicking on cancel button");
                        hpeSupportPasswordDialog.cancelButton.click();
                    }
                }
            }

            // The login step runs whatever the dialog steps returned, and its outcome is what the
            // method returns: for isHpSupport it is SPHelper.loginAsHpSupport, otherwise any
            // non-null value from SPHelper.getRootPassword counts as success.
            if(isHpSupport) {
                returnValue = SPHelper.loginAsHpSupport();
            }
            else{
                value = SPHelper.getRootPassword();
                if(value!=null){
                    returnValue = true;
                }
                else
                    returnValue = false;
            }

        return returnValue;

    }

    /**
     * This method verify the Time based type of hpesupport and root user login.
     *
     * @return - returns true in case of successfully changing password mode to time based
     */
    public boolean verifyTimeBasePasswordKey(boolean isHpSupport) {

        boolean returnValue=false;
        boolean isEncryption=false;
        String value = null;

            //navigate to the dialog
            returnValue = navigateToHpeSupportPasswordDialog();
            // A 30-second pause follows navigation before the current mode is read, on top of the
            // waits already inside navigateToHpeSupportPasswordDialog.
            Utility.sleep(30, TimeUnit.SECONDS);
            if (returnValue) {
                // isEncryption mirrors isTime in verifyEncryptionPasswordKey: it is true only when
                // the mode changes from encryption to time, which is the case in which
                // verifyCloseAction expects the confirmation popup.
                isEncryption = Verify.logAndCompare(hpeSupportPasswordDialog.encryptionBasedPwdRadioButton.isSelected(),
                        SUCCESS + "Currently encryption based passwed radio button is selected",
                        ERROR + "Currently encryption based password radio button is not selected");
                Utility.log("Selecting the 'Time based password' radio-button");
                hpeSupportPasswordDialog.timeBasedPwdRadioButton.select();
                Utility.sleep(5, TimeUnit.SECONDS);

                 returnValue = Verify.logAndCompare(
                        hpeSupportPasswordDialog.applyButton.exists(5),
                        SUCCESS + "HPE support password dialog apply button exists",
                        ERROR + "HPE support password dialog apply button does not exists");

                if (returnValue) {
                    Utility.log("Clicking on apply button");
                    hpeSupportPasswordDialog.applyButton.click();
                    Utility.sleep(10, TimeUnit.SECONDS);
                    
                }
            }

                // verifyCloseAction sits outside the navigation check, so it runs and logs even
                // when the dialog never opened; the &= then keeps the earlier false.
                returnValue &= verifyCloseAction(isEncryption);
                if(returnValue){
                    // Reopens the dialog to confirm that time-based mode is still selected after
                    // closing, then cancels.
                    returnValue = navigateToHpeSupportPasswordDialog();
                    if (returnValue) {
                        returnValue = Verify.logAndCompare(
                                hpeSupportPasswordDialog.timeBasedPwdRadioButton.exists(2),
                                "Time based radio-button exists", "Time based radio-button does not exists");
                        if (returnValue) {
                            returnValue = Verify.logAndCompare(
                                    hpeSupportPasswordDialog.timeBasedPwdRadioButton.isSelected(),
                                    SUCCESS
                                            + " The Time based radio-button is selected",
                                    ERROR
                                            + " Expected-The Time based radio-button is un-selected, Actual should be - Selected");
                        }
                    }
                        returnValue &=Verify.logAndCompare(hpeSupportPasswordDialog.cancelButton.exists(5), SUCCESS + "Cancel button exists", ERROR
                                + "Cancel button does not exist");

                        if (returnValue) {
                            Utility.log("Clicking on cancel button");
                            hpeSupportPasswordDialog.cancelButton.click();
                            
                        }

                        // As in verifyEncryptionPasswordKey, the returned value is set by this
                        // login or root-password step rather than by the dialog checks above.
                        if(isHpSupport) {
                            returnValue = SPHelper.loginAsHpSupport();
                        }
                        else{
                            value = SPHelper.getRootPassword();
                            if(value!=null){
                                returnValue = true;
                            }
                            else
                                returnValue = false;
                        }

            }
            return returnValue;
    }

    /**
     * This method will set the HP support password to encrypted mode and confirm it.
     *
     * @return - returns true in case of successfully setting the encrypted mode.
     */
    public boolean verifyEncryptedMode() {
        boolean returnValue=false;

            //navigate to the dialog
            returnValue = navigateToHpeSupportPasswordDialog();
            if (returnValue) {
                returnValue = Verify.logAndCompare(
                        hpeSupportPasswordDialog.encryptionBasedPwdRadioButton.exists(2),
                        "Encryption based radio-button exists", "Encryption based radio-button does not exists");
                // Encryption is selected only while time mode is on; when encryption is already
                // selected the branch just logs, and if neither button reads as selected nothing
                // is clicked and Apply still follows.
                if (returnValue && hpeSupportPasswordDialog.timeBasedPwdRadioButton.isSelected()) {
                    Utility.log("Selecting encryption based radio-button");

                    hpeSupportPasswordDialog.encryptionBasedPwdRadioButton.select();
                    Utility.sleep(2, TimeUnit.SECONDS);
                }else if (hpeSupportPasswordDialog.encryptionBasedPwdRadioButton.isSelected()) {

                    Utility.log("Encryption based radio-button is already selected");

                }
                if (returnValue) {
                    // A one-minute pause precedes Apply, which is clicked only if the encryption
                    // radio button existed; OK below is clicked whatever happened here.
                    Utility.sleep(1, TimeUnit.MINUTES);
                    Utility.log("Clicking on apply button");
                    hpeSupportPasswordDialog.applyButton.click();


                }
                Utility.sleep(5, TimeUnit.SECONDS);
                Utility.log("Clicking on 'OK' button");
                hpeSupportPasswordDialog.okButton.click();

                Utility.sleep(2, TimeUnit.SECONDS);

                // The popup is handled only when it shows within the wait of 5; when the mode did
                // not change no popup appears and the result stays as set by the radio-button
                // existence check.
                if (hpeSupportPasswordDialog.hpeSupportConfirmationPopup.isDisplayed(5)) {

                    returnValue = Verify.logAndCompare(hpeSupportPasswordDialog.hpeSupportConfirmationPopup.okButton.exists(5),
                            SUCCESS + "Hpsupport Confirmation popup OK button exist",
                            ERROR + "HPE support confirmation popup OK button does not exist");

                    if (returnValue) {

                        // The enabled result becomes the returned value, but the popup's OK is
                        // clicked regardless of it.
                        returnValue = Verify.logAndCompare(hpeSupportPasswordDialog.hpeSupportConfirmationPopup.okButton.isEnabled(),
                                SUCCESS + "Hpsupport Confirmation popup OK button is enabled",
                                ERROR + "HPE support confirmation popup OK button is not enabled");
                        Utility.log("Clicking on ok button of HPE support confirmation popup");
                        hpeSupportPasswordDialog.hpeSupportConfirmationPopup.okButton.click();
                        Utility.sleep(5, TimeUnit.SECONDS);

                    }
                }
            }
                return returnValue;
    }



    /**
     * This method will click on cancel button of hpe support password dialog window
     *
     * @return - returns true in case of successfully click on cancel button.
     */

    public boolean clickCancelButton(){

        boolean returnValue=false;

            // Cancel is clicked only if it exists; after a 3-second pause the result is whether
            // the dialog reports closed, so a missing Cancel returns false and leaves the dialog
            // open.
            returnValue =Verify.logAndCompare(hpeSupportPasswordDialog.cancelButton.exists(5), SUCCESS + "Cancel button exists", ERROR
                    + "Cancel button does not exist");

            if (returnValue) {
                Utility.log("Clicking on cancel button");
                hpeSupportPasswordDialog.cancelButton.click();
                Utility.sleep(3, TimeUnit.SECONDS);
                returnValue = Verify.logAndCompare(
                        hpeSupportPasswordDialog.isClosed(),
                        SUCCESS
                                + "HPE support password dialog window is closed successfully",
                        ERROR
                                + "The HPE support password dialog window is not closed successfully");
            }


        return  returnValue;
    }



    /**
     * This method will verify that incorrectly formatted blob is not accepted by backend strong passwd service.
     * @return - If test execution success then return true otherwise false.
     * @throws Exception 
     */
    public boolean verifyPasswordForIncompleteBlob() throws Exception{
        boolean returnValue=false;

            // The SP ID is read from the overview before the dialog is opened and is later sent to
            // the portal as the device serial; trim strips surrounding whitespace from the field
            // text.
            String spID = panel.overviewDetails.generalFieldSet.getValue("SP ID").trim();
            //navigate to the dialog
            returnValue = navigateToHpeSupportPasswordDialog();
            // Both navigation and the encryption radio button's existence must pass for the blob
            // steps to run; otherwise the method goes straight to Cancel.
            returnValue &=Verify.logAndCompare(hpeSupportPasswordDialog.encryptionBasedPwdRadioButton.exists(2),"Encryption based radio-button exists", "Encryption based radio-button does not exists");;
            
            if (returnValue) {
                Utility.log("Selecting the 'Encryption based password' radio-button");
                hpeSupportPasswordDialog.encryptionBasedPwdRadioButton.select();

                // One minute is allowed after selecting encryption mode before Apply is looked
                // for.
                Utility.sleep(1, TimeUnit.MINUTES);

                 returnValue = Verify.logAndCompare(
                        hpeSupportPasswordDialog.applyButton.exists(5),
                        SUCCESS + "HPE support password dialog apply button exists",
                        ERROR + "HPE support password dialog apply button does not exists");
                if (returnValue) {
                    Utility.log("Clicking on apply button");
                    hpeSupportPasswordDialog.applyButton.click();

                    // Apply gets 20 seconds to fill the key fields before they are read.
                    Utility.sleep(20, TimeUnit.SECONDS);
                    // The edited key is stored in the shared hpeSupportKey field, so anything on
                    // this instance that reads the field afterwards sees the truncated copy.
                    hpeSupportKey = hpeSupportPasswordDialog
                            .hpsupportEncryptionPwdKeyTextfield.getText().trim();
                    // Drops the last 20 characters of the key; a 300-character key, for example,
                    // is sent as its first 280 characters. A key shorter than 20 characters makes
                    // substring throw StringIndexOutOfBoundsException, which leaves the method
                    // before Cancel is clicked.
                    hpeSupportKey = hpeSupportKey.substring(0, hpeSupportKey.length()-20);

                    Utility.sleep(2, TimeUnit.SECONDS);
                    //verify that password is not generated for user hpesupport with incomplete blob.
                    returnValue = verifyPasswordNotGeneratedForIncorrectBlob(spID, hpeSupportKey, SPHelper.spConfig.getHpsupportUsername());
                    

                    // The root key is read and truncated the same way, and its rejection check is
                    // ANDed with the hpesupport one, so both users' truncated blobs must be
                    // refused.
                    rootKey = hpeSupportPasswordDialog
                            .rootEncryptionPwdKeyTextfield.getText().trim();
                    rootKey = rootKey.substring(0, rootKey.length()-20);

                    Utility.sleep(2, TimeUnit.SECONDS);
                    //verify that password is not generated for user root with incomplete blob.
                    returnValue &=verifyPasswordNotGeneratedForIncorrectBlob(spID, rootKey, SPHelper.spConfig.getRootUserName());
                }
            }
            // Cancel closes the dialog on every path that does not throw, even after a failed
            // check, and its result is ANDed in.
            returnValue &=clickCancelButton();
        return returnValue;
    }

    /**
     * This method will verify that incorrectly formatted blob is not accepted by backend strong passwd service.
     * @return - If test execution success then return true otherwise false.
     * @throws Exception 
     */

    public boolean verifyPasswordForImproperBlob() throws Exception{
        boolean returnValue=false;

            String spID = panel.overviewDetails.generalFieldSet.getValue("SP ID").trim();
            //navigate to the dialog
            returnValue = navigateToHpeSupportPasswordDialog();
            returnValue &=Verify.logAndCompare(hpeSupportPasswordDialog.encryptionBasedPwdRadioButton.exists(2),"Encryption based radio-button exists", "Encryption based radio-button does not exists");;

            if (returnValue) {
                Utility.log("Selecting the 'Encryption based password' radio-button");
                hpeSupportPasswordDialog.encryptionBasedPwdRadioButton.select();

                // One minute is allowed after selecting encryption mode before Apply is looked
                // for.
                Utility.sleep(1, TimeUnit.MINUTES);

                 returnValue = Verify.logAndCompare(
                        hpeSupportPasswordDialog.applyButton.exists(5),
                        SUCCESS + "HPE support password dialog apply button exists",
                        ERROR + "HPE support password dialog apply button does not exists");
                if (returnValue) {
                    Utility.log("Clicking on apply button");
                    hpeSupportPasswordDialog.applyButton.click();
                    Utility.sleep(20, TimeUnit.SECONDS);
                    hpeSupportKey = hpeSupportPasswordDialog
                            .hpsupportEncryptionPwdKeyTextfield.getText().trim();
                    // Removes the 20 characters at indices 80 to 99. String.replace removes every
                    // occurrence of that 20-character run, not only the one at index 80, so a
                    // 300-character key with no repeat becomes 280 characters with the gap in the
                    // middle. The key must be at least 100 characters long or substring throws.
                    hpeSupportKey = hpeSupportKey.replace(hpeSupportKey.substring(80, 100), "");

                    Utility.sleep(2, TimeUnit.SECONDS);
                    //verify that password is not generated for user hpesupport with improper blob.
                    returnValue = verifyPasswordNotGeneratedForIncorrectBlob(spID, hpeSupportKey, SPHelper.spConfig.getHpsupportUsername());

                    rootKey = hpeSupportPasswordDialog
                            .rootEncryptionPwdKeyTextfield.getText().trim();
                    // The root key is cut the same way, with the same 100-character minimum
                    // length.
                    rootKey = rootKey.replace(rootKey.substring(80, 100), "");

                    Utility.sleep(2, TimeUnit.SECONDS);
                    //verify that password is not generated for user root with improper blob.

                    returnValue &= verifyPasswordNotGeneratedForIncorrectBlob(spID, rootKey, SPHelper.spConfig.getRootUserName());

                }
            }
            // Cancel runs whatever the blob checks returned, so the dialog is closed before the
            // result is reported.
            returnValue &= clickCancelButton();

        return returnValue;

    }

    /**
     * This method will verify that a blob of another user is not accepted by backend strong passwd service.
     * @return - If test execution success then return true otherwise false.
     * @throws Exception 
     */

    public boolean verifyPasswordForIncorrectUserBlob() throws Exception{
        boolean returnValue = false;

            String spID = panel.overviewDetails.generalFieldSet.getValue("SP ID").trim();
            //navigate to the dialog
            returnValue = navigateToHpeSupportPasswordDialog();
            returnValue &=Verify.logAndCompare(hpeSupportPasswordDialog.encryptionBasedPwdRadioButton.exists(2),"Encryption based radio-button exists", "Encryption based radio-button does not exists");;

            if (returnValue) {
                Utility.log("Selecting the 'Encryption based password' radio-button");
                hpeSupportPasswordDialog.encryptionBasedPwdRadioButton.select();

                Utility.sleep(1, TimeUnit.MINUTES);

                 returnValue = Verify.logAndCompare(
                        hpeSupportPasswordDialog.applyButton.exists(5),
                        SUCCESS + "HPE support password dialog apply button exists",
                        ERROR + "HPE support password dialog apply button does not exists");
                if (returnValue) {
                    Utility.log("Clicking on apply button");
                    hpeSupportPasswordDialog.applyButton.click();
                    Utility.sleep(20, TimeUnit.SECONDS);
                    // The root key is read first and sent as the hpesupport user's blob, then the
                    // hpesupport key is sent for root; each crossed pairing must be refused by the
                    // portal for the method to pass.
                    rootKey = hpeSupportPasswordDialog
                            .rootEncryptionPwdKeyTextfield.getText().trim();

                    Utility.sleep(2, TimeUnit.SECONDS);
                    //verify that password is not generated for user hpesupport with root user's blob.
                    returnValue = verifyPasswordNotGeneratedForIncorrectBlob(spID, rootKey, SPHelper.spConfig.getHpsupportUsername());

                    hpeSupportKey = hpeSupportPasswordDialog
                            .hpsupportEncryptionPwdKeyTextfield.getText().trim();


                    Utility.sleep(2, TimeUnit.SECONDS);
                    //verify that password is not generated for user root with hpesupport user's blob.
                    returnValue &= verifyPasswordNotGeneratedForIncorrectBlob(spID, hpeSupportKey, SPHelper.spConfig.getRootUserName());


                }
            }
            // The dialog is closed with Cancel on every path that does not throw, and its result
            // is ANDed in.
            returnValue &= clickCancelButton();

        return returnValue;

    }

    /**
     * This method will verify that the strong passwd service accepts a blob with "0200" replaced by "0210"
     * and rejects a blob with "0200" replaced by "0190".
     * @return - If test execution success then return true otherwise false.
     * @throws Exception 
     */

    public boolean verifyPasswordByReplacingNumberInBlob() throws Exception{
        boolean returnValue = false;

            String spID = panel.overviewDetails.generalFieldSet.getValue("SP ID").trim();
            //navigate to the dialog
            returnValue = navigateToHpeSupportPasswordDialog();
            returnValue &=Verify.logAndCompare(hpeSupportPasswordDialog.encryptionBasedPwdRadioButton.exists(2),"Encryption based radio-button exists", "Encryption based radio-button does not exists");;

            if (returnValue) {
                Utility.log("Selecting the 'Encryption based password' radio-button");
                hpeSupportPasswordDialog.encryptionBasedPwdRadioButton.select();

                Utility.sleep(1, TimeUnit.MINUTES);

                 returnValue = Verify.logAndCompare(
                        hpeSupportPasswordDialog.applyButton.exists(5),
                        SUCCESS + "HPE support password dialog apply button exists",
                        ERROR + "HPE support password dialog apply button does not exists");
                if (returnValue) {
                    Utility.log("Clicking on apply button");
                    hpeSupportPasswordDialog.applyButton.click();
                    Utility.sleep(20, TimeUnit.SECONDS);
                    hpeSupportKey = hpeSupportPasswordDialog
                            .hpsupportEncryptionPwdKeyTextfield.getText().trim();
                    // The edited copy goes to a separate local, so hpeSupportKey keeps the
                    // dialog's text for the second edit below. replace changes every occurrence of
                    // the four-character run; a key with no occurrence is sent unchanged.
                    String hpeSupportBlob = hpeSupportKey.replace("0200", "0210");

                    Utility.sleep(2, TimeUnit.SECONDS);
                    //verify that password is generated for user hpesupport with modified blob.
                    returnValue = verifyPasswordGeneratedForCorrectBlob(spID, hpeSupportBlob, SPHelper.spConfig.getHpsupportUsername());

                    rootKey = hpeSupportPasswordDialog
                            .rootEncryptionPwdKeyTextfield.getText().trim();
                    // The root blob gets the same substitution into its own local, leaving rootKey
                    // as read from the dialog.
                    String rootBlob = rootKey.replace("0200", "0210");

                    Utility.sleep(2, TimeUnit.SECONDS);
                    //verify that password is generated for user root with modified blob.
                    returnValue &= verifyPasswordGeneratedForCorrectBlob(spID, rootBlob, SPHelper.spConfig.getRootUserName());

                    // This edit starts again from the unedited key, so each blob sent differs from
                    // the dialog's text only by its one substitution.
                    hpeSupportKey = hpeSupportKey.replace("0200", "0190");
                    Utility.sleep(2, TimeUnit.SECONDS);
                    //verify that password is not generated for user hpesupport with lowered number in blob.
                    returnValue &= verifyPasswordNotGeneratedForIncorrectBlob(spID, hpeSupportKey, SPHelper.spConfig.getHpsupportUsername());

                    // Root is edited from its unedited key too, and the final &= means all four
                    // portal checks must meet their expectation.
                    rootKey = rootKey.replace("0200", "0190");
                    Utility.sleep(2, TimeUnit.SECONDS);
                    //verify that password is not generated for user root with lowered number in blob.
                    returnValue &= verifyPasswordNotGeneratedForIncorrectBlob(spID, rootKey, SPHelper.spConfig.getRootUserName());
                }
            }
            returnValue &= clickCancelButton();

        return returnValue;

    }



    /**
     * This method will verify that capital letters in blob are also accepted by strong password service.
     * @return - If test execution success then return true otherwise false.
     * @throws Exception 
     */

    public boolean verifyPwdByReplacingSmallWithCapitalLettersInBlob() throws Exception{
        boolean returnValue=false;

            String spID = panel.overviewDetails.generalFieldSet.getValue("SP ID").trim();
            //navigate to the dialog
            returnValue = navigateToHpeSupportPasswordDialog();
            returnValue &=Verify.logAndCompare(hpeSupportPasswordDialog.encryptionBasedPwdRadioButton.exists(2),"Encryption based radio-button exists", "Encryption based radio-button does not exists");;

            if (returnValue) {
                Utility.log("Selecting the 'Encryption based password' radio-button");
                hpeSupportPasswordDialog.encryptionBasedPwdRadioButton.select();

                // One minute is allowed after selecting encryption mode before Apply is looked
                // for.
                Utility.sleep(1, TimeUnit.MINUTES);

                 returnValue = Verify.logAndCompare(
                        hpeSupportPasswordDialog.applyButton.exists(5),
                        SUCCESS + "HPE support password dialog apply button exists",
                        ERROR + "HPE support password dialog apply button does not exists");
                if (returnValue) {
                    Utility.log("Clicking on apply button");
                    hpeSupportPasswordDialog.applyButton.click();
                    Utility.sleep(20, TimeUnit.SECONDS);
                    hpeSupportKey = hpeSupportPasswordDialog
                            .hpsupportEncryptionPwdKeyTextfield.getText().trim();

                    Utility.sleep(2, TimeUnit.SECONDS);
                    // Upper-cases the characters at indices 150 to 199 and substitutes them
                    // wherever that exact 50-character run appears; text outside the range keeps
                    // its case, so the portal receives a mixed-case blob. The key must be at least
                    // 200 characters long or substring throws.
                    hpeSupportKey = hpeSupportKey.replace(hpeSupportKey.substring(150, 200), hpeSupportKey.substring(150,200).toUpperCase());
                    Utility.log("hpeSupportKey== "+hpeSupportKey);
                    //verify that password is generated for user hpesupport with upper-cased blob.
                    returnValue = verifyPasswordGeneratedForCorrectBlob(spID, hpeSupportKey, SPHelper.spConfig.getHpsupportUsername());

                    rootKey = hpeSupportPasswordDialog
                            .rootEncryptionPwdKeyTextfield.getText().trim();
                    Utility.sleep(2, TimeUnit.SECONDS);
                    // The root key gets the same upper-casing of indices 150 to 199, with the same
                    // 200-character minimum.
                    rootKey = rootKey.replace(rootKey.substring(150, 200), rootKey.substring(150, 200).toUpperCase());
                    Utility.log("rootKey== "+rootKey);
                    //verify that password is generated for user root with upper-cased blob.
                    returnValue &= verifyPasswordGeneratedForCorrectBlob(spID, rootKey, SPHelper.spConfig.getRootUserName());
                }
            }
            // The dialog is closed with Cancel on every path that does not throw.
            returnValue &= clickCancelButton();
        return returnValue;
    }

    /**
     * This method will verify that blob is not accepted and encrypted password is not generated for incorrect blob.
     * @return - If test execution success then return true otherwise false.
     * @throws Exception 
     */

    public boolean verifyPasswordNotGeneratedForIncorrectBlob(String spId, String hpeSupportKey, String user) throws Exception{
        // Despite its name, hpeSupportKey carries the blob for whichever account user names, root
        // included; user is sent to the portal as the target user id.
        boolean returnValue=false;

            Utility.log("Verifying that password should not be generated for incorrect blob");
            // The portal login comes from the MailAddress entry of SSHClient's datasheet, and the
            // password from SSHClient.getSFRMPassword, both fetched again on every call.
            String sfrmUserName=SSHClient.datasheet.get("MailAddress");
            String sfrmPassword=SSHClient.getSFRMPassword();

            // Passes when getStrongPasswordForUIBlob returns false. A failed portal login or a
            // network error throws instead, so it is not counted as a rejected blob here. The
            // device model string is fixed, and the mode is always ENCRYPT.
            returnValue = Verify.verifyFalse("Password does not generated for incorrect blob",getStrongPasswordForUIBlob(spId, "ENCRYPT", sfrmUserName, sfrmPassword, user, SPHelper.spConfig.getIpAddress(), "VMware Virtual Platform",hpeSupportKey));

        return returnValue;
    }


    /**
     * This method will verify that blob is accepted and encrypted password generated for correct blob.
     * @return - If test execution success then return true otherwise false.
     * @throws Exception 
     */

    public boolean verifyPasswordGeneratedForCorrectBlob(String spId, String hpeSupportKey, String user) throws Exception{
        // Passes only when the portal answers with a credential field, so a refusal is a failure
        // here, the reverse of verifyPasswordNotGeneratedForIncorrectBlob.
        boolean returnValue=false;

            Utility.log("Verifying that password should be generated for correct blob");

            String sfrmUserName=SSHClient.datasheet.get("MailAddress");
            String sfrmPassword=SSHClient.getSFRMPassword();

            // Uses the same fixed device model string and ENCRYPT mode as the rejection check;
            // exceptions from the portal call propagate to the caller.
            returnValue = Verify.verifyTrue("Password is generated for specified blob",getStrongPasswordForUIBlob(spId, "ENCRYPT", sfrmUserName, sfrmPassword, user, SPHelper.spConfig.getIpAddress(), "VMware Virtual Platform",hpeSupportKey));

        return returnValue;
    }
    /**
     * This method is used to get strong pwd for UI blob
     * @return - If test execution success then return true otherwise false.
     * @throws Exception 
     */
    public static boolean getStrongPasswordForUIBlob(String spID, String authMode, String hpeAccount, String loginPass, String targetUser, String vspIP, String deviceModel, String blobForUser) throws Exception{
        // Starts as true, but every path that reaches the return assigns it, so the value returned
        // comes from the credential check or from the JSON error handler.
        boolean returnValue = true;
        String SFRM_LOGIN_URL = "https://www.sfrm-portal.example/auth/authenticate";
        String URL_FOR_TIME_PASS = "https://www.sfrm-portal.example/api/strongpass/time";
        String URL_FOR_ENCRYPT_PASS = "https://www.sfrm-portal.example/api/strongpass/dec";
        // Sent as the force field of the request body; it is true on every call.
        Boolean isForced = true;

        try{
            // One client performs both POSTs: the login, then the password request that carries
            // the login's session cookie.
            HttpClient client = new DefaultHttpClient();
            HttpPost post = new HttpPost(SFRM_LOGIN_URL);
            // Any authMode other than TIME selects the decrypt endpoint, but ciphertext is added
            // only for exactly ENCRYPT, so a value such as encrypt in lower case posts to the
            // decrypt endpoint with no blob. A null authMode throws NullPointerException here.
            String urlForPost = (authMode.equals("TIME"))? URL_FOR_TIME_PASS : URL_FOR_ENCRYPT_PASS;
            HttpPost postGlobalHeader = new HttpPost(urlForPost);

            // The login is sent as an URL-encoded form holding username and password.
            post.setHeader("Content-Type", "application/x-www-form-urlencoded");

            // login form parameters
            List<NameValuePair> urlParameters = new ArrayList<NameValuePair>();
            urlParameters.add(new BasicNameValuePair("username", hpeAccount));
            urlParameters.add(new BasicNameValuePair("password", loginPass));

            post.setEntity(new UrlEncodedFormEntity(urlParameters));

            // The login status code is only logged; a non-success status does not stop the flow,
            // which goes on to read the cookie.
            HttpResponse response = client.execute(post);
            Utility.log("\nSending 'POST' request to URL : " + SFRM_LOGIN_URL);
            Utility.log("\nPost parameters : " + post.getEntity());
            Utility.log("\nResponse Code : " +
                    response.getStatusLine().getStatusCode());

            // Only the first Set-Cookie header is forwarded to the second call. If the login
            // response has none, getFirstHeader gives null, and the resulting NullPointerException
            // reaches the caller.
            String cookie = response.getFirstHeader("Set-Cookie").getValue();
            Utility.log("\nSession cookie received");

            postGlobalHeader.setHeader("Content-Type","application/json");
            postGlobalHeader.setHeader("Cookie",cookie);

            // Reading the login body to its end consumes the response entity, which the client's
            // connection needs before it can carry the second POST; the text itself is only
            // logged.
            BufferedReader rd = new BufferedReader(
                    new InputStreamReader(response.getEntity().getContent()));

            StringBuffer result = new StringBuffer();
            String line = "";
            while ((line = rd.readLine()) != null) {
                result.append(line);
            }

            Utility.log("\nResponse of the post call to "+ SFRM_LOGIN_URL + " is \n" +result.toString());

            // Now code for second POST call
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("productSpecifier","ServiceProcessor");
            jsonObject.put("requestor",hpeAccount);
            jsonObject.put("requestorAddress","");
            jsonObject.put("beneficiary",hpeAccount);
            jsonObject.put("deviceSerial",spID);
            jsonObject.put("deviceModel", deviceModel);
            jsonObject.put("targetUserId", targetUser);
            jsonObject.put("caseNumber","0");
            jsonObject.put("force",isForced);

            // Only ENCRYPT mode attaches the blob; in TIME mode the body carries no ciphertext.
            if(authMode.equals("ENCRYPT")){
                jsonObject.put("ciphertext",blobForUser);
            }
            String str = jsonObject.toString();
            Utility.log("\nTarget User is:"+targetUser);
            Utility.log("\njson string : " + str);
            // The JSON text becomes the body of the second POST, and the application/json header
            // set earlier marks its type.
            StringEntity input = new StringEntity(str);

            postGlobalHeader.setEntity(input);

            HttpResponse response1 = client.execute(postGlobalHeader);
            Utility.log("\nSending 'POST' request to URL : " + urlForPost);
            Utility.log("\nPost parameters : " + postGlobalHeader.getEntity());
            Utility.log("\nResponse Code : " +
                    response1.getStatusLine().getStatusCode());

            BufferedReader rd1 = new BufferedReader(
                    new InputStreamReader(response1.getEntity().getContent()));

            StringBuffer result1 = new StringBuffer();
            String line1 = "";
            while ((line1 = rd1.readLine()) != null) {
                result1.append(line1);
            }

            Utility.log("\nResponse of the POST call to "+ urlForPost +" received");

            //check whether response contains credential or not
            if(!result1.toString().contains("credential")){
                returnValue = false;
            }
            else{
                JSONObject jsonObject2 = new JSONObject(result1.toString());
                jsonObject2.getString("credential");
                Utility.log("\ncredential received");
                returnValue=true;
            }
        }
        catch(JSONException e){
            Utility.log("Exception while getting strong password.");
            e.printStackTrace();
            returnValue = false;
        }
        return  returnValue;
    }

    /**
     * This method will verify that login is unsuccessful with hpsupport user with incorrect password.
     * @return - If test execution success then return true otherwise false.
     */

    public boolean verifyLoginWithModifiedPwdForHpSupport() {
        boolean returnValue = false;

        //navigate to the dialog
        returnValue = navigateToHpeSupportPasswordDialog();
        returnValue &=Verify.logAndCompare(hpeSupportPasswordDialog.encryptionBasedPwdRadioButton.exists(2),"Encryption based radio-button exists", "Encryption based radio-button does not exists");;

        if (returnValue) {
            Utility.log("Selecting the 'Encryption based password' radio-button");
            hpeSupportPasswordDialog.encryptionBasedPwdRadioButton.select();

            // One minute is allowed after selecting encryption mode before Apply is looked for.
            Utility.sleep(1, TimeUnit.MINUTES);

            returnValue = Verify.logAndCompare(
                    hpeSupportPasswordDialog.applyButton.exists(5),
                    SUCCESS + "HPE support password dialog apply button exists",
                    ERROR + "HPE support password dialog apply button does not exists");
            if (returnValue) {
                Utility.log("Clicking on apply button");
                hpeSupportPasswordDialog.applyButton.click();
                Utility.sleep(20, TimeUnit.SECONDS);
            }
        }
        // Cancel runs whether or not Apply happened, then the login attempt below decides the
        // rest.
        returnValue &= clickCancelButton();

        // verifyUnsuccessfulLoginAsHpSupport returns true when the login with the altered password
        // succeeds, so verifyFalse passes only when that login is refused.
        returnValue &= Verify.verifyFalse("Not able to login with hpesupport user with incorrect password", verifyUnsuccessfulLoginAsHpSupport());

        return returnValue;

    }

    /**
     * This method will verify that hpe support user is not able to login with incorrect password
     * @return - If test execution success then return true otherwise false.
     */
    public boolean verifyUnsuccessfulLoginAsHpSupport(){
        boolean returnValue = false;

        //Verify encrypted key login
        returnValue = verifyEncryptedMode();

        // The current password is fetched and wrapped in angle brackets so it is wrong while still
        // built from the real value; abc123, for example, becomes <abc123>.
        String hpSupportPassword = SPHelper.getHpSupportPassword();
        hpSupportPassword = "<"+ hpSupportPassword+">";

        //log out as administrator
        returnValue = SSSCConsoleHelper.logout_SSSC();

        //Log in as hpesupport credentials
        if(returnValue) {
            // A true result here means the altered password was accepted, which callers treat as
            // the failing case; the administrator was logged out above and is not logged back in.
            returnValue = SSSCConsoleHelper.loginAsService(SPHelper.spConfig.getHpsupportUsername(), hpSupportPassword);
        }
        return returnValue;
    }

    /**
     * This method will verify that hpesupport user is not able to login with previous mode passkey.
     * @return - If test execution success then return true otherwise false.
     */

    public boolean verifyLoginWithPreviousModePassword() {
        boolean returnValue = false;

        //navigate to the dialog
        returnValue = navigateToHpeSupportPasswordDialog();
        returnValue &=Verify.logAndCompare(hpeSupportPasswordDialog.timeBasedPwdRadioButton.exists(2),"Time based radio-button exists", "Time based radio-button does not exists");;

        if (returnValue) {
            Utility.log("Selecting the 'Time based password' radio-button");
            // Time mode is selected first so the password fetched below belongs to time-based
            // mode.
            hpeSupportPasswordDialog.timeBasedPwdRadioButton.select();

            returnValue &= Verify.logAndCompare(
                    hpeSupportPasswordDialog.applyButton.exists(5),
                    SUCCESS + "HPE support password dialog apply button exists",
                    ERROR + "HPE support password dialog apply button does not exists");
            if (returnValue) {
                Utility.log("Clicking on apply button");
                hpeSupportPasswordDialog.applyButton.click();
                Utility.sleep(2, TimeUnit.SECONDS);
            }
            }
            // The dialog is closed with Cancel after Apply, and the time-based password is fetched
            // only if that close succeeded.
            returnValue &= clickCancelButton();

            if(returnValue){
                // The time-mode password is kept for the final login attempt, made after the mode
                // has been switched to encryption.
                String hpSupportPasswordForTimebaseMode = SPHelper.getHpSupportPassword();

                //navigate again to the dialog
                returnValue &= navigateToHpeSupportPasswordDialog();
                returnValue &=Verify.logAndCompare(hpeSupportPasswordDialog.encryptionBasedPwdRadioButton.exists(2),"Encryption based radio-button exists", "Encryption based radio-button does not exists");;

                if (returnValue) {
                    Utility.log("Selecting the 'Encryption based password' radio-button");
                    hpeSupportPasswordDialog.encryptionBasedPwdRadioButton.select();
                    // One minute is allowed after selecting encryption mode before Apply is looked
                    // for.
                    Utility.sleep(1, TimeUnit.MINUTES);
                    returnValue &= Verify.logAndCompare(
                            hpeSupportPasswordDialog.applyButton.exists(5),
                            SUCCESS + "HPE support password dialog apply button exists",
                            ERROR + "HPE support password dialog apply button does not exists");
                    if (returnValue) {
                        Utility.log("Clicking on apply button");
                        hpeSupportPasswordDialog.applyButton.click();
                        Utility.sleep(2, TimeUnit.SECONDS);

                        returnValue &= clickCancelButton();

                        if(returnValue) {
                            // Called again once encryption mode is applied; its return value is
                            // not kept.
                            SPHelper.getHpSupportPassword();

                            //log out as administrator
                            returnValue = SSSCConsoleHelper.logout_SSSC();

                            if (returnValue) {
                                // Passes only when the service login with the time-mode password
                                // is refused while encryption mode is in force.
                                returnValue = Verify.verifyFalse("HpeSupport is not be able to login with time based generated passowrd ", SSSCConsoleHelper.loginAsService(SPHelper.spConfig.getHpsupportUsername(), hpSupportPasswordForTimebaseMode));
                            }
                        }
                    }
                }
            }
        return returnValue;
    }

    /**
     * This method will verify that Regenerate produces a key different from the previous one.
     * @return - If test execution success then return true otherwise false.
     */
    public boolean verifyRegeneratedKey() {
        boolean returnValue = false;

        //navigate to the dialog
        returnValue = navigateToHpeSupportPasswordDialog();
        returnValue &= Verify.logAndCompare(hpeSupportPasswordDialog.encryptionBasedPwdRadioButton.exists(2), "Encryption based radio-button exists", "Encryption based radio-button does not exists");

        if (returnValue) {
            Utility.log("Selecting the 'Encryption based password' radio-button");
            hpeSupportPasswordDialog.encryptionBasedPwdRadioButton.select();
            // One minute is allowed after selecting encryption mode before Apply is looked for.
            Utility.sleep(1, TimeUnit.MINUTES);

            returnValue &= Verify.logAndCompare(
                    hpeSupportPasswordDialog.applyButton.exists(5),
                    SUCCESS + "HPE support password dialog apply button exists",
                    ERROR + "HPE support password dialog apply button does not exists");

            if (returnValue) {
                Utility.log("Clicking on apply button");
                hpeSupportPasswordDialog.applyButton.click();
   
                Utility.sleep(10, TimeUnit.SECONDS);

                // Keys are read without trim here, unlike in the blob checks, so the comparisons
                // below work on the raw field text.
                hpeSupportKey = hpeSupportPasswordDialog.hpsupportEncryptionPwdKeyTextfield.getText();
                rootKey = hpeSupportPasswordDialog.rootEncryptionPwdKeyTextfield.getText();
                // A single retry: if either field is still empty after 10 seconds, both are read
                // again after 15 more, and whatever is read then is used as the baseline.
                if(hpeSupportKey.equals("") || rootKey.equals("")){
                    Utility.log("Waiting for 15 more seconds to load a blob");
                    Utility.sleep(15, TimeUnit.SECONDS);
                    hpeSupportKey = hpeSupportPasswordDialog.hpsupportEncryptionPwdKeyTextfield.getText();
                    rootKey = hpeSupportPasswordDialog.rootEncryptionPwdKeyTextfield.getText();
                }

                returnValue &= Verify.logAndCompare(
                        hpeSupportPasswordDialog.regenerateHpSupportButton.exists(2),
                        SUCCESS + "HPE support password dialog Regenerate button for hpesupport user exists",
                        ERROR + "HPE support password dialog Regenerate button for hpesupport user does not exists");

                if (returnValue) {
                    Utility.log("Clicking on Regenerate button of hpesupport user");
                    hpeSupportPasswordDialog.regenerateHpSupportButton.click();
                    Utility.sleep(5, TimeUnit.SECONDS);

                    // yesRegenerateButton is the confirmation button used for both users'
                    // Regenerate actions.
                    returnValue &= Verify.logAndCompare(
                            hpeSupportPasswordDialog.yesRegenerateButton.exists(2),
                            SUCCESS + "HPE support password dialog Yes,Regenerate button for hpesupport user exists",
                            ERROR + "HPE support password dialog Yes,Regenerate button for hpesupport user does not exists");

                    if (returnValue) {
                        Utility.log("Clicking on Yes,Regenerate button of hpesupport user");
                        hpeSupportPasswordDialog.yesRegenerateButton.click();

                        Utility.sleep(20, TimeUnit.SECONDS);

                        regenerateHpSupportPwdKey = hpeSupportPasswordDialog.hpsupportEncryptionPwdKeyTextfield.getText();
                        // Passes when the field text after confirming differs from the baseline in
                        // any character.
                        returnValue &= Verify.logAndCompare(!(hpeSupportKey.equals(regenerateHpSupportPwdKey)),
                                SUCCESS
                                        + "Regenerated key of hpesupport user differes from previous key",
                                ERROR
                                        + "Regenerated key of hpesupport user should be different from previous key. Actual: Both are same");

                    }

                }

                // &= still evaluates and logs the root Regenerate existence check after a failed
                // hpesupport step, but the if below then skips every root step.
                returnValue &= Verify.logAndCompare(
                        hpeSupportPasswordDialog.regenerateRootButton.exists(2),
                        SUCCESS + "HPE support password dialog Regenerate button for root user exists",
                        ERROR + "HPE support password dialog Regenerate button for root user does not exists");

                if (returnValue) {
                    Utility.log("Clicking on Regenerate button of root user");
                    hpeSupportPasswordDialog.regenerateRootButton.click();

                    Utility.sleep(2, TimeUnit.SECONDS);

                    returnValue &= Verify.logAndCompare(
                            hpeSupportPasswordDialog.yesRegenerateButton.exists(2),
                            SUCCESS + "HPE support password dialog Yes,Regenerate button for root user exists",
                            ERROR + "HPE support password dialog Yes,Regenerate button for root user does not exists");

                    if (returnValue) {
                        Utility.log("Clicking on Yes,Regenerate button of root user");
                        hpeSupportPasswordDialog.yesRegenerateButton.click();

                        Utility.sleep(20, TimeUnit.SECONDS);

                        regenerateRootPwdKey = hpeSupportPasswordDialog.rootEncryptionPwdKeyTextfield.getText();
                        returnValue &= Verify.logAndCompare((!(rootKey.equals(regenerateRootPwdKey))),
                                SUCCESS
                                        + "Regenerated key of root user differes from previous key",
                                ERROR
                                        + "Regenerated key of root user should be different from previous key. Actual: Both are same");
                    }
                }
            }
        }
        // The dialog is closed with Cancel on every path.
        returnValue &= clickCancelButton();

        return  returnValue;

    }

    /**
     * This method will verify that when clicking on cancel button confirmation popup window, regenerated key is not generated.
     * @return - If test execution success then return true otherwise false.
     */
    public boolean verifyCancelRegenerateAction(){
        boolean returnValue = false;

        //navigate to the dialog
        returnValue = navigateToHpeSupportPasswordDialog();
        returnValue &= Verify.logAndCompare(hpeSupportPasswordDialog.encryptionBasedPwdRadioButton.exists(2), "Encryption based radio-button exists", "Encryption based radio-button does not exists");

        if (returnValue) {
            Utility.log("Selecting the 'Encryption based password' radio-button");
            hpeSupportPasswordDialog.encryptionBasedPwdRadioButton.select();
            // One minute is allowed after selecting encryption mode before Apply is looked for.
            Utility.sleep(1, TimeUnit.MINUTES);

            returnValue &= Verify.logAndCompare(
                    hpeSupportPasswordDialog.applyButton.exists(5),
                    SUCCESS + "HPE support password dialog apply button exists",
                    ERROR + "HPE support password dialog apply button does not exists");

            if (returnValue) {
                Utility.log("Clicking on apply button");
                hpeSupportPasswordDialog.applyButton.click();
                Utility.sleep(10, TimeUnit.SECONDS);

                hpeSupportKey = hpeSupportPasswordDialog.hpsupportEncryptionPwdKeyTextfield.getText();
                rootKey = hpeSupportPasswordDialog.rootEncryptionPwdKeyTextfield.getText();
                // Same single 15-second retry as in verifyRegeneratedKey when either key field is
                // still empty.
                if(hpeSupportKey.equals("") || rootKey.equals("")){
                    Utility.log("Waiting for 15 more seconds to load a blob");
                    Utility.sleep(15, TimeUnit.SECONDS);
                    hpeSupportKey = hpeSupportPasswordDialog.hpsupportEncryptionPwdKeyTextfield.getText();
                    rootKey = hpeSupportPasswordDialog.rootEncryptionPwdKeyTextfield.getText();
                }

                returnValue &= Verify.logAndCompare(
                        hpeSupportPasswordDialog.regenerateHpSupportButton.exists(2),
                        SUCCESS + "HPE support password dialog Regenerate button for hpesupport user exists",
                        ERROR + "HPE support password dialog Regenerate button for hpesupport user does not exists");

                if (returnValue) {
                    Utility.log("Clicking on Regenerate button of hpesupport user");
                    hpeSupportPasswordDialog.regenerateHpSupportButton.click();
                    Utility.sleep(2, TimeUnit.SECONDS);

                    returnValue &= Verify.logAndCompare(
                            hpeSupportPasswordDialog.cancelRegenerateButton.exists(2),
                            SUCCESS + "HPE support password dialog Cancel regenerate button for hpesupport user exists",
                            ERROR + "HPE support password dialog cancel regenerate button for hpesupport user does not exists");

                    if (returnValue) {
                        Utility.log("Clicking on Cancel button of hpesupport user");
                        // cancelRegenerateButton dismisses the confirmation; after 20 seconds the
                        // field must still equal the key read before, character for character.
                        hpeSupportPasswordDialog.cancelRegenerateButton.click();

                        Utility.sleep(20, TimeUnit.SECONDS);

                        regenerateHpSupportPwdKey = hpeSupportPasswordDialog.hpsupportEncryptionPwdKeyTextfield.getText();
                        returnValue &= Verify.logAndCompare((hpeSupportKey.equals(regenerateHpSupportPwdKey)),
                                SUCCESS
                                        + "New key does not generated after click on cancel button for hpesupport user",
                                ERROR
                                        + "New key got generated after click on cancel button for hpesupport user");

                    }

                }

                // As in verifyRegeneratedKey, a failed hpesupport step leaves this existence check
                // logged but skips the root steps.
                returnValue &= Verify.logAndCompare(
                        hpeSupportPasswordDialog.regenerateRootButton.exists(2),
                        SUCCESS + "HPE support password dialog Regenerate button for root user exists",
                        ERROR + "HPE support password dialog Regenerate button for root user does not exists");

                if (returnValue) {
                    Utility.log("Clicking on Regenerate button of root user");
                    hpeSupportPasswordDialog.regenerateRootButton.click();

                    Utility.sleep(2, TimeUnit.SECONDS);

                    returnValue &= Verify.logAndCompare(
                            hpeSupportPasswordDialog.cancelRegenerateButton.exists(2),
                            SUCCESS + "HPE support password dialog Cancel regenerate button for root user exists",
                            ERROR + "HPE support password dialog Cancel regenerate button for root user does not exists");

                    if (returnValue) {
                        Utility.log("Clicking on Cancel button of root user");
                        // The root field must also be unchanged 20 seconds after the cancel,
                        // compared as raw text.
                        hpeSupportPasswordDialog.cancelRegenerateButton.click();

                        Utility.sleep(20, TimeUnit.SECONDS);

                        regenerateRootPwdKey = hpeSupportPasswordDialog.rootEncryptionPwdKeyTextfield.getText();
                        returnValue &= Verify.logAndCompare((rootKey.equals(regenerateRootPwdKey)),
                                SUCCESS
                                        + "New key does not generated after click on cancel button for root user",
                                ERROR
                                        + "New key generated after click on cancel button for root user");
                    }
                }
            }
        }
            // The dialog is closed with Cancel on every path.
            returnValue &= clickCancelButton();

        return returnValue;
    }
    /**
     * This method will verify that after Regenerate, Regenerate action again.
     * @return - If test execution success then return true otherwise false.
     */
    public boolean verifyRe_RegenerateAction(){
        boolean returnValue = false;

        //navigate to the dialog
        returnValue = navigateToHpeSupportPasswordDialog();
        returnValue &= Verify.logAndCompare(hpeSupportPasswordDialog.encryptionBasedPwdRadioButton.exists(2), "Encryption based radio-button exists", "Encryption based radio-button does not exists");

        if (returnValue) {
            Utility.log("Selecting the 'Encryption based password' radio-button");
            // Unlike the other regenerate checks, Apply is never clicked; Regenerate is used on
            // the dialog as reopened, after a minute plus 10 more seconds.
            hpeSupportPasswordDialog.encryptionBasedPwdRadioButton.select();
            Utility.sleep(1, TimeUnit.MINUTES);

            if (returnValue) {
                Utility.sleep(10, TimeUnit.SECONDS);

                returnValue &= Verify.logAndCompare(
                        hpeSupportPasswordDialog.regenerateHpSupportButton.exists(2),
                        SUCCESS + "HPE support password dialog Regenerate button for hpesupport user exists",
                        ERROR + "HPE support password dialog Regenerate button for hpesupport user does not exists");

                if (returnValue) {
                    Utility.log("Clicking on Regenerate button of hpesupport user");
                    hpeSupportPasswordDialog.regenerateHpSupportButton.click();
                    Utility.sleep(2, TimeUnit.SECONDS);

                    returnValue &= Verify.logAndCompare(
                            hpeSupportPasswordDialog.yesRegenerateButton.exists(2),
                            SUCCESS + "HPE support password dialog Yes,Regenerate button for hpesupport user exists",
                            ERROR + "HPE support password dialog Yes,Regenerate button for hpesupport user does not exists");


                    if (returnValue) {
                        Utility.log("Clicking on Yes,Regenerate button of hpesupport user");
                        hpeSupportPasswordDialog.yesRegenerateButton.click();

                        Utility.sleep(20, TimeUnit.SECONDS);

                        // The key produced by the first regeneration becomes the baseline, so the
                        // check compares two successive regenerations rather than the key shown
                        // when the dialog opened.
                        hpeSupportKey = hpeSupportPasswordDialog.hpsupportEncryptionPwdKeyTextfield.getText();

                        Utility.log("Again clicking on Regenerate button of hpesupport user");
                        // The second Regenerate is clicked without an existence check; only its
                        // confirmation button is checked before clicking.
                        hpeSupportPasswordDialog.regenerateHpSupportButton.click();
                        Utility.sleep(2, TimeUnit.SECONDS);

                        returnValue &= Verify.logAndCompare(
                                hpeSupportPasswordDialog.yesRegenerateButton.exists(2),
                                SUCCESS + "HPE support password dialog Yes,Regenerate button for hpesupport user exists",
                                ERROR + "HPE support password dialog Yes,Regenerate button for hpesupport user does not exists");


                        if (returnValue) {
                            Utility.log("Again clicking on Yes,Regenerate button of hpesupport user");
                            hpeSupportPasswordDialog.yesRegenerateButton.click();

                            Utility.sleep(20, TimeUnit.SECONDS);

                            regenerateHpSupportPwdKey = hpeSupportPasswordDialog.hpsupportEncryptionPwdKeyTextfield.getText();
                            // Passes when the second regenerated key differs in any character from
                            // the first.
                            returnValue &= Verify.logAndCompare(!(hpeSupportKey.equals(regenerateHpSupportPwdKey)),
                                    SUCCESS
                                            + "Re-Regenerated key of hpesupport user differes from previous key",
                                    ERROR
                                            + "Re-Regenerated key of hpesupport user should be different from previous key. Actual: Both are same");

                        }

                    }
                }

                // A failure anywhere in the hpesupport steps leaves this check logged but skips
                // all root steps.
                returnValue &= Verify.logAndCompare(
                        hpeSupportPasswordDialog.regenerateRootButton.exists(2),
                        SUCCESS + "HPE support password dialog Regenerate button for root user exists",
                        ERROR + "HPE support password dialog Regenerate button for root user does not exists");

                if (returnValue) {
                    Utility.log("Clicking on Regenerate button of root user");
                    hpeSupportPasswordDialog.regenerateRootButton.click();

                    Utility.sleep(2, TimeUnit.SECONDS);

                    returnValue &= Verify.logAndCompare(
                            hpeSupportPasswordDialog.yesRegenerateButton.exists(2),
                            SUCCESS + "HPE support password dialog Yes,Regenerate button for root user exists",
                            ERROR + "HPE support password dialog Yes,Regenerate button for root user does not exists");

                    if (returnValue) {
                        Utility.log("Clicking on Yes,Regenerate button of root user");
                        hpeSupportPasswordDialog.yesRegenerateButton.click();

                        Utility.sleep(20, TimeUnit.SECONDS);

                        // Root follows the same pattern: the first regenerated key is the baseline
                        // for the second.
                        rootKey = hpeSupportPasswordDialog.rootEncryptionPwdKeyTextfield.getText();

                        Utility.log("Again clicking on Regenerate button of root user");

                        // As for hpesupport, the second Regenerate is clicked without checking
                        // that the button exists.
                        hpeSupportPasswordDialog.regenerateRootButton.click();

                        Utility.sleep(2, TimeUnit.SECONDS);

                        returnValue &= Verify.logAndCompare(
                                hpeSupportPasswordDialog.yesRegenerateButton.exists(2),
                                SUCCESS + "HPE support password dialog Yes,Regenerate button for root user exists",
                                ERROR + "HPE support password dialog Yes,Regenerate button for root user does not exists");

                        if (returnValue) {
                            Utility.log("Again clicking on Yes,Regenerate button of root user");
                            hpeSupportPasswordDialog.yesRegenerateButton.click();

                            Utility.sleep(20, TimeUnit.SECONDS);

                            regenerateRootPwdKey = hpeSupportPasswordDialog.rootEncryptionPwdKeyTextfield.getText();
                            returnValue &= Verify.logAndCompare((!(rootKey.equals(regenerateRootPwdKey))),
                                    SUCCESS
                                            + "Re-Regenerated key of root user differes from previous key",
                                    ERROR
                                            + "Re-Regenerated key of root user should be different from previous key. Actual: Both are same");
                        }

                    }
                }
            }
        }
        // The dialog is closed with Cancel on every path, and its result is ANDed in.
        returnValue &= clickCancelButton();

        return  returnValue;

    }



}
