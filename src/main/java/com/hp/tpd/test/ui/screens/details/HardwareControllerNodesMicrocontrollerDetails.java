/*
 * Locates the microcontrollers details table by its first supertable and header container ids.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.Table;

public enum HardwareControllerNodesMicrocontrollerDetails {
    INSTANCE;

    public final Table microcontrollersTable = new Table("return Ext.ComponentQuery.query('microcontrollersdetails yoda-supertable')[0].id",
            "return Ext.ComponentQuery.query('microcontrollersdetails headercontainer')[0].id");
}
