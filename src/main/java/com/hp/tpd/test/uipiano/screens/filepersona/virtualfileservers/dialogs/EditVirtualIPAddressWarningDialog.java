/*
 * Models a Warning confirmation with OK and Cancel buttons and a message, shown in the shared
 * dialog container.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditVirtualIPAddressWarningDialog extends BaseDialog
{
    public static final EditVirtualIPAddressWarningDialog INSTANCE = new EditVirtualIPAddressWarningDialog();

    public EditVirtualIPAddressWarningDialog()
    {
        // The title is looked for under .hp-dialog header, not .hp-details-header. Any h1 there
        // containing "Warning" matches.
        super(By.cssSelector(".hp-dialog-container > .hp-dialog"),
                By.jQuery(".hp-dialog header h1:contains(Warning)"));
    }

    public final Button okButton = new Button(By.id("ssmc-file-mtrees-confirmIpOk-ok-button"), "OK");
    public final Button cancelButton = new Button(By.id("ssmc-file-mtrees-confirmIpCancel-ok-button"), "Cancel");

    /**
     * The child combinator requires .hp-message to sit directly inside .hp-dialog-notification.
     */
    public final Text warningMessageText = new Text(By.cssSelector(".hp-dialog-notification > .hp-message"));
}
