/*
 * Models the virtual volume delete dialog in two steps. The first view has a notification, a table
 * of the items being deleted and Delete, Cancel and Close buttons. The second, confirmation, view
 * has a warning, an agreement checkbox and "Yes, delete" and Cancel buttons. All element fields
 * are built when the dialog object is created, so tests use whichever step is on screen.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DeleteDialog extends BaseDialog {

    public static final DeleteDialog INSTANCE = new DeleteDialog();

    public DeleteDialog() {
        // Recognized by the delete dialog's container id plus any header h1 whose text contains
        // "Delete".
        super(By.id("ssmc-virtual-volumes-delete-dialog"),By.jQuery(".hp-details-header > h1:contains(Delete)"));
    }

    // help button
    public final Button helpButton = new Button(By.jQuery(".hp-help-current .hp-icon"), "");

    // delete virtual volumes / virtual copies - step 1
    public final Text messageText = new Text(By.className("hp-dialog-notification"));

    // table
    public final Table table = new Table(By.id("ssmc-virtual-volumes-delete-table"));

    // delete virtual volumes / virtual copies - button elements
    public final Button deleteButton = new Button(By.id("ssmc-virtual-volumes-delete-ok"), "Delete");
    /**
     * Cancel and Delete share the virtual-volumes-delete id prefix used by the table.
     */
    public final Button cancelButton = new Button(By.id("ssmc-virtual-volumes-delete-cancel"), "Cancel");
    /**
     * Close has a separate unremovable-okbutton id.
     */
    public final Button closeButton = new Button(By.id("ssmc-virtual-volumes-delete-unremovable-okbutton"), "Close");

    //delete virtual volumes / virtual copies - step 2

    public final Text confirmationMessageText = new Text(By.cssSelector("div[data-localize='provisioning.virtual-volumes.delete.deleteVVolConfirmationWarning']"));
    /**
     * The step-two ids use the singular virtual-volume prefix, while step one uses
     * virtual-volumes.
     */
    public final CheckBox agreementCheckBox = new CheckBox(By.id("ssmc-virtual-volume-delete-agreement"));
    /**
     * The warning is matched by its localization key, not by an id.
     */
    public final Text warningConfirmationText = new Text(By.cssSelector("[data-localize='provisioning.virtual-volumes.delete.deleteVVolWarning']"));
    public final Button yesDeleteButton = new Button(By.id("ssmc-virtual-volume-delete-action-yes"), "Yes, delete");
    /**
     * This step-two Cancel has its own id, distinct from cancelButton in step one.
     */
    public final Button cancelConfirmationButton = new Button(By.id("ssmc-virtual-volume-delete-action-confirm-cancel"), "Cancel");

}
