/*
 * Models the Edit Antivirus Server dialog as locator fields: help link, IP address and port as
 * label, input and prompt sets, and OK and Cancel buttons. The header must contain both "Edit" and
 * "Antivirus Server".
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditAntivirusServerDialog extends BaseDialog {
    public final static EditAntivirusServerDialog INSTANCE = new EditAntivirusServerDialog();

    public EditAntivirusServerDialog() {
        // Both substrings must appear in the heading for it to match.
        super(By.className("hp-dialog-container"),
              By.jQuery(".hp-details-header h1:contains(Edit):contains(Antivirus Server)"));
    }

    public final Button helpButton = new Button(By.jQuery(".hp-dialog-container .hp-help-current"), "");

    public final Text ipAddressLabel = new Text(By.jQuery("label[for='ssmc-file-services-edit-antivirus-address']"));
    /**
     * Label for attribute and input id are the same here, so the label and field share one id
     * string.
     */
    public final TextField ipAddressTextField = new TextField(By.id("ssmc-file-services-edit-antivirus-address"));
    public final Text ipAddressTipText = new Text(By.id("ssmc-file-services-edit-antivirus-address_prompt"));

    public final Text portLabel = new Text(By.jQuery("label[for='ssmc-file-services-edit-antivirus-port']"));
    /**
     * Takes the port as text; any numeric limits are applied by the page, not here.
     */
    public final TextField portTextField = new TextField(By.id("ssmc-file-services-edit-antivirus-port"));
    public final Text portTipText = new Text(By.id("ssmc-file-services-edit-antivirus-port_prompt"));

    /**
     * Submits the edit; Cancel is found by its localization key within the dialog container.
     */
    public final Button okButton = new Button(By.id("ssmc-file-services-antivirus-ok"), "OK");
    public final Button cancelButton = new Button(By.jQuery(".hp-dialog-container button[data-localize='core.details.cancel']"), "Cancel");
}
