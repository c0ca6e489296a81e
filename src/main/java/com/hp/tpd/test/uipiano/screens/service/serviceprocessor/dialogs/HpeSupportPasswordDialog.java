/*
 * Page object for the HPE Support Password dialog. Radio buttons switch between time-based and
 * encryption-based passwords, and read-only text areas show the hpsupport and root encryption
 * keys. Each key has a Regenerate button, followed by a yes/cancel confirmation pair. OK, Apply,
 * Cancel, the form notification and HPESupportConfirmationPopup are also reachable.
 */
package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs;

import static com.hp.piano.test.ui.elements.By.className;
import static com.hp.piano.test.ui.elements.By.cssSelector;
import static com.hp.piano.test.ui.elements.By.id;
import static com.hp.piano.test.ui.elements.By.jQuery;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.RadioButton;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;
import com.hp.tpd.test.uipiano.screens.service.serviceprocessor.popups.HPESupportConfirmationPopup;

public class HpeSupportPasswordDialog extends BaseDialog {

    public static final HpeSupportPasswordDialog INSTANCE = new HpeSupportPasswordDialog();
    //@formatter:off
    public HpeSupportPasswordDialog() {
        // The container is the details edit section, and the heading must contain "HPE Support
        // Password".
        super(className("hp-details-edit-section"), jQuery(".hp-details-header h1:contains(HPE Support Password)"));
    }

    public final Text titleText = new Text(className("hp-details-header"));
    /**
     * The label locator picks the second child div of the auth-mode radio group. The next field
     * uses the third child, so the order of the options in the markup matters.
     */
    public final RadioButton timeBasedPwdRadioButton = new RadioButton(id("ssmc-service-hpsupportpassword-authmode-time"), cssSelector("#ssmc-service-hpsupportpassword-authmode-radio > div:nth-child(2) > label"));
    public final RadioButton encryptionBasedPwdRadioButton = new RadioButton(id("ssmc-service-hpsupportpassword-authmode-encrypt"), cssSelector("#ssmc-service-hpsupportpassword-authmode-radio > div:nth-child(3) > label"));
    public final Button okButton = new Button(id("ssmc-service-hpsupportpassword-okdialog"), "OK");
    public final Button applyButton = new Button(id("ssmc-service-hpsupportpassword-applybutton"), "Apply");
    public final Button cancelButton = new Button(id("ssmc-service-hpsupportpassword-canceldialog"), "Cancel");
    /**
     * Both key areas are modelled as Text rather than TextField, so tests read them and do not
     * type into them.
     */
    public final Text hpsupportEncryptionPwdKeyTextfield = new Text(id("ssmc-service-hpsupportpassword-hpsupportkeytextarea"));
    public final Text rootEncryptionPwdKeyTextfield = new Text(id("ssmc-service-hpsupportpassword-rootkeytextarea"));
    public final Button regenerateHpSupportButton = new Button(id("ssmc-service-hpsupportpassword-generatepasswd-hpsupport"), "Regenerate");
    /**
     * One yes/cancel pair serves both Regenerate buttons, because the confirm ids carry no
     * hpsupport or root suffix.
     */
    public final Button yesRegenerateButton = new Button(id("ssmc-service-hpsupportpassword-okconfirmbutton"), "Yes, regenerate");
    public final Button cancelRegenerateButton = new Button(id("ssmc-service-hpsupportpassword-cancelconfirmbutton"), "Cancel");
    public final Button regenerateRootButton = new Button(id("ssmc-service-hpsupportpassword-generatepasswd-root"), "Regenerate");
    public final Text notficationText = new Text (className("hp-form-message-details"));
    public final HPESupportConfirmationPopup hpeSupportConfirmationPopup = HPESupportConfirmationPopup.INSTANCE;
    //@formatter:on
}
