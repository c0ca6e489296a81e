/*
 * Locators for the delete quarantined files dialog: its container, a header check, a message text
 * and Delete and Cancel buttons.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DeleteQuarantinedFilesDialog extends BaseDialog {

    public static final DeleteQuarantinedFilesDialog INSTANCE = new DeleteQuarantinedFilesDialog();

    public DeleteQuarantinedFilesDialog() { 
        // The container is any .hp-dialog directly under .hp-dialog-container, so the header must
        // include both "Delete" and "Quarantined Files" to narrow it down.
        super(
                By.cssSelector(".hp-dialog-container > .hp-dialog"),
                By.jQuery(".hp-details-header h1:contains(Delete):contains( Quarantined Files)")
        );
		
    } 
 
    public final Text messageText = new Text(By.id("ssmc-quaratined-dialog-message-text"));
 
    public final Button deleteButton = new Button(By.id("ssmc-quarantined-dialog-yes"),"Delete");
 
    /**
     * [class='hp-cancel'] compares the whole class attribute, so a button carrying hp-cancel
     * together with any other class will not match.
     */
    public final Button cancelButton = new Button(By.cssSelector("button[class='hp-cancel']"),"Cancel");
  
}
