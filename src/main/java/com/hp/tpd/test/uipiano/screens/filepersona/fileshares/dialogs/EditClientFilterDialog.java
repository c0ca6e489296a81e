/*
 * Maps the Edit Client Filter dialog to locators for its help link, its Add, Add + and Cancel
 * buttons and its client name controls, shared through INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.fileshares.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditClientFilterDialog extends BaseDialog {

    public static final EditClientFilterDialog INSTANCE = new EditClientFilterDialog();

    /**
     * :eq(2) is zero-based, so the third link to the NFS edit help page is chosen.
     */
    public final Button helpButton = new Button(By.jQuery("a[href='/doc#/ssmc/file-shares/edit/nfs']:eq(2)"),
        "");
    /**
     * These button locators match those in AddClientFilterDialog; only the header locator passed
     * to the constructor differs.
     */
    public final Button addButton = new Button(By.id("ssmc-file-shares-clientfilter-ok"), "Add");
    public final Button addMoreButton = new Button(By.id("ssmc-file-shares-clientfilter-addMore"), "Add +");
    public final Button cancelButton = new Button(By.jQuery("button[data-localize='core.details.cancel']"),
        "Cancel");
    public final Text clientNameLabel = new Text(
        By.jQuery("label[data-localize='ssmc-file-shares-edit-clientfilters-address']"));
    public final TextField clientNameTextField = new TextField(By.id("ssmc-file-shares-edit-clientfilters-permission-li"));

    /**
     * The header h1 must contain the whole substring Edit Client Filter.
     */
    public EditClientFilterDialog() {
        super(By.className("hp-dialog-container"),
            By.jQuery(".hp-details-header h1:contains(Edit Client Filter)"));
    }

}
