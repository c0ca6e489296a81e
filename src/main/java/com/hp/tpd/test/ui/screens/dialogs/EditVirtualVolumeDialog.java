/*
 * Page object for the virtual volume dialog in edit mode, shared through a single static instance.
 * It adds only the "Edit" button to the elements defined in DefaultVirtualVolumeDialog.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.ui.elements.Button;

public class EditVirtualVolumeDialog extends DefaultVirtualVolumeDialog
{
    /**
     * Created at class load; the private constructor keeps it the only instance.
     */
    public static final EditVirtualVolumeDialog INSTANCE = new EditVirtualVolumeDialog();
    // -----------------------------------------------------------------------------------------------------------------------------
    // Bottom section
    // -----------------------------------------------------------------------------------------------------------------------------
    public final Button editVirtualVolumeButton = new Button("return Ext.ComponentQuery.query('prov-createeditvolumedialog button')[1].id",
            "Edit");

    /**
     * Passes "Edit Virtual Volume" up to the base dialog constructor.
     */
    private EditVirtualVolumeDialog()
    {
        super("Edit Virtual Volume");
    }    
}
