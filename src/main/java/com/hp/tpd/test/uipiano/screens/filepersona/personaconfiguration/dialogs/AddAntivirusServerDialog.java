/*
 * Locates the Add Antivirus Server dialog's elements: an address field and a port field, each with
 * its label and hint text, plus help, Add, Add + and Cancel buttons. All fields are final elements
 * built from locators, and INSTANCE is a single shared copy created when the class loads.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class AddAntivirusServerDialog extends BaseDialog {
    public AddAntivirusServerDialog() {
        super(By.className("hp-dialog-container"), By.jQuery(".hp-details-header h1:contains(Add):contains(Antivirus Server)"));
    }
    public static final AddAntivirusServerDialog INSTANCE = new AddAntivirusServerDialog();


    public final Button helpButton = new Button(By.jQuery(".hp-dialog-container .hp-help-current"), "");


    /**
     * Each label is matched by a for attribute that names the text field's id. Each tip text is
     * matched by that id with "_prompt" appended.
     */
    public final Text ipAddressLabel = new Text(By.jQuery("label[for='ssmc-file-services-edit-antivirus-address']"));

    public final TextField ipAddressTextField = new TextField(By.id("ssmc-file-services-edit-antivirus-address"));

    public final Text ipAddressTipText = new Text(By.id("ssmc-file-services-edit-antivirus-address_prompt"));

    public final Text portLabel = new Text(By.jQuery("label[for='ssmc-file-services-edit-antivirus-port']"));

    public final TextField portTextField = new TextField(By.id("ssmc-file-services-edit-antivirus-port"));

    public final Text portTipText = new Text(By.id("ssmc-file-services-edit-antivirus-port_prompt"));


    public final Button addButton = new Button(By.id("ssmc-file-services-antivirus-ok"), "Add");

    public final Button addPlusButton = new Button(By.id("ssmc-file-services-antivirus-addMore"), "Add +");

    /**
     * Cancel has no id, so it is found by its data-localize key under the dialog container.
     */
    public final Button cancelButton = new Button(By.jQuery(".hp-dialog-container button[data-localize='core.details.cancel']"), "Cancel");


}
