/*
 * Maps the Add Client Filter dialog of the file-share screens to element locators, which tests
 * drive through the shared INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.fileshares.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddClientFilterDialog extends BaseDialog {

    /**
     * Created once when the class is initialized; the public constructor still allows other
     * instances.
     */
    public static final AddClientFilterDialog INSTANCE = new AddClientFilterDialog();

    /**
     * jQuery :eq is zero-based, so :eq(2) selects the third link to this help page, not the first.
     */
    public final Button helpButton = new Button(By.jQuery("a[href='/doc#/ssmc/file-shares/add/general']:eq(2)"),
        "");
    public final Button addButton = new Button(By.id("ssmc-file-shares-clientfilter-ok"), "Add");
    public final Button addMoreButton = new Button(By.id("ssmc-file-shares-clientfilter-addMore"), "Add +");
    public final Button cancelButton = new Button(By.jQuery("button[data-localize='core.details.cancel']"),
        "Cancel");

    public final Text clientNameLabel = new Text(
        By.jQuery("label[data-localize='file.shares.edit.clientfilters.address']"));
    public final TextField clientNameTextField = new TextField(By.id("ssmc-file-shares-edit-clientfilters-address"));

    /**
     * The sibling combinator ~ reaches the form block that follows the permission label, then
     * descends to its .hp-select.
     */
    public final SelectorMenu smbPermissionMenu = new SelectorMenu(
        By.cssSelector("label[for='ssmc-file-shares-edit-clientfilters-permission'] ~ .hp-form-content .hp-select-form .hp-select"));

    /**
     * Chained :contains filters each require their own substring, so the header h1 must contain
     * both Add and Client Filter, in either order.
     */
    public AddClientFilterDialog() {
        super(By.className("hp-dialog-container"),
            By.jQuery(".hp-details-header  h1:contains(Add):contains(Client Filter)"));
    }

}
