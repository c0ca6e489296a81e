/*
 * Models the dialog for adding an NTP server IP address as fixed locators for tests: BaseDialog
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
  Dialog to add NTP IP Address
 */
public class DELETE_AddNTPIPAddressDialog extends BaseDialog {

    // singleton
    public static final DELETE_AddNTPIPAddressDialog INSTANCE = new DELETE_AddNTPIPAddressDialog();

    public DELETE_AddNTPIPAddressDialog() {
        // The header is tied to the title element's id as well as to the "Add IP Address" text,
        // rather than to a heading class plus text as in the DNS dialog.
        super(By.className("hp-dialog-container"), By.jQuery("#ssmc-file-services-edit-ntpip-title:contains(Add IP Address)"));
    }

    public final Button helpButton = new Button(By.jQuery(".hp-dialog-container .hp-help-current"),"");

    public final Text addressLabel = new Text(By.jQuery("label[for='ssmc-file-services-edit-ntpip-address']"));
    public final TextField addressTextField = new TextField(By.id("ssmc-file-services-edit-ntpip-address"));
    public final Text addressTipText = new Text(By.id("ssmc-file-services-edit-ntpip-address_prompt"));

    public final Button addButton = new Button(By.id("ssmc-file-services-ntpip-ok"),"Add");
    public final Button addPlusButton = new Button(By.id("ssmc-file-services-ntpip-addMore"),"Add +");
    public final Button cancelButton = new Button(By.jQuery(".hp-dialog-container button[data-localize='core.details.cancel']"),"Cancel");
}
