/*
 * Describes the remove systems dialog as a shared instance holding the two buttons of its two-step
 * removal, found by element id.
 */
package com.hp.tpd.test.uipiano.screens.adminconsole.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Removing takes two steps: Remove, then Yes, remove in the confirmation that replaces the first
 * button.
 */
public class RemoveSystemsDialog extends BaseDialog {
    public static final RemoveSystemsDialog INSTANCE = new RemoveSystemsDialog();

    public RemoveSystemsDialog() {
        super(By.id("hp-credentials-remove-dialog"), By
                .jQuery(".hp-details-header h1:contains(Remove)"));
    }

    public final Button removeButton = new Button(
            By.id("hp-credentials-remove-ok"), "Remove");

    /**
     * Shows only after removeButton is clicked, so a test clicks the two in that order.
     */
    public final Button yesRemoveButton = new Button(
            By.id("hp-credentials-remove-confirm-ok"), "Yes, remove");
}
