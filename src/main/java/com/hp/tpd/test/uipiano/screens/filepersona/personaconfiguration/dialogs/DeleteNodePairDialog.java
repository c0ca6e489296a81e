/*
 * Models the two-stage dialog that deletes File Persona from node pairs. The first stage shows a
 * message, a node pair table, a selection notice and Delete, Cancel and OK buttons; the second
 * stage asks for an agreement checkbox before Yes, delete. Its confirmation ids are the same as in
 * the LDAP delete dialog, and the header and container locators set the two apart.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DeleteNodePairDialog extends BaseDialog {
    public final static DeleteNodePairDialog INSTANCE = new DeleteNodePairDialog();

    public DeleteNodePairDialog() {
        // The child combinator requires the delete dialog to sit directly under the dialog
        // container element.
        super(By.jQuery("#hp-dialog-container > #ssmc-fileServices-delete-dialog"),
                By.jQuery(".hp-details-header h1:contains(Delete):contains(File Persona on)"));
    }

    public final Text messageText = new Text(By.cssSelector(".hp-dialog-notification > .hp-message"));

    /**
     * Lists the node pairs to choose from; the selection notice below refers to these rows.
     */
    public final Table nodePairTable = new Table(By.id("ssmc-fileServices-delete-master-table"));

    /**
     * The label's for attribute reads "filServices", and it must be matched exactly as written.
     */
    public final Text notificationText = new Text(By.cssSelector("label[for='ssmc-filServices-delete-nodeselected']"));
    public final Button deleteButton = new Button(By.id("ssmc-fileServices-delete-ok"), "Delete");
    public final Button cancelButton = new Button(By.id("ssmc-fileServices-delete-cancel"), "Cancel");
    /**
     * Uses the same id as cancelButton, so both fields point at one element and only the caption
     * passed in differs.
     */
    public final Button okButton = new Button(By.id("ssmc-fileServices-delete-cancel"), "OK");

    /**
     * Second-stage warning keyed to File Persona deletion, not the LDAP key.
     */
    public final Text confimationWarningText = new Text(By.cssSelector("p[data-localize='file.fileServices.deleteFS.warning']"));
    public final CheckBox agreementCheckbox = new CheckBox(By.id("hp-ssmc-fileServices-delete-agreement"));
    public final Text confirmationPromptText = new Text(By.cssSelector("p[data-localize='core.deleteConfirm.prompt']"));
    public final Button yesDeleteButton = new Button(By.id("ssmc-fileServices-delete-confirm-ok"), "Yes, delete");
    public final Button cancelConfirmationButton = new Button(By.id("ssmc-fileServices-delete-confirm-cancel"), "Cancel");
}
