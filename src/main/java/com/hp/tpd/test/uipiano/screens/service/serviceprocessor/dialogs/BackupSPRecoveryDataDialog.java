/*
 * Page object for a confirmation dialog offering to back up service processor recovery data. One
 * shared INSTANCE hands BaseDialog a container locator and a heading locator, and exposes the
 * confirm and cancel buttons and the long warning message.
 */
package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs;

import static com.hp.piano.test.ui.elements.By.className;
import static com.hp.piano.test.ui.elements.By.cssSelector;
import static com.hp.piano.test.ui.elements.By.id;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class BackupSPRecoveryDataDialog extends BaseDialog {

    public static final BackupSPRecoveryDataDialog INSTANCE = new BackupSPRecoveryDataDialog();

    //@formatter:off
    public BackupSPRecoveryDataDialog() {
        // The heading selector starts at #hp-body-div and walks through the active overlay, an
        // element with both hp-dialog-overlay and hp-active, down to the header h1, so it depends
        // on that exact nesting.
        super(className("hp-dialog"),cssSelector("#hp-body-div > div.hp-dialog-overlay.hp-active > div > div > div > header > h1"));
    }

    public final Button yesButton = new Button(id("ssmc-custom-action-dialog-yes"), "Yes, backup");
    public final Button cancelButton = new Button(id("ssmc-custom-action-dialog-cancel"), "Cancel");
    public final Text warningMsg = new Text(id("ssmc-custom-action-error-longmessage"));
    //@formatter:on
}
