/*
 * Holds locators for a confirmation dialog found by the id ssmc-system-change-dialog and a header
 * h1 containing Loss. It offers a continue button and a cancel button, and tests use the shared
 * INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class LossOfCurrrentSelectionsDialog extends BaseDialog {

    public LossOfCurrrentSelectionsDialog() {
        super(By.id("ssmc-system-change-dialog"), By.jQuery("header > h1:contains(Loss)"));
    }

    // Dialog Action buttons
    final public Button yesContinueButton = new Button(By.id("ssmc-system-change-dialog-continue"), "Yes, continue");
    final public Button cancelButton = new Button(By.id("ssmc-system-change-dialog-cancel"), "Cancel");

    public static final LossOfCurrrentSelectionsDialog INSTANCE = new LossOfCurrrentSelectionsDialog();

}
