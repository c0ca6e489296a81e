/*
 * Describes the remove-system dialog: its Cancel and Remove buttons and the confirmation popup
 * that follows, reached through one shared INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.BaseDialog;
import com.hp.tpd.test.uipiano.screens.storagesystems.systems.popup.RemoveSystemConfirmationPopup;

public class RemoveSystemDialog extends BaseDialog {
    public RemoveSystemDialog() {
        // The jQuery :contains filter matches a header h1 whose text includes Remove anywhere, so
        // any such header qualifies.
        super(By.className("hp-dialog"), By.jQuery(".hp-details-header h1:contains(Remove)"));
    }

    /**
     * Declared after the constructor, but each constructor run still sets every instance field, so
     * INSTANCE is fully built.
     */
    public static final RemoveSystemDialog INSTANCE = new RemoveSystemDialog();

    public final Button cancelButton = new Button(By.id("ssmc-serviceconsole-hw-systems-remove-action-cancel"), "Cancel");
    public final Button removeButton = new Button(By.id("ssmc-serviceconsole-hw-systems-remove-action-ok"), "Remove");
    public final RemoveSystemConfirmationPopup removeSystemConfirmationPopup = RemoveSystemConfirmationPopup.INSTANCE;
}
