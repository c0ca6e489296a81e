/*
 * Locates the adapter cards details view, a field set and a table, each through a JavaScript
 * snippet returning an Ext JS component id.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.FieldSet;
import com.hp.tpd.test.ui.elements.Table;

public enum HardwareControllerNodesAdapterCardsDetails {
    INSTANCE;

    /**
     * The identification selector uses its own xtype, so index 0 does not collide with the table's
     * matches.
     */
    public final FieldSet identificationFieldSet = new FieldSet("return Ext.ComponentQuery.query('adaptercardsdetailsidentification yoda-grouppanel fieldset')[0].id");
    public final Table adapterCardsTable = new Table("return Ext.ComponentQuery.query('adaptercardsdetails yoda-supertable')[0].id",
            "return Ext.ComponentQuery.query('adaptercardsdetails headercontainer')[0].id");
}
