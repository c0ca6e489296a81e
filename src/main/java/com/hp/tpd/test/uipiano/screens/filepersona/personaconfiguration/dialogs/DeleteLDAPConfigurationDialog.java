/*
 * Models the two-stage dialog that deletes an LDAP configuration. The first stage shows a message
 * with Delete and Cancel; the second shows a warning, an agreement checkbox and a prompt with Yes,
 * delete and its own Cancel. Tests usually check the agreement box before confirming.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DeleteLDAPConfigurationDialog extends BaseDialog {
    public final static DeleteLDAPConfigurationDialog INSTANCE = new DeleteLDAPConfigurationDialog();

    public DeleteLDAPConfigurationDialog() {
        // The container is matched by its own id, and the header must contain both "Delete" and
        // "LDAP configuration".
        super(By.id("ssmc-fileServices-delete-dialog"),
              By.jQuery("#ssmc-fileServices-delete-dialog header h1:contains(Delete):contains(LDAP configuration)"));
    }

    /**
     * Notification text in the first stage, located by CSS child selector.
     */
    public final Text messageText = new Text(By.cssSelector(".hp-dialog-notification > .hp-message"));
    public final Button deleteButton = new Button(By.id("ssmc-fileServices-delete-ok"), "Delete");
    public final Button cancelButton = new Button(By.id("ssmc-fileServices-delete-cancel"), "Cancel");

    /**
     * Second-stage warning, matched by its LDAP-specific localization key.
     */
    public final Text confimationWarningText = new Text(By.cssSelector("p[data-localize='file.fileServices.delete_ldap.warning']"));
    public final CheckBox agreementCheckbox = new CheckBox(By.id("hp-ssmc-fileServices-delete-agreement"));
    public final Text confirmationPromptText = new Text(By.cssSelector("p[data-localize='core.deleteConfirm.prompt']"));
    public final Button yesDeleteButton = new Button(By.id("ssmc-fileServices-delete-confirm-ok"), "Yes, delete");
    public final Button cancelConfirmationButton = new Button(By.id("ssmc-fileServices-delete-confirm-cancel"), "Cancel");
}
