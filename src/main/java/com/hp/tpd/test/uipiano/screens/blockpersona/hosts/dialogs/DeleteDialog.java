/*
 * Describes the host delete dialog as a page object: a warning message, a data table and Delete
 * and Cancel buttons, plus a group of elements whose ids carry a confirm segment. That group holds
 * a confirmation message, a warning, an agreement checkbox, and Yes, delete and Cancel buttons.
 * All locators are ids under ssmc-two-step-dialog, and none of them names hosts.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.hosts.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.CheckBox;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DeleteDialog extends BaseDialog {

    //  ------------------------------------------------------------------------
	//                                  FIELDS
	//  ------------------------------------------------------------------------

    public static final DeleteDialog INSTANCE = new DeleteDialog();

    //  ------------------------------------------------------------------------
	//                                CONSTRUCTOR
	//  ------------------------------------------------------------------------

    public DeleteDialog() 
    {
        // The jQuery header matches any details h1 whose text contains Delete; unlike
        // CreateDialog's header, it has no check for Host.
        super( 
                By.id("ssmc-two-step-dialog"),
                By.jQuery(".hp-details-header h1:contains(Delete)")
             );
    }
    
    //  ------------------------------------------------------------------------
	//                                  MEMBERS
	//  ------------------------------------------------------------------------
    
    /* Action buttons */
    
    public final Text   messageText  = new Text(   By.id("ssmc-two-step-dialog-warning-message") );
    public final Table  table        = new Table( By.id("ssmc-two-step-dialog-data") );
    
    public final Button deleteButton = new Button( By.id("ssmc-two-step-dialog-yes"), "Delete" );
    public final Button cancelButton = new Button( By.id("ssmc-two-step-dialog-cancel"), "Cancel" );
    
    public final Text     messageConfirmationText = new Text(     By.id("ssmc-two-step-dialog-confirmation-message") );
    /**
     * The confirm segment in these ids is what separates this group from messageText, deleteButton
     * and cancelButton above.
     */
    public final Text     confirmationWarningText = new Text(     By.id("ssmc-two-step-dialog-confirm-warning") );
    public final CheckBox agreementCheckBox   = new CheckBox( By.id("ssmc-two-step-dialog-agreement") );
    public final Button   yesDeleteButton      = new Button(     By.id("ssmc-two-step-dialog-confirm-ok"),     "Yes, delete" );
    public final Button   cancelConfirmButton  = new Button(     By.id("ssmc-two-step-dialog-confirm-cancel"), "Cancel" );
    
}//END class DeleteDialog


//--EOF
