/*
 * Locates the power supplies details view, a field set and a table, each through a JavaScript
 * snippet returning an Ext JS component id.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.FieldSet;
import com.hp.tpd.test.ui.elements.Table;

public enum HardwareControllerNodesPowerSuppliesDetails {
    INSTANCE;

    /**
     * Identification has its own xtype, so index 0 is unambiguous.
     */
    public final FieldSet identificationFieldSet = new FieldSet("return Ext.ComponentQuery.query('powersuppliesdetailsidentification yoda-grouppanel fieldset')[0].id");
    public final Table powerSuppliesTable = new Table("return Ext.ComponentQuery.query('powersuppliesdetails yoda-supertable')[0].id",
            "return Ext.ComponentQuery.query('powersuppliesdetails headercontainer')[0].id");
}
