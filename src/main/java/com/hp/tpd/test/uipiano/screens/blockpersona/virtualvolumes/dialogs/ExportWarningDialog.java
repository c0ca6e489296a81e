/*
 * Holds element locators for a warning dialog whose heading must contain both Export and Virtual
 * Volumes. The container and button ids use the ssmc-cannot-delete-reasons prefix, and tests reach
 * it through INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class ExportWarningDialog extends BaseDialog {

    public ExportWarningDialog() {
        super(By.id("ssmc-cannot-delete-reasons"), By.jQuery(".hp-details-header > h1:contains(Export):contains(Virtual Volumes)"));
    }
    
    // Dialog Action buttons
    final public Button closeButton = new Button(By.id("ssmc-cannot-delete-reasons-yes"), "Close");
    final public Text messageText = new Text(By.id("ssmc-cannot-delete-reasons-warning-message"));
    final public Table table = new Table(By.id("ssmc-cannot-delete-reasons-table"));
    /**
     * Uses the same element id as closeButton above; the two Button objects differ only in their
     * label text.
     */
    final public Button yesContinueButton = new Button(By.id("ssmc-cannot-delete-reasons-yes"), "Yes, continue");
    
    public static final ExportWarningDialog INSTANCE = new ExportWarningDialog();

}
