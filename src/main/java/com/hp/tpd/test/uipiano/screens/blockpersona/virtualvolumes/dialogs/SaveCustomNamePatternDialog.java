/*
 * Holds locators for the dialog that saves a custom name pattern: the pattern text and the Yes,
 * save button, reached through INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class SaveCustomNamePatternDialog extends BaseDialog {

    public SaveCustomNamePatternDialog() {
        // The heading must contain both Save and Custom to match.
        super(By.id("ssmc-provisioning-common-vcopy-savename-dialog"), By.jQuery(".hp-details-header > h1:contains(Save):contains(Custom)"));
    }
    
    final public Text customNamePatternValue = new Text(By.id("ssmc-provisioning-common-vcopy-savename-pattern"));
    final public Button saveConfirmationButton = new Button(By.id("ssmc-provisioning-common-vcopy-savename-ok"), "Yes, save");

    public static final SaveCustomNamePatternDialog INSTANCE = new SaveCustomNamePatternDialog();

}
