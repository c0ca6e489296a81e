/*
 * Locates the drive enclosure Locate dialog through a shared INSTANCE. It exposes the Locate and
 * Cancel buttons, the system name, and a duration field with its label, units and prompt.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.driveenclosures.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class LocateDialog extends BaseDialog {
    public final static LocateDialog INSTANCE = new LocateDialog();

    /**
     * Uses the same container class as the Edit dialog, so the header text is what tells the two
     * apart. jQuery :contains matches a substring, so any header whose text includes Locate also
     * matches.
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
    public final Text durationLabel = new Text( By
            .jQuery( "label[data-localize='hardware.common.action.locate.duration.label']" ) );
    /**
     * This is the only input in the dialog; the labels around it are read-only Text elements.
     */
    public final TextField durationTextField = new TextField( By.id( "hardware-locate-duration" ) );
    public final Text durationUnitsText = new Text( By
            .cssSelector( "label[data-localize='hardware.common.action.locate.duration.units']" ) );
    public final Text durationToolTip = new Text( By.jQuery( "label[id='hardware-locate-duration-prompt']" ) );

}
