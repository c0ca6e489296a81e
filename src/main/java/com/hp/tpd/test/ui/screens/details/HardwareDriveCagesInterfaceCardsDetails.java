/*
 * Locates the drive cage interface cards details view: a table plus two group panels told apart by
 * position under cardDetailsPanel.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.FieldSet;
import com.hp.tpd.test.ui.elements.Table;

public enum HardwareDriveCagesInterfaceCardsDetails {
    INSTANCE;
    
    public final Table interfaceCardsTable = new Table("return Ext.ComponentQuery.query('drivecages-interfaceCarddetailspane gridview')[0].id", "return Ext.ComponentQuery.query('drivecages-interfaceCarddetailspane headercontainer')[0].id" );
    public final FieldSet identificationFieldSet = new FieldSet("return Ext.ComponentQuery.query('cardDetailsPanel yoda-grouppanel')[0].id");
    /**
     * Index 1 holds only while port details follows identification in the rendered order.
     */
    public final FieldSet portDetailsFieldSet = new FieldSet("return Ext.ComponentQuery.query('cardDetailsPanel yoda-grouppanel')[1].id");
}
