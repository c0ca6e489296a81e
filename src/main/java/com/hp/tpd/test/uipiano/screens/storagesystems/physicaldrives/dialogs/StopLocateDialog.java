/*
 * Locates the physical drive Stop Locate confirmation dialog through a shared INSTANCE. Every
 * locator matches those of the drive enclosure Stop Locate dialog, so both classes find the same
 * page elements.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.physicaldrives.dialogs;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class StopLocateDialog extends BaseDialog {
    public final static StopLocateDialog INSTANCE = new StopLocateDialog();

    /**
     * The container is found by its own id, not by the details class that the Locate dialog uses.
     */
    public StopLocateDialog() {
        super( By.id( "ssmc-hardware-stoplocate-dialog" ), By.jQuery( ".hp-details-header h1:contains(Stop Locate)" ) );
    }

    // Bottom buttons
    public final Button stopLocateButton = new Button( By.id( "ssmc-hardware-stoplocate-start" ), "Yes, stop locate" );
    public final Button cancelButton = new Button( By.id( "ssmc-hardware-stoplocate-cancel" ), "Cancel" );

    // Others
    public final Text descriptionMessage = new Text( By.id( "ssmc-hardware-stoplocate-description" ) );
    public final Text confirmationMessge = new Text( By
            .cssSelector( "label[data-localize='hardware.common.action.stoplocate.confirmation']" ) );

}
