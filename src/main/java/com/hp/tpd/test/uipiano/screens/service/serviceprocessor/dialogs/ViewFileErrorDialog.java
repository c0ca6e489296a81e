/*
 * Models the error dialog raised when a file cannot be viewed, recognised by an hp-dialog heading
 * containing Error. It holds two message texts, one general and one for permission denied, plus
 * Cancel and OK buttons, all located by id.
 */
package com.hp.tpd.test.uipiano.screens.service.serviceprocessor.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ViewFileErrorDialog extends BaseDialog {
    
    public static final ViewFileErrorDialog INSTANCE = new ViewFileErrorDialog();

    public ViewFileErrorDialog() {
        super(By.className("hp-dialog"), By
                .jQuery(".hp-dialog h1:contains(Error)"));
    }

    // Controls
    public final Button cancelButton = new Button(By.id("ssmc-no-services-button"), "Cancel");
    public final Text viewFileErrorText = new Text(By.id("file-browse-confirm-message"));
    public final Text viewFilePermissionDeniedErrorText = new Text(By.id("ssmc-custom-action-error-message"));
    /**
     * The OK button's id is also used by SPStagingInProgressWarningPopup and
     * ServiceConsoleEulaAgreementPopup.
     */
    public final Button okButton = new Button(By.id("ssmc-custom-action-dialog-yes"), "OK");
    
    
}
