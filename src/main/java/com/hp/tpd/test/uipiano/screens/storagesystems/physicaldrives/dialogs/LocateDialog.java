/*
 * Locates the physical drive Locate dialog through a shared INSTANCE. It mirrors the drive
 * enclosure Locate dialog's buttons, system and duration elements, and adds label and value pairs
 * for the enclosure and the magazine. Each label is found by its localization key and each value
 * by its own id.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.physicaldrives.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class LocateDialog extends BaseDialog {
    public final static LocateDialog INSTANCE = new LocateDialog();

    /**
     * Uses the same container class and header check as the other Locate and Edit dialogs, so the
     * header text is what separates them on the page.
     */
    public LocateDialog() {
        super( By.className( "hp-details-add-section" ), By.jQuery( ".hp-details-header h1:contains(Locate)" ) );
    }

    // Bottom Buttons
    public final Button locateButton = new Button( By.id( "ssmc-hardware-locate-start" ), "Locate" );
    public final Button cancelButton = new Button( By.id( "ssmc-hardware-locate-cancel" ), "Cancel" );

    // Others
    public final Text systemLabel = new Text( By.jQuery( "label[data-localize='application.system']" ) );
    public final Text systemText = new Text( By.id( "hardware-locate-systemName" ) );
    /**
     * This label's key comes from the drive cages namespace, although the dialog is for disks.
     */
    public final Text driveEnclosureLabel = new Text( By
            .jQuery( "label[data-localize='hardware.drive_cages.action.locate.driveenclosure']" ) );
    public final Text driveEnclosureText = new Text( By.id( "hardware-locate-enclosureName" ) );
    public final Text magazineLabel = new Text( By
            .jQuery( "label[data-localize='hardware.disks.show.identification.magazineName']" ) );
    public final Text magazineText = new Text( By.id( "hardware-locate-magazineName" ) );
    public final Text durationLabel = new Text( By
            .jQuery( "label[data-localize='hardware.common.action.locate.duration.label']" ) );
    public final TextField durationTextField = new TextField( By.id( "hardware-locate-duration" ) );
    public final Text durationUnitsText = new Text( By
            .cssSelector( "label[data-localize='hardware.common.action.locate.duration.units']" ) );

}
