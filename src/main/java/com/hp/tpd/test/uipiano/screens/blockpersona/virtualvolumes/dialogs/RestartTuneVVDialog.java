/*
 * Holds locators for the Restart Tune dialog: a submit and a cancel button plus message and prompt
 * text, all found by id and shared through INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class RestartTuneVVDialog extends BaseDialog {

    public RestartTuneVVDialog() {
        // The container locator is only the generic hp-dialog class. The heading locator is tied
        // to #ssmc-virtual-volumes-restart-tune-dialog and needs both Restart and Tune in the h1.
        super(By.className("hp-dialog"), By.jQuery("#ssmc-virtual-volumes-restart-tune-dialog > header > h1:contains(Restart):contains(Tune)"));
    }

    // Dialog Action buttons
    final public Button restartTuneButton = new Button(By.id("ssmc-virtual-volumes-tune-restart-submit"), "Restart Tune");
    final public Button cancelButton = new Button(By.id("ssmc-virtual-volumes-tune-restart-cancel"), "Cancel");

    final public Text messageText = new Text(By.id("ssmc-virtual-volumes-tune-restart-message"));
    final public Text promptText = new Text(By.id("ssmc-virtual-volumes-tune-restart-prompt"));
    
    
    public static final RestartTuneVVDialog INSTANCE = new RestartTuneVVDialog();

}
