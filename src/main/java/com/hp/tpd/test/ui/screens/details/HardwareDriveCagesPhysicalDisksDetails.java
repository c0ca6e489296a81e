/*
 * Locates the drive cage physical disks details view: a table and an identification group panel.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.FieldSet;
import com.hp.tpd.test.ui.elements.Table;

public enum HardwareDriveCagesPhysicalDisksDetails {
    INSTANCE;
    
    public final Table physicalDisksTable = new Table("return Ext.ComponentQuery.query('drivecages-physicalDiskdetailspane gridview')[0].id", "return Ext.ComponentQuery.query('drivecages-physicalDiskdetailspane headercontainer')[0].id" );
    /**
     * Targets the group panel itself rather than a fieldset inside it.
     */
    public final FieldSet identificationFieldSet = new FieldSet("return Ext.ComponentQuery.query('diskDetailsPanel yoda-grouppanel')[0].id");
}
