/*
 * Page object for removing a migration source. It exposes the federation name, shared notification
 * details, a table of sources, and Yes-remove, Cancel and Close buttons.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;
import com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.details.Notificationdetails;

public class RemoveMigrationSouceDialog extends BaseDialog {
    public static final RemoveMigrationSouceDialog INSTANCE = new RemoveMigrationSouceDialog();


    public RemoveMigrationSouceDialog() {
        // The header locator matches an h1 inside the details header whose text contains Remove.
        super(By.id("federations-deleteMigrationSource-dialog"), By.jQuery(".hp-details-header h1:contains(Remove)"));
    }

    public final Text federationText = new Text(By.cssSelector(".hp-name.hp-ellipsised"));
    /**
     * Shared Notificationdetails singleton, the same object that SyncFederationDialog holds.
     */
    public final Notificationdetails noficationdetails = Notificationdetails.INSTANCE;
    public final Table migrationSourceTable = new Table(By.id("federations-deleteMigrationSource-master-table"));
    /**
     * These button locators are bare class selectors not scoped to the dialog id, so a matching
     * input anywhere on the page can satisfy them.
     */
    public final Button removeButton = new Button(By.cssSelector("input.hp-ok"),"Yes, remove");
    public final Button cancelButton = new Button(By.cssSelector("input.hp-cancel"), "Cancel");
    public final Button closeButton = new Button(By.jQuery("[data-localize='core.details.close']"), "Close");

}
