/*
 * Models a delete warning dialog that has only a system name, a message and a Cancel button, so it
 * offers no element for going on with the delete.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.cpg.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DeleteWarningDialog extends BaseDialog{

    // ======================================================================
    //
    // Singleton
    //
    // ======================================================================

    public static final DeleteWarningDialog INSTANCE = new DeleteWarningDialog();

    // ======================================================================
    //
    // Constructor
    //
    // ======================================================================

    public DeleteWarningDialog() {
        // This two-argument call passes no label, unlike DeleteDialog. Both use the same "Delete"
        // header locator, so their first, id-based locators are what separate them.
        super(By.id("multi-delete-warning-dialog"),
                By.jQuery(".hp-details-header h1:contains(Delete)"));
    }

    // ======================================================================
    //
    // Widgets
    //
    // ======================================================================


    public final Text systemText = new Text( By.id("multi-hp-name"));
    public final Text messageText = new Text( By.id("multi-delete-warning-content"));
    public final Button cancelButton = new Button( By.id("ssmc-multi-delete-cancel"),"Cancel");


}
