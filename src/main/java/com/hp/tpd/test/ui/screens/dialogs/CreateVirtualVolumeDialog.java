/*
 * Singleton page model of the Create Virtual Volume dialog, adding a Create button.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.ui.elements.Button;

public class CreateVirtualVolumeDialog extends DefaultVirtualVolumeDialog {

    public static final CreateVirtualVolumeDialog INSTANCE = new CreateVirtualVolumeDialog();

    /**
     * Second button (index 1) in the create/edit volume dialog, so it depends on button order.
     */
    public final Button createVirtualVolumeButton = new Button(
            "return Ext.ComponentQuery.query('prov-createeditvolumedialog button')[1].id", "Create");

    private CreateVirtualVolumeDialog() {
        super("Create Virtual Volume");
    }

}
