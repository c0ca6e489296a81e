/*
 * Models the shared invalid-action dialog by its fixed element id, with a single instance and
 * protected constructors that let subclasses add a title locator; it exposes the message texts and
 * a single Close button.
 */
package com.hp.tpd.test.uipiano.screens.common;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

import org.openqa.selenium.By;

/**
 * Common invalid action dialog.
 */
public class InvalidActionDialog extends BaseDialog {

    public static final InvalidActionDialog INSTANCE = new InvalidActionDialog();

    protected InvalidActionDialog() {
        super(By.id("ssmc-common-invalid-action-dialog"));
    }

    protected InvalidActionDialog(final By titleText) {
        super(By.id("ssmc-common-invalid-action-dialog"), titleText);
    }

    /**
     * These field initializers run after the BaseDialog constructor returns, so getDialogSelector
     * is called only once the dialog id has been passed to the superclass.
     */
    public final Text boldWarning = new Text(getDialogSelector(By.cssSelector(".hp-dialog-variable-contents b")));

    public final Text detailMsg = new Text(getDialogSelector(By.cssSelector(".hp-dialog-variable-contents .hp-message")));

    public final Text errorMsg = new Text(
            getDialogSelector(By.cssSelector(".hp-dialog-variable-contents .hp-notification-details .hp-details")));

    public final Button closeButton = new Button(getDialogSelector(By.cssSelector(".hp-ok")), "Close");
}
