/*
 * Locates the batteries details view, two field sets and a table, each through a JavaScript
 * snippet that returns an Ext JS component id.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.FieldSet;
import com.hp.tpd.test.ui.elements.Table;

public enum HardwareControllerNodesBatteriesDetails {
    INSTANCE;

    public final FieldSet identificationFieldSet = new FieldSet("return Ext.ComponentQuery.query('batteriesdetailsidentification yoda-grouppanel fieldset')[0].id");
    /**
     * Battery life uses a different xtype from identification, so both can safely take index 0.
     */
    public final FieldSet batteryLifeFieldSet = new FieldSet("return Ext.ComponentQuery.query('batteriesdetailslife yoda-grouppanel fieldset')[0].id");
    public final Table batteriesTable = new Table("return Ext.ComponentQuery.query('batteriesdetails yoda-supertable')[0].id",
            "return Ext.ComponentQuery.query('batteriesdetails headercontainer')[0].id");
}
