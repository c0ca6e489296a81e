/*
 * Page object for the create-window warning, found by its element id, whose only control is the OK
 * button on the shared instance.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class CreateWindowWarningDialog extends BaseDialog {

    public CreateWindowWarningDialog() {
        super(By.id("ssmc-serviceconsole-create-window-warning"), By.jQuery(""));
    }

    public static final CreateWindowWarningDialog INSTANCE = new CreateWindowWarningDialog();

    public final Button okButton = new Button(By.id("ssmc-serviceconsole-hwsystems-create-window-warning-ok"), "OK");

}
