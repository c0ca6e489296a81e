/*
 * Models the confirmation that moves quarantined files. The message and Yes button use generic
 * delete-dialog ids, so the header locator, which needs both "Move" and "Quarantined Files" in the
 * h1, is what tells this dialog apart from other confirmations built on the same container.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class MoveQuarantinedFilesDialog extends BaseDialog {

    final public static MoveQuarantinedFilesDialog INSTANCE = new MoveQuarantinedFilesDialog();

    final public Text messageText = new Text(By.id("ssmc-delete-error-message"));
    final public Button moveButton = new Button(By.id("ssmc-delete-dialog-yes"), "Yes, move");
    final public Button cancelButton = new Button(By.cssSelector("button[class='hp-cancel']"), "Cancel");

    public MoveQuarantinedFilesDialog()
    {
        super(By.cssSelector(".hp-dialog-container > .hp-dialog"),
                By.jQuery(".hp-dialog header h1:contains(Move):contains(Quarantined Files)"));
    }
}
