/*
 * Models the controller-node Locate dialog as a shared instance: label and value texts for the
 * system and node ID, a duration text field with its unit and tip texts, and Locate, Cancel and
 * help buttons.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.controllernodes.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class LocateDialog extends BaseDialog {
    public static final LocateDialog INSTANCE = new LocateDialog();

    /**
     * The root locator is a shared class name rather than an id; the second locator narrows it to
     * a header that contains Locate as a substring.
     */
    public LocateDialog() {
        super(By.className("hp-details-add-section"),
                By.jQuery(".hp-details-header h1:contains(Locate)"));
    }

    public final Text systemLabel = new Text(By.jQuery("label[data-localize='application.system']"));

    public final Text systemText = new Text(By.id("hardware-locate-systemName"));

    public final Text nodeIDLabel = new Text(By.jQuery("label[data-localize='hardware.controller_nodes.show.identification.nodeID']"));

    public final Text nodeIDText = new Text(By.id("hardware-locate-nodeId"));

    public final Text durationLabel = new Text(By.jQuery("label[data-localize='hardware.common.action.locate.duration.label']"));

    public final TextField durationTextField = new TextField(By.id("hardware-locate-duration"));

    public final Text durationUnitText = new Text(By.id("hardware-locate-duration-units"));

    public final Text durationTipText = new Text(By.id("hardware-locate-duration-prompt"));

    public final Button locateButton = new Button(By.id("ssmc-hardware-locate-start"), "Locate");

    public final Button cancelButton = new Button(By.id("ssmc-hardware-locate-cancel"), "Cancel");

    /**
     * This button has no label text, so it is located by the href of its help link.
     */
    public final Button helpButton = new Button(By.jQuery("a[href='/doc#/ssmc/hw-controller-nodes/locate']"), "");
}
