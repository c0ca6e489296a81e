/*
 * Describes the warning shown before unexporting virtual volumes, with a message, a table and
 * buttons to close, continue or cancel. INSTANCE gives a shared instance.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/**
 * Unexport Warning Dialog on the Virtual Volumes panel.
 */
public class UnexportWarningDialog extends BaseDialog {

    public static final UnexportWarningDialog INSTANCE = new UnexportWarningDialog();

    /**
     * Uses the same id as yesContinueButton below; the two fields differ only in the text passed
     * with it.
     */
    public final Button closeButton
            = new Button(By.id("ssmc-cannot-delete-reasons-yes"), "Close");

    public final Text messageText = new Text(By.id("ssmc-cannot-delete-reasons-warning-message"));

    public final Table table = new Table(By.id("ssmc-cannot-delete-reasons-table"));

    public final Button yesContinueButton
            = new Button(By.id("ssmc-cannot-delete-reasons-yes"), "Yes, continue");
    public final Button cancelButton
            = new Button(By.id("ssmc-cannot-delete-reasons-cancel"), "Cancel");


    public UnexportWarningDialog() {
        // The header must contain both "Unexport" and "Virtual Volumes".
        super(
                By.id("ssmc-cannot-delete-reasons"),
                By.jQuery(".hp-details-header > h1:contains(Unexport):contains(Virtual Volumes)")
        );
    }
}
