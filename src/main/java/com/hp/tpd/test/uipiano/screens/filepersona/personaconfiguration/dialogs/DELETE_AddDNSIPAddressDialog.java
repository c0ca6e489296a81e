/*
 * Models the dialog for adding a DNS server IP address as fixed locators for tests: BaseDialog
 * gets the container and header, and the fields locate the address input with its label and tip,
 * plus the Add, Add + and Cancel buttons.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

/*
    Dialog to add DNS IP Address
 */
public class DELETE_AddDNSIPAddressDialog extends BaseDialog {

    // singleton
    public static final DELETE_AddDNSIPAddressDialog INSTANCE = new DELETE_AddDNSIPAddressDialog();

    public DELETE_AddDNSIPAddressDialog() {
        // The header is recognized by visible text alone, so any h1 under .hp-details-header whose
        // text contains "Add IP Address" satisfies it.
        super(By.className("hp-dialog-container"), By.jQuery(".hp-details-header h1:contains(Add IP Address)"));
    }

    /**
     * :eq(2) is zero-based, so this takes the third link with that exact href in document order.
     */
    public final Button helpButton = new Button(By.jQuery("a[href='/doc#/ssmc/file-services/add/globalNetworkSettings']:eq(2)"),"");

    public final Text addressLabel = new Text(By.jQuery("label[for='ssmc-file-services-edit-dnsip-address']"));
    public final TextField addressTextField = new TextField(By.id("ssmc-file-services-edit-dnsip-address"));
    public final Text addressTipText = new Text(By.id("ssmc-file-services-edit-dnsip-address_prompt"));

    public final Button addButton = new Button(By.id("ssmc-file-services-dnsip-ok"),"Add");
    public final Button addPlusButton = new Button(By.id("ssmc-file-services-dnsip-addMore"),"Add +") ;
    public final Button cancelButton = new Button(By.jQuery(".hp-dialog-container button[data-localize='core.details.cancel']"),"Cancel");

}
