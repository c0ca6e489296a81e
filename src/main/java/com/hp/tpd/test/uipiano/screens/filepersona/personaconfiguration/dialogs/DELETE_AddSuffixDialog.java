/*
 * Models the Add Suffix dialog as public locator fields: a help link, the suffix label, input and
 * prompt, and Add, Add + and Cancel buttons. Test code uses the shared INSTANCE or a new instance
 * and works through these fields in place.
 */
package com.hp.tpd.test.uipiano.screens.filepersona.personaconfiguration.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class DELETE_AddSuffixDialog extends BaseDialog {
    public final static DELETE_AddSuffixDialog INSTANCE = new DELETE_AddSuffixDialog();

    public DELETE_AddSuffixDialog() {
        super(By.className("hp-dialog-container"),
              By.jQuery(".hp-details-header h1:contains(Add Suffix)"));
    }

    /**
     * Scoped to the dialog container so help links elsewhere on the page are not matched.
     */
    public final Button helpButton = new Button(By.jQuery(".hp-dialog-container .hp-help-current"), "");

    public final Text suffixLabel = new Text(By.jQuery("label[for='ssmc-file-services-edit-dnssuffix']"));
    public final TextField suffixTextField = new TextField(By.id("ssmc-file-services-edit-dnssuffix"));
    public final Text suffixTipText = new Text(By.id("ssmc-file-services-edit-dnssuffix-suffixprompt"));

    public final Button addButton = new Button(By.id("ssmc-file-services-dnssuffix-ok"), "Add");
    public final Button addPlusButton = new Button(By.id("ssmc-file-services-dnssuffix-addMore"), "Add +");
    /**
     * Cancel has no id, so it is found by its localization key inside the dialog container, which
     * does not depend on the displayed language.
     */
    public final Button cancelButton = new Button(By.jQuery(".hp-dialog-container button[data-localize='core.details.cancel']"), "Cancel");
}
