/*
 * Page object for the federation sync alert. It exposes the federation name, a systems table,
 * status and continue messages, shared notification details, and Yes-continue and Cancel buttons.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.details.Notificationdetails;

public class SyncFederationDialog extends BaseDialog {
    public static final SyncFederationDialog INSTANCE = new SyncFederationDialog();


    public SyncFederationDialog() {
        super(By.id("ssmc-federations-cannotsyncconfiguration-action-alert-dialog"), By.jQuery(".hp-details-header h1:contains(Sync)"));
    }

    public final Text federationText = new Text(By.cssSelector("#ssmc-federations-cannotsyncconfiguration-action-alert-dialog .hp-name"));
    public final Button yesContinueButton = new Button(By.id("ssmc-federations-cannotsyncconfiguration-ok-button"),"Yes, continue");
    public final Button cancelButton = new Button(By.id("ssmc-federations-cannotsyncconfiguration-cancel-button"), "Cancel");

    /**
     * Found by class only, so it can match any form message summary on the page.
     */
    public final Text changeStatusText = new Text(By.className("hp-form-message-summary"));

    public final Notificationdetails noficationdetails = Notificationdetails.INSTANCE;
    /**
     * The id carries a _wrapper suffix, so the table is read from the wrapper element rather than
     * from a table element with the bare id.
     */
    public final Table systemsTable = new Table(By.id("ssmc-federations-cannotsyncconfiguration-table_wrapper"));
    public final Text alertcontinueText = new Text(By.id("ssmc-federations-cannotsyncconfiguration-action-alert-continue-msg"));
    /**
     * Same id as yesContinueButton but wrapped as Text rather than Button, so both fields reach
     * one element.
     */
    public final Text okButton = new Text(By.id("ssmc-federations-cannotsyncconfiguration-ok-button"));


}
