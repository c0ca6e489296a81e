/*
 * Locators for the tune-system dialog: a message, the system label and value, the analyze toggle
 * with its label, and Cancel/Tune buttons, shared through INSTANCE.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.ButtonToggle;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class TuneDialog extends BaseDialog {
    public static final TuneDialog INSTANCE = new TuneDialog();

    public TuneDialog() {
        super(By.id("ssmc-hardware-tunesystem-dialog"),
                By.jQuery(".hp-details-header h1:contains(Tune)"));
    }

    /**
     * Matched on the data-localize key instead of the shown text, so the locator does not depend
     * on the message wording.
     */
    public final Text messageText = new Text(By.jQuery("label[data-localize='hardware.systems.tunesystem.dialogLabel.msg']"));
    /**
     * Each label is found by its for attribute, which names the id of the element it labels;
     * systemText uses that id directly.
     */
    public final Text systemLabel = new Text(By.jQuery("label[for='hardware-tunesystem-system']"));
    public final Text systemText = new Text(By.id("hardware-tunesystem-system"));
    public final Text analyzeLabel = new Text(By.jQuery("label[for='hardware-tunesystem-analyize-toggle']"));
    /**
     * The toggle's id is the labeled id plus a -hpToggle suffix, so it is a different element from
     * the one analyzeLabel points at.
     */
    public final ButtonToggle analyzeToggleButton = new ButtonToggle(By.id("hardware-tunesystem-analyize-toggle-hpToggle"));
    public final Button cancelButton = new Button(By.id("ssmc-hardware-tunesystem-cancel"), "Cancel");
    public final Button tuneButton = new Button(By.id("ssmc-hardware-tunesystem-start"), "Tune");
}
