/*
 * Models the Edit Node IPs dialog as locator fields with the same four groups as the add dialog:
 * node ID, IP address, subnet mask and VLAN tag, each with label and prompt. The node ID is chosen
 * from a SelectorMenu here rather than typed, and OK and Cancel replace the add buttons.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DELETE_EditNodeIPsDialog extends BaseDialog {
    public final static DELETE_EditNodeIPsDialog INSTANCE = new DELETE_EditNodeIPsDialog();

    public DELETE_EditNodeIPsDialog() {
        super(By.className("hp-dialog-container"),
              By.jQuery(".hp-details-header h1:contains(Edit Node IPs)"));
    }

    public final Button helpButton = new Button(By.jQuery(".hp-dialog-container .hp-help-current"), "");

    public final Text nodeIdLabel = new Text(By.jQuery("label[for='ssmc-file-services-add-nodeId-name']"));
    /**
     * Uses the same id as the add dialog's node ID text field, so the element type wrapped around
     * the locator decides how tests work it.
     */
    public final SelectorMenu nodeIdMenu = new SelectorMenu(By.id("ssmc-file-services-add-nodeId"));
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
     * Same id as the add dialog's Add button; only the caption passed in differs.
     */
    public final Button okButton = new Button(By.id("ssmc-file-services-configure"), "OK");
    /**
     * This cancel uses the "core.common.cancel" key, not "core.details.cancel" as the other
     * dialogs here do.
     */
    public final Button cancelButton = new Button(By.jQuery(".hp-dialog-container button[data-localize='core.common.cancel']"), "Cancel");
}
