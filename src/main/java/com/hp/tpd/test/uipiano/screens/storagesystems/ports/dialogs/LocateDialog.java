/*
 * Locators for the locate dialog, which shows the system name and takes a duration before Locate
 * or Cancel. Its container is found by the class hp-details-add-section, which PingDialog also
 * uses, so the header text "Locate" is what differs between the two.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.ports.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class LocateDialog extends BaseDialog {

    public static final LocateDialog INSTANCE = new LocateDialog();

    public LocateDialog() {
        super(By.className("hp-details-add-section"), By
                .jQuery(".hp-details-header h1:contains(Locate)"));
    }

    public final Button locateButton = new Button(
            By.id("ssmc-hardware-locate-start"), "Locate");
    
    public final Button cancelButton = new Button(
            By.id("ssmc-hardware-locate-cancel"), "Cancel");
    
    public final Text systemLabel = new Text(
            By.jQuery("label[data-localize='application.system']"));
    
    public final Text systemText = new Text(
            By.id("hardware-locate-systemName"));
    
    /**
     * The two string pieces join into
     * label[data-localize='hardware.common.action.locate.duration.label']; labels here are found
     * by their localization key rather than by a for attribute.
     */
    public final Text durationLabel = new Text(
            By.jQuery("label[data-localize=" +
                    "'hardware.common.action.locate.duration.label']"));
    
    public final TextField durationTextField = new TextField(
            By.id("hardware-locate-duration"));
    
    public final Text durationUnitsText = new Text(
            By.cssSelector("label[data-localize=" +
                    "'hardware.common.action.locate.duration.units']"));
}
