/*
 * Page object for the federation sync dialog: the federation name, a SmartSAN ports toggle and
 * port table, and Sync and Cancel. Each is located through dialogSelector under the dialog's id.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class SyncFederationWelcomeDialog extends BaseDialog {
    /**
     * Built during class initialisation before the selector constants below. This works because
     * both constants are compile-time constants, the second being a constant concatenation.
     */
    public static final SyncFederationWelcomeDialog INSTANCE = new SyncFederationWelcomeDialog();

    public static final String DIALOG_SELECTOR_ID = "ssmc-federations-syncfederation-dialog";
    public static final String DIALOG_SELECTOR = "#" + DIALOG_SELECTOR_ID;

    public SyncFederationWelcomeDialog() {
        super(By.id(DIALOG_SELECTOR_ID), By.jQuery(".hp-details-header h1:contains(Sync)"));
    }

    public final Text federationText = new Text(dialogSelector(".hp-name"));

    public final ButtonToggle useSmartSanToggle = new ButtonToggle(dialogSelector("#ssmc-federations-usesmartsanports-toggle-hpToggle"));
    public final Table smartSanPortTable = new Table(dialogSelector("#ssmc-federations-usesmartsanports-porttable"));

    public final Button syncButton = new Button(dialogSelector("#ssmc-federations-syncfederation-ok-button"),"Sync");
    public final Button cancelButton = new Button(dialogSelector("#ssmc-federations-syncfederation-cancel-button"), "Cancel");

    /**
     * For example ".hp-name" becomes "#ssmc-federations-syncfederation-dialog .hp-name", which
     * matches only descendants of the dialog.
     */
    private By dialogSelector(String selector) {
        return By.jQuery(String.format("%s %s", DIALOG_SELECTOR, selector));
    }
}
