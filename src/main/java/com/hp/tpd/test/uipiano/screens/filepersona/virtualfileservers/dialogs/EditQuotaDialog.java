/*
 * Models the Edit Quota dialog as labels and input controls for one quota. The quota type is
 * picked from a selector menu, and the name and the soft and hard limits are entered in text
 * fields. The limits are given both in MiB and as file counts. Tests reach the dialog through
 * INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditQuotaDialog extends BaseDialog
{
    public static final EditQuotaDialog INSTANCE = new EditQuotaDialog();

    public EditQuotaDialog()
    {
        // The container selector matches only a .hp-dialog that is a direct child of
        // .hp-dialog-container. Several dialogs here use the same container selector, so the
        // header locator is what tells them apart.
        super(By.cssSelector(".hp-dialog-container > .hp-dialog"),
                By.jQuery(".hp-details-header h1:contains(Edit Quota)"));
    }

    public final Button okButton = new Button(By.id("ssmc-file-mtrees-manageQuotas-ok"), "Ok");
    /**
     * Found by its data-localize key instead of an id, so any button carrying that key on the page
     * matches.
     */
    public final Button cancelButton = new Button(By.cssSelector("button[data-localize='core.details.cancel']"), "Cancel");
    public final Text typeLabel = new Text(By.cssSelector("label[for='ssmc-file-mtrees-manageQuotas-edit-type']"));
    /**
     * A SelectorMenu, so the quota type is chosen from a list rather than typed.
     */
    public final SelectorMenu typeTextField = new SelectorMenu(By.id("ssmc-file-mtrees-manageQuotas-edit-type"));
    public final Text nameLabel = new Text(By.cssSelector("label[for='ssmc-file-mtrees-manageQuotas-edit-name']"));
    public final TextField nameTextField = new TextField(By.id("ssmc-file-mtrees-manageQuotas-edit-name"));
    /**
     * The limits come in soft/hard pairs, one pair for MiB and one for files, each with a label
     * and a TextField.
     */
    public final Text softLimitMiBLabel = new Text(By.cssSelector("label[for='ssmc-file-mtrees-manageQuotas-edit-softCapacity']"));
    public final TextField softLimitMiBTextField = new TextField(By.id("ssmc-file-mtrees-manageQuotas-edit-softCapacity"));
    public final Text hardLimitMiBText = new Text(By.cssSelector("label[for='ssmc-file-mtrees-manageQuotas-edit-hardCapacity']"));
    public final TextField hardLimitMiBTextField = new TextField(By.id("ssmc-file-mtrees-manageQuotas-edit-hardCapacity"));
    public final Text softLimitFilesLabel = new Text(By.cssSelector("label[for='ssmc-file-mtrees-manageQuotas-edit-softFiles']"));
    public final TextField softLimitFilesTextField = new TextField(By.id("ssmc-file-mtrees-manageQuotas-edit-softFiles"));
    public final Text hardLimitFilesLabel = new Text(By.cssSelector("label[for='ssmc-file-mtrees-manageQuotas-edit-hardFiles']"));
    public final TextField hardLimitFilesTextField = new TextField(By.id("ssmc-file-mtrees-manageQuotas-edit-hardFiles"));
}
