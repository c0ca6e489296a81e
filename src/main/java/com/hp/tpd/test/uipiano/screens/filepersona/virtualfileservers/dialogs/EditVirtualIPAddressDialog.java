/*
 * Models the dialog for editing one virtual IP address. It has an IP address, a netmask and a VLAN
 * tag, each as a label and a text field, plus OK and Cancel buttons. Tests reach it through
 * INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.virtualfileservers.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditVirtualIPAddressDialog extends BaseDialog
{
    public static final EditVirtualIPAddressDialog INSTANCE = new EditVirtualIPAddressDialog();

    public EditVirtualIPAddressDialog()
    {
        // Two chained :contains filters need both substrings in the same h1, so "Edit Virtual IP
        // Address" matches but "Edit Quota" does not.
        super(By.cssSelector(".hp-dialog-container > .hp-dialog"),
                By.jQuery(".hp-details-header h1:contains(Edit):contains(Virtual IP Address)"));
    }

    public final Button okButton = new Button(By.id("ssmc-file-mtrees-edit-ipaddress-ok"), "OK");
    /**
     * Uses the core.common.cancel key, not the core.details.cancel key used in EditQuotaDialog, so
     * each locator matches only buttons carrying its own key.
     */
    public final Button cancelButton = new Button(By.cssSelector("button[data-localize='core.common.cancel']"), "Cancel");
    public final Text ipAddressLabel = new Text(By.cssSelector("label[for='ssmc-file-mtrees-edit-ipaddress-ipadress']"));
    public final TextField ipAddressTextField = new TextField(By.id("file-mtrees-edit-ipaddress-ipaddress"));
    public final Text netMaskLabel = new Text(By.cssSelector("label[for='ssmc-file-mtrees-edit-ipaddress-netmask']"));
    public final TextField netMaskTextField = new TextField(By.id("file-mtrees-edit-ipaddress-netmask"));
    public final Text vlanTagLabel = new Text(By.cssSelector("label[for='ssmc-file-mtrees-edit-ipaddress-vlantag']"));
    public final TextField vlanTagTextField = new TextField(By.id("file-mtrees-edit-ipaddress-vlantag"));
}
