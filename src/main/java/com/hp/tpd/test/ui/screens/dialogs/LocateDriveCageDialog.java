/*
 * Page object for the drive enclosure dialog in locate mode, shared through a single static
 * instance built on DefaultDriveCageDialog with the title "Locate Drive Enclosure". It adds the
 * Start and Cancel buttons, picked by position in 'hw-locatecage'.
 */
package com.hp.tpd.test.ui.screens.dialogs;

import com.hp.tpd.test.ui.elements.Button;

public class LocateDriveCageDialog extends DefaultDriveCageDialog
{

    private LocateDriveCageDialog()
    {
        super("Locate Drive Enclosure");
    }

    public final Button locateStartDriveCageButton = new Button("return Ext.ComponentQuery.query('hw-locatecage button')[1].id", "Start");
    public final Button locateCancelDriveCageButton = new Button("return Ext.ComponentQuery.query('hw-locatecage button')[2].id", "Cancel");
    /**
     * Declared after the instance fields, but the constructor still initializes those fields
     * before INSTANCE is assigned.
     */
    public static final LocateDriveCageDialog INSTANCE = new LocateDriveCageDialog();

}
