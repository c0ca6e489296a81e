/*
 * Models the Add Authentication Provider dialog as fixed locators for tests: BaseDialog gets the
 * container and header that identify it, and the fields locate its help link, provider choice
 * table, selection message and buttons.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/*
   Dialog to add authentication provider
 */
public class DELETE_AddAuthenticationProviderDialog extends BaseDialog {

    // singleton
    public static final DELETE_AddAuthenticationProviderDialog INSTANCE = new DELETE_AddAuthenticationProviderDialog();

    /**
     * The header must be an h1 inside #hp-association-edit whose text includes "Add Authentication
     * Provider"; the container is matched by class alone.
     */
    public DELETE_AddAuthenticationProviderDialog() {
        super(By.className("hp-dialog-container"), By.jQuery("#hp-association-edit h1:contains(Add Authentication Provider)"));
    }

    /**
     * Scoped to .hp-dialog-container, so help links outside the dialog container are not matched.
     */
    public final Button helpButton = new Button(By.jQuery(".hp-dialog-container .hp-help-current"),"");

    public final Table authenticationProvidersTable = new Table(By.id("hp-edit-choices_wrapper"));

    public final Text selectedText = new Text(By.jQuery(".hp-dialog-container .hp-control-message"));

    public final Button addButton = new Button(By.id("file-services-add-authProvider-add"),"Add");
    public final Button addPlusButton = new Button(By.id("file-services-add-authProvider-addplus"),"Add +");
    public final Button cancelButton = new Button(By.jQuery(".hp-dialog-container button[data-localize='core.details.cancel']"),"Cancel");

}
