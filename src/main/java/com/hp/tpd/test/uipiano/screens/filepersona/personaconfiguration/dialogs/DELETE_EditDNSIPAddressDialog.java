/*
 * Models the dialog that edits a DNS IP address as locator fields: help link, address label, input
 * and prompt, then OK and Cancel. The header locator passed to the superclass matches on the
 * heading text "Edit IP Address".
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DELETE_EditDNSIPAddressDialog extends BaseDialog {
    public final static DELETE_EditDNSIPAddressDialog INSTANCE = new DELETE_EditDNSIPAddressDialog();

    public DELETE_EditDNSIPAddressDialog() {
        // Any heading containing "Edit IP Address" matches, including the NTP variant's text, so
        // only the header locator here relies on the DNS heading structure.
        super(By.className("hp-dialog-container"),
              By.jQuery(".hp-details-header h1:contains(Edit IP Address)"));
    }

    public final Button helpButton = new Button(By.jQuery(".hp-dialog-container .hp-help-current"), "");

    public final Text addressLabel = new Text(By.jQuery("label[for='ssmc-file-services-edit-dnsip-address']"));
    public final TextField addressTextField = new TextField(By.id("ssmc-file-services-edit-dnsip-address"));
    /**
     * The prompt id uses an underscore before "prompt", unlike the hyphenated ids in the add
     * dialogs.
     */
    public final Text addressTipText = new Text(By.id("ssmc-file-services-edit-dnsip-address_prompt"));

    public final Button okButton = new Button(By.id("ssmc-file-services-dnsip-ok"), "OK");
    public final Button cancelButton = new Button(By.jQuery(".hp-dialog-container button[data-localize='core.details.cancel']"), "Cancel");
}
