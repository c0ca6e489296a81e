/*
 * Models the shared confirmation dialog by one fixed element id, as a single shared instance plus
 * protected constructors that let subclasses reuse the same id with their own title locator. The
 * message texts and buttons are all located through getDialogSelector.
 */
package com.hp.tpd.test.uipiano.screens.common;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

import org.openqa.selenium.By;

/**
 * Common confirm action dialog.
 */
public class ConfirmActionDialog extends BaseDialog {

    public static final ConfirmActionDialog INSTANCE = new ConfirmActionDialog();

    protected ConfirmActionDialog() {
        super(By.id("ssmc-common-confirm-action-dialog"));
    }

    protected ConfirmActionDialog(final By titleText) {
        super(By.id("ssmc-common-confirm-action-dialog"), titleText);
    }

    public final Text boldWarning = new Text(getDialogSelector(By.cssSelector(".hp-dialog-variable-contents b")));

    public final Text detailMsg = new Text(getDialogSelector(By.cssSelector(".hp-dialog-variable-contents .hp-message")));

    public final Text errorMsg = new Text(
            getDialogSelector(By.cssSelector(".hp-dialog-variable-contents .hp-notification-details .hp-details")));

    /**
     * okButton, yesRestoreButton and closeButton share the .hp-ok locator and differ only in the
     * label passed with it, so one element is modelled under three expected captions.
     */
    public final Button okButton = new Button(getDialogSelector(By.cssSelector(".hp-ok")), "Yes, continue");

    public final Button yesRestoreButton = new Button(getDialogSelector(By.cssSelector(".hp-ok")), "Yes, restore");

    public final Button closeButton = new Button(getDialogSelector(By.cssSelector(".hp-ok")), "Close");

    public final Button cancelButton = new Button(getDialogSelector(By.cssSelector(".hp-cancel")), "Cancel");

}
