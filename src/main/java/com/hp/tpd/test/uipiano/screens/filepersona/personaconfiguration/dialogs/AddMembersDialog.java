/*
 * Locates the Add Members dialog's elements: one name field with its label and hint, Add, Add +
 * and Cancel buttons, and help. Fields are final elements built from locators, and INSTANCE is one
 * shared copy created when the class loads.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddMembersDialog extends BaseDialog {
    /**
     * Unlike most dialogs here, the header locator looks for the h1 under a header element inside
     * hp-dialog-container rather than under .hp-details-header.
     */
    public AddMembersDialog() { super(By.className("hp-dialog-container"), By.jQuery(".hp-dialog-container header h1:contains(Add):contains(Members)"));}
    public static final AddMembersDialog INSTANCE = new AddMembersDialog();

    public final Text nameLable = new Text(By.cssSelector("label[data-localize='file.fileServices.confLocalGroup.filepersona']"));

    public final TextField nameTextField = new TextField(By.id("ssmc-file-services-group-members-name"));

    public final Text nameTipText = new Text(By.id("ssmc-file-services-group-members-name-prompt"));

    public final Button addButton = new Button(By.id("ssmc-file-services-group-members-ok"), "Add");

    public final Button addAgainButton = new Button(By.id("ssmc-file-services-group-members-addMore"), "Add +");

    public final Button cancelButton = new Button(By.jQuery(".hp-dialog-container button[data-localize='core.details.cancel']"), "Cancel");

    public final Button helpButton = new Button(By.jQuery(".hp-dialog-container .hp-help-current"), "");
}
