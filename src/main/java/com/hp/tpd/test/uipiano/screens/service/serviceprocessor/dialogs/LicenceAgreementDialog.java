/*
 * Page object for a licence agreement dialog with Agree and Cancel buttons, shared through a
 * single INSTANCE. Its container, heading and button locators all use the same identifier.
 */
package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs;

import static com.hp.piano.test.ui.elements.By.id;
import static com.hp.piano.test.ui.elements.By.jQuery;

import com.hp.piano.test.ui.elements.Button;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class LicenceAgreementDialog extends BaseDialog {

    public static final LicenceAgreementDialog INSTANCE = new LicenceAgreementDialog();

    public LicenceAgreementDialog() {
        super(id("STUBBED"), jQuery("STUBBED"));
    }

    //@formatter:off
    public final Button agreeButton = new Button(id("STUBBED"), "Agree");
    public final Button cancelButton = new Button(id("STUBBED"), "Cancel");
    //@formatter:on
}
