/*
 * Locates the drive enclosure Edit dialog through a shared INSTANCE: read-only name, system and
 * rack position labels, a rack position hint, and one editable rack position field.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.driveenclosures.dialogs;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.tpd.test.uipiano.screens.BaseDialog;

public class EditDialog extends BaseDialog {
    public static final EditDialog INSTANCE = new EditDialog();

    /**
     * Passes BaseDialog the container class and a header whose h1 text contains Edit. The field
     * initializers below run only after this super call returns, so BaseDialog's constructor
     * cannot see them.
     */
    public EditDialog() {
        super( By.className( "hp-details-add-section" ), By.jQuery( ".hp-details-header h1:contains(Edit)" ) );
    }

    public final Text nameLabel = new Text( By.jQuery( "label[data-localize='application.name']" ) );
    public final Text systemLabel = new Text( By.jQuery( "label[data-localize='application.system']" ) );
    public final Text rackPositionLabel = new Text( By.jQuery( "label[data-localize='hardware.drive_cages.general.rackPosition']" ) );
    public final Text rackPositionTooltipText = new Text( By
            .jQuery( "label[id='ssmc-hw-drive-cages-edit-dialog-location-hint']" ) );
    public final TextField rackPositionTextField = new TextField( By.id( "ssmc-hw-drive-cages-edit-dialog-location" ) );
}
