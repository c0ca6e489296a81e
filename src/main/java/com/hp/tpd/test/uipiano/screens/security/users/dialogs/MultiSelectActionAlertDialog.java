/*
 * Describes the information dialog for multi-selection actions on users: a message with OK and
 * close buttons. INSTANCE is the shared object UsersPanel exposes.
 */
package com.hp.tpd.test.uipiano.screens.security.users.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class MultiSelectActionAlertDialog extends BaseDialog {

    /**************************************************************************************
     * Singleton
     **************************************************************************************/
    public final static MultiSelectActionAlertDialog INSTANCE = new MultiSelectActionAlertDialog();

    /**************************************************************************************
     * Locators
     **************************************************************************************/
    public MultiSelectActionAlertDialog() {
        // The h1 needs only the word Edit, which the edit form headers also contain, so the root
        // id is what sets this dialog apart.
        super(By.id("ssmc-multiselections-info-dialog"), By.jQuery(".hp-details-header h1:contains(Edit)"));
    }

    /**************************************************************************************
     * UI Elements
     **************************************************************************************/
    public final Text messageText = new Text(By.className("hp-message"));
    /**
     * OK is matched as any .hp-button inside .hp-controls, and Close by its localize key rather
     * than by an id.
     */
    public final Button okButton = new Button(By.jQuery(".hp-controls .hp-button"), "OK");
    public final Button closeButton = new Button(By.jQuery("button[data-localize='core.details.close']"), "Close");
    public final Button helpButton = new Button(By.id("STUBBED"), "");
}
