/*
 * Page object for the Start Peer Motion warning, with its message, Close, Yes-continue and Cancel
 * buttons and a table of volumes.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class PeerMotionWarningDialog extends BaseDialog {
    public static final PeerMotionWarningDialog INSTANCE = new PeerMotionWarningDialog();


    public PeerMotionWarningDialog() {
        // The root is the common confirm-action element id. The header locator matches only an h1
        // whose text contains Start Peer Motion.
        super(By.id("ssmc-common-confirm-action-dialog"), By.jQuery(".hp-details-header > h1:contains(Start Peer Motion)"));
    }

    public final Text message = new Text(By.cssSelector(".hp-dialog-notification:nth-child(1)"));
    /**
     * These buttons are found by their data-localize keys, not by ids or visible text, and are not
     * scoped to the dialog.
     */
    public final Button closeButton = new Button(By.jQuery("[data-localize='core.details.close']"), "Close");
    public final Button yesContinue = new Button(By.jQuery("[data-localize='application.yesContinue']"), "Yes, continue");
    public final Button cancelButton = new Button(By.jQuery("[data-localize='core.details.cancel']"), "Cancel");

    public final Table flashCacheVVTable = new Table(By.cssSelector("#ssmc-common-confirm-action-dialog .dataTable"));
}
