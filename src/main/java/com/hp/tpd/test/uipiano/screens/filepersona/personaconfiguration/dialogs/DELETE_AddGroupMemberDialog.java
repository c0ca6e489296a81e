/*
 * Models the Add Group Member dialog as fixed locators for tests: BaseDialog gets the container
 * and a header that must contain both "Add" and "Group Member", and the fields locate the name
 * input, its label and tip, and the buttons.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/*
    Dialog to Add Group Member
 */
public class DELETE_AddGroupMemberDialog extends BaseDialog {

    // singleton
    public static final DELETE_AddGroupMemberDialog INSTANCE = new DELETE_AddGroupMemberDialog();

    public DELETE_AddGroupMemberDialog() {
        super(By.className("hp-dialog-container"), By.jQuery(".hp-details-header h1:contains(Add):contains(Group Member)"));
    }

    /**
     * This link and the Cancel button both use :eq(1), which is zero-based and picks the second
     * match in document order, so each resolves only when an earlier matching element is also on
     * the page.
     */
    public final Button helpButton = new Button(By.jQuery(".hp-dialog-container .hp-help-current:eq(1)"),"");

    public final Text nameLabel = new Text(By.jQuery("label[for='ssmc-file-services-group-members-name']"));
    public final TextField nameTextField = new TextField(By.id("ssmc-file-services-group-members-name"));
    public final Text nameTipText = new Text(By.id("ssmc-file-services-group-members-name-prompt"));

    public final Button addButton = new Button(By.id("ssmc-file-services-group-members-ok"),"Add");
    public final Button addPlusButton = new Button(By.id("ssmc-file-services-group-members-addMore"),"Add +");
    public final Button cancelButton = new Button(By.jQuery(".hp-dialog-container button[data-localize='core.details.cancel']:eq(1)"),"Cancel");
}
