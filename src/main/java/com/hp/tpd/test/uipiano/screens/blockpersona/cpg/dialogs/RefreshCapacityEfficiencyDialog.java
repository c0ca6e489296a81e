/*
 * Models the Refresh Capacity Efficiency dialog as three buttons with two-step-dialog ids:
 * Refresh, Cancel, and a "Yes, refresh" button whose id carries a confirm segment.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.cpg.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class RefreshCapacityEfficiencyDialog extends BaseDialog{

    public static final RefreshCapacityEfficiencyDialog INSTANCE = new RefreshCapacityEfficiencyDialog();

    public RefreshCapacityEfficiencyDialog(){
        // No label is passed. The header match needs the full text "Refresh Capacity Efficiency".
        super(By.id("ssmc-two-step-dialog-title"),
                By.jQuery(".hp-details-header h1:contains(Refresh Capacity Efficiency)"));
    }

    public final Button refreshButton = new Button( By.id("ssmc-two-step-dialog-yes"), "Refresh");
    public final Button cancelButton = new Button( By.id("ssmc-two-step-dialog-cancel"), "Cancel");
    public final Button yesRefreshButton = new Button( By.id("ssmc-two-step-dialog-confirm-ok"), "Yes, refresh");
}
