/*
 * Describes the Add Node IP Address dialog as a set of page locators that test code reads or acts
 * on directly. Every control is a public final field built from a By locator, and one shared
 * INSTANCE serves callers that need no separate copy. The fields form four label, input and prompt
 * triples for node ID, IP address, subnet mask and VLAN tag, followed by three action buttons.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DELETE_AddNodeIPAddressDialog extends BaseDialog {
    /**
     * Created once when the class loads, but the constructor is public, so callers may still build
     * their own instances.
     */
    public final static DELETE_AddNodeIPAddressDialog INSTANCE = new DELETE_AddNodeIPAddressDialog();

    public DELETE_AddNodeIPAddressDialog() {
        // Gives the superclass two locators: the generic dialog container class and a header whose
        // text contains the dialog title, so the title alone tells this dialog apart.
        super(By.className("hp-dialog-container"),
              By.jQuery(".hp-details-header h1:contains(Add Node IP Address)"));
    }


    /**
     * jQuery :eq(2) is zero-based, so this picks the third link to that help page when several are
     * on screen.
     */
    public final Button helpButton = new Button(By.jQuery("a[href='/doc#/ssmc/file-services/add/nodeNetworkSettings']:eq(2)"), "");

    public final Text nodeIdLabel = new Text(By.jQuery("label[for='ssmc-file-services-add-nodeId-name']"));
    /**
     * Labels are found by their for attribute, which does not always equal the input's id; here
     * the label targets the "-name" id while the field has its own id.
     */
    public final TextField nodeIdTextField = new TextField(By.id("ssmc-file-services-add-nodeId"));
    public final Text nodeIdTipText = new Text(By.id("ssmc-file-services-add-nodeId-prompt"));

    public final Text ipAddressLabel = new Text(By.jQuery("label[for='ssmc-file-services-ip-add']"));
    public final TextField ipAddressTextField = new TextField(By.id("ssmc-file-services-add-ipAddress"));
    public final Text ipAddressTipText = new Text(By.id("ssmc-file-services-ip-add-prompt"));

    public final Text subnetMaskLabel = new Text(By.jQuery("label[for='ssmc-file-services-sub-mask']"));
    public final TextField subnetMaskTextField = new TextField(By.id("ssmc-file-services-add-sub-mask"));
    public final Text subnetMaskTipText = new Text(By.id("ssmc-file-services-sub-mask-prompt"));

    public final Text vlanTagLabel = new Text(By.jQuery("label[for='ssmc-file-services-vlan-tag']"));
    public final TextField vlanTagTextField = new TextField(By.id("ssmc-file-services-add-vlanTag"));
    public final Text vlanTagTipText = new Text(By.id("ssmc-file-services-vlan-tag-prompt"));

    /**
     * Add and Add + are separate ids; keep both if a test adds several entries in one session.
     */
    public final Button addButton = new Button(By.id("ssmc-file-services-configure"), "Add");
    public final Button addPlusButton = new Button(By.id("ssmc-file-services-addplus"), "Add +");
    public final Button cancelButton = new Button(By.id("ssmc-file-services-add-cancel"), "Cancel");
}
