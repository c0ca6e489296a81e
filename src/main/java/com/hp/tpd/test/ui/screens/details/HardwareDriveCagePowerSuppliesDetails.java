/*
 * Locates the drive cage power supplies details view: a table and an identification group panel.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.FieldSet;
import com.hp.tpd.test.ui.elements.Table;

public enum HardwareDriveCagePowerSuppliesDetails {
    INSTANCE;

    /**
     * The header locator matches a generic 'panel', not a headercontainer as in sibling views.
     */
    public final Table powerSuppliesTable = new Table("return Ext.ComponentQuery.query('drivecages-powerSupplydetailspane gridview')[0].id", "return Ext.ComponentQuery.query('drivecages-powerSupplydetailspane panel')[0].id");
    /**
     * Targets the group panel itself rather than a fieldset inside it.
     */
    public final FieldSet identificationFieldSet = new FieldSet("return Ext.ComponentQuery.query('psuDetailsPanel yoda-grouppanel')[0].id");
}
