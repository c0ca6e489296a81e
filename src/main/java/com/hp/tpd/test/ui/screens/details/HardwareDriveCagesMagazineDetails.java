/*
 * Locates the drive cage magazines table by its first grid view and header container.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.Table;

public enum HardwareDriveCagesMagazineDetails {
    INSTANCE;
    
    public final Table magazinesTable = new Table("return Ext.ComponentQuery.query('drivecages-magazinedetailspane gridview')[0].id", "return Ext.ComponentQuery.query('drivecages-magazinedetailspane headercontainer')[0].id" );
}
