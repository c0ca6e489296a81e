/*
 * Models the confirmation that resets quarantined flags. It shares the generic delete-dialog
 * message and Yes-button ids with other confirmations, so only the header locator, which needs
 * both "Reset" and "Quarantined Flags" in the h1, identifies this one.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ResetQuarantinedFlagsDialog extends BaseDialog {

    final public static ResetQuarantinedFlagsDialog INSTANCE = new ResetQuarantinedFlagsDialog();

    final public Text messageText = new Text(By.id("ssmc-delete-error-message"));
    final public Button resetButton = new Button(By.id("ssmc-delete-dialog-yes"), "Yes, reset");
    final public Button cancelButton = new Button(By.cssSelector("button[class='hp-cancel']"), "Cancel");

    public ResetQuarantinedFlagsDialog()
    {
        super(By.cssSelector(".hp-dialog-container > .hp-dialog"),
                By.jQuery(".hp-dialog header h1:contains(Reset):contains(Quarantined Flags)"));
    }
}
