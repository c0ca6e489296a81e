/*
 * Locates the internal drives details view, a field set and a table, each through a JavaScript
 * snippet that returns an Ext JS component id.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.FieldSet;
import com.hp.tpd.test.ui.elements.Table;

public enum HardwareContollerNodesInternalDrivesDetails {
    INSTANCE;

    public final FieldSet identificationFieldSet = new FieldSet("return Ext.ComponentQuery.query('internaldrivesdetails yoda-grouppanel fieldset')[0].id");
    /**
     * If a query matches nothing, [0] yields undefined and reading .id throws in the browser.
     */
    public final Table internaldrivesTable = new Table("return Ext.ComponentQuery.query('internaldrivesdetails yoda-supertable')[0].id",
            "return Ext.ComponentQuery.query('internaldrivesdetails headercontainer')[0].id");
}
