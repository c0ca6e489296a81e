/*
 * Holds locators for the Rollback Tune dialog: confirm and cancel buttons plus message and prompt
 * text, shared through INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class RollbackTuneVVDialog extends BaseDialog {

    public RollbackTuneVVDialog() {
        // The container is found only by the generic hp-dialog class. The h1 under
        // .hp-details-header must contain both Rollback and Tune.
        super(By.className("hp-dialog"), By.jQuery(".hp-details-header > h1:contains(Rollback):contains(Tune)"));
    }

    // Dialog Action buttons
    final public Button rollbackTuneButton = new Button(By.id("ssmc-rollbacktune-action-ok"), "Rollback Tune");
    /**
     * The buttons use ids under ssmc-rollbacktune, while the message and prompt below use ids
     * under ssmc-virtual-volumes-tune-rollback.
     */
    final public Button cancelButton = new Button(By.id("ssmc-rollbacktune-cancel"), "Cancel");

    final public Text messageText = new Text(By.id("ssmc-virtual-volumes-tune-rollback-message"));
    final public Text promptText = new Text(By.id("ssmc-virtual-volumes-tune-rollback-prompt"));

    public static final RollbackTuneVVDialog INSTANCE = new RollbackTuneVVDialog();

}
