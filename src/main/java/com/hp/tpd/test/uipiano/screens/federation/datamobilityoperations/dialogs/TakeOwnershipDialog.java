/*
 * Models the take-over dialog: a first Take over button, then a confirmation step with its own Yes
 * and Cancel buttons.
 */
package com.hp.tpd.test.uipiano.screens.federation.datamobilityoperations.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class TakeOwnershipDialog extends BaseDialog {
    public static final TakeOwnershipDialog INSTANCE = new TakeOwnershipDialog();

    public TakeOwnershipDialog() {
        super(By.cssSelector("#hp-dialog-container"), By.jQuery(".hp-details-header h1:contains(Take Over)"));
    }

    public final Button takeOwnershipButton = new Button(By.cssSelector(".hp-button.hp-primary"), "Take over");
    public final Button cancelButton = new Button(By.cssSelector(".hp-cancel"), "Cancel");
    public final Button yesTakeoverButton = new Button(By.className("hp-ok"), "Yes, take over");
    /**
     * Scoped under the confirmation controls, so this Cancel is the one in the confirmation step
     * rather than the dialog's own cancelButton.
     */
    public final Button takeoverCancelButton = new Button(By.cssSelector(".hp-form-confirmation-controls .hp-primary"),
            "Cancel");

}
