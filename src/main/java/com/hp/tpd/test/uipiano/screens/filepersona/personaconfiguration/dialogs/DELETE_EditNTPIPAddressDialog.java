/*
 * Models the dialog that edits an NTP IP address as locator fields: help link, address label,
 * input and prompt, and OK and Cancel buttons. It differs from the DNS variant by its "ntpip" ids
 * and title locator.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DELETE_EditNTPIPAddressDialog extends BaseDialog {
    public final static DELETE_EditNTPIPAddressDialog INSTANCE = new DELETE_EditNTPIPAddressDialog();

    public DELETE_EditNTPIPAddressDialog() {
        // Matches the title element by its own id, because the heading text "Edit IP Address" also
        // appears in the DNS dialog.
        super(By.className("hp-dialog-container"),
              By.jQuery("#ssmc-file-services-edit-ntpip-title:contains(Edit IP Address)"));
    }

    public final Button helpButton = new Button(By.jQuery(".hp-dialog-container .hp-help-current"), "");

    public final Text addressLabel = new Text(By.jQuery("label[for='ssmc-file-services-edit-ntpip-address']"));
    public final TextField addressTextField = new TextField(By.id("ssmc-file-services-edit-ntpip-address"));
    public final Text addressTipText = new Text(By.id("ssmc-file-services-edit-ntpip-address_prompt"));

    public final Button okButton = new Button(By.id("ssmc-file-services-ntpip-ok"), "OK");
    public final Button cancelButton = new Button(By.jQuery(".hp-dialog-container button[data-localize='core.details.cancel']"), "Cancel");
}
