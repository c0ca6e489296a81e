/*
 * Locates the drive cage SFPs table by its first grid view and header container.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.Table;

public enum HardwareDriveCagesSfpDetails {
    INSTANCE;
    
    public final Table sfpsTable = new Table("return Ext.ComponentQuery.query('drivecages-sfpdetailspane gridview')[0].id", "return Ext.ComponentQuery.query('drivecages-sfpdetailspane headercontainer' )[0].id" );
}
