/*
 * Models the CPG delete dialog as element objects found by fixed ids and localisation keys. By
 * their ids they form a first step with Delete and Cancel, and a confirmation step with an
 * agreement checkbox, a "Yes, delete" button and a separate Cancel. Nothing here orders the steps;
 * the test chooses which elements to use and when.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.cpg.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DeleteDialog extends BaseDialog{

    // ======================================================================
    //
    // Singleton
    //
    // ======================================================================

    public static final DeleteDialog INSTANCE = new DeleteDialog();

    // ======================================================================
    //
    // Constructor
    //
    // ======================================================================

    public DeleteDialog() {
        // Unlike the create and edit dialogs, the container is found by id. The header filter
        // needs only "Delete", the same header locator DeleteWarningDialog passes.
        super(By.id("ssmc-cpg-delete-dialog"),
                By.jQuery(".hp-details-header h1:contains(Delete)"),"Delete Dialog");
    }

    // ======================================================================
    //
    // Widgets
    //
    // ======================================================================


    public final Text messageText = new Text( By.className("hp-dialog-variable-contents"));
    public final Button deleteButton = new Button( By.id("ssmc-cpg-action-ok"),"Delete");
    public final Button cancelButton = new Button( By.id("ssmc-cpg-cancel"), "Cancel");
    public final Text confirmationMessageText = new Text(  By.cssSelector("p[data-localize='provisioning.cpgs.delete.warning']"));
    public final Text confirmationWarningMessageText = new Text(
            By.cssSelector("p[data-localize='application.continueWithDelete']"));
    public final CheckBox confirmationCheckBox = new CheckBox(By.id("ssmc-cpg-add-agreement"));
    public final Button yesPerformButton = new Button(By.id("ssmc-cpg-action-yes"), "Yes, delete");
    public final Button cancelConfirmationButton = new Button(By.id("ssmc-cpg-action-confirm-cancel"),"Cancel");
    /**
     * Located by the id of the dialog's data element, which carries the dialog id plus a -data
     * suffix.
     */
    public final Table table = new Table(By.id("ssmc-cpg-delete-dialog-data"));
}
