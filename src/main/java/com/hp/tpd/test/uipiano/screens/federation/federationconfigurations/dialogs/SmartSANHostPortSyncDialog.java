/*
 * Page object exposing the Sync and Cancel buttons of the federation sync dialog, each matched by
 * its own id.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class SmartSANHostPortSyncDialog extends BaseDialog {
    public static final SmartSANHostPortSyncDialog INSTANCE = new SmartSANHostPortSyncDialog();


    public SmartSANHostPortSyncDialog() {
        // Uses the same root id and button ids as SyncFederationWelcomeDialog, so both objects
        // address the same elements.
        super(By.id("ssmc-federations-syncfederation-dialog"), By.jQuery(".hp-details-header h1:contains(Sync)"));
    }

    public final Button syncButton = new Button(By.cssSelector("#ssmc-federations-syncfederation-ok-button"),"Sync");

    public final Button cancelButton = new Button(By.cssSelector("#ssmc-federations-syncfederation-cancel-button"), "Cancel");
}
