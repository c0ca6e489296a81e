/*
 * Models the dialog for picking quotas to remove. The superclass gets the generic dialog container
 * plus a header locator that needs both "Remove" and "Quotas". Tests select rows in quotasTable
 * and then press Remove or Cancel.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class RemoveQuotasDialog extends BaseDialog {

    final public static RemoveQuotasDialog INSTANCE = new RemoveQuotasDialog();

    /**
     * Walks the DataTables scroll structure under the association selector wrapper down to the
     * .hp-selectable element inside the scroll body.
     */
    final public Table quotasTable = new Table(By.cssSelector("#hp-association-selector-wrapper > .dataTables_wrapper > .dataTables_scroll > .dataTables_scrollBody > .hp-selectable"));
    final public Button removeButton = new Button(By.id("ssmc-file-mtrees-manage-quotas-select-ok"), "Remove");
    final public Button cancelButton = new Button(By.id("ssmc-file-mtrees-manage-quotas-select-camcel-btn"), "Cancel");

    public RemoveQuotasDialog()
    {
        super(By.cssSelector(".hp-dialog-container > .hp-dialog"),
                By.jQuery(".hp-details-header h1:contains(Remove):contains(Quotas)"));
    }
}
