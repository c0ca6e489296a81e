/*
 * Locates the system fans details view, a field set and a table, each through a JavaScript snippet
 * returning an Ext JS component id.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.FieldSet;
import com.hp.tpd.test.ui.elements.Table;

public enum HardwareControllerNodesSystemFansDetails {
    INSTANCE;

    /**
     * Identification has its own xtype, so index 0 is unambiguous.
     */
    public final FieldSet identificationFieldSet = new FieldSet("return Ext.ComponentQuery.query('systemfansdetailsidentification yoda-grouppanel fieldset')[0].id");
    public final Table systemFansTable = new Table("return Ext.ComponentQuery.query('systemfansdetails yoda-supertable')[0].id",
            "return Ext.ComponentQuery.query('systemfansdetails headercontainer')[0].id");
}
