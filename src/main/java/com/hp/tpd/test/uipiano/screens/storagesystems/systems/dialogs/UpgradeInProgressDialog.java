/*
 * Locators for the dialog shown while an update is in progress: a Close button, details and
 * update-view links, and the status form text, through one shared INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextLink;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class UpgradeInProgressDialog extends BaseDialog {
    public static final UpgradeInProgressDialog INSTANCE = new UpgradeInProgressDialog();

    public UpgradeInProgressDialog() {
        // Matched by the hp-dialog class plus a header h1 containing Update in Progress.
        super(By.className("hp-dialog"), By.jQuery(".hp-details-header h1:contains(Update in Progress)"));
    }

    public final Button closeButton = new Button(By.id("sssc-hw-systems-osupdatestatus-cancel"), "Close");
    public final TextLink detailsLink = new TextLink(By.id("sssc-hw-systems-osupdatestatus-detaillink"));
    /**
     * This field and updateViewLink are not final, so a caller can reassign them on the shared
     * INSTANCE.
     */
    public Text updateInProgressNotificationText = new Text(By.id("sssc-hw-systems-osupdatestatus-form"));
    public TextLink updateViewLink = new TextLink(By.id("sssc-hw-systems-osupdatestatus-updateviewlink"));
}
