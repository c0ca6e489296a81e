/*
 * Models the Edit Suffix dialog as locator fields: help link, suffix label, input and prompt, and
 * OK and Cancel. Its ids match those of the Add Suffix dialog, so the two are told apart by the
 * header text passed to the superclass.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DELETE_EditSuffixDialog extends BaseDialog {
    public final static DELETE_EditSuffixDialog INSTANCE = new DELETE_EditSuffixDialog();

    public DELETE_EditSuffixDialog() {
        super(By.className("hp-dialog-container"),
              By.jQuery(".hp-details-header h1:contains(Edit Suffix)"));
    }

    public final Button helpButton = new Button(By.jQuery(".hp-dialog-container .hp-help-current"), "");

    public final Text suffixLabel = new Text(By.jQuery("label[for='ssmc-file-services-edit-dnssuffix']"));
    public final TextField suffixTextField = new TextField(By.id("ssmc-file-services-edit-dnssuffix"));
    public final Text suffixTipText = new Text(By.id("ssmc-file-services-edit-dnssuffix-suffixprompt"));

    /**
     * Same id as the Add Suffix dialog's Add button; only the caption differs.
     */
    public final Button okButton = new Button(By.id("ssmc-file-services-dnssuffix-ok"), "OK");
    public final Button cancelButton = new Button(By.jQuery(".hp-dialog-container button[data-localize='core.details.cancel']"), "Cancel");
}
