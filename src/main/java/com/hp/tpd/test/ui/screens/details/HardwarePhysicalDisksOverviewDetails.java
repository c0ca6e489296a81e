/*
 * Locates the physical disk overview's field sets, each by its own xtype at index 0.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.FieldSet;

public enum HardwarePhysicalDisksOverviewDetails {
	INSTANCE;

	public final FieldSet identificationFieldSet = new FieldSet("return Ext.ComponentQuery.query('physicaldisks-identification')[0].id");
	/**
	 * Only health descends to a nested fieldset; the others target the component itself.
	 */
	public final FieldSet healthFieldSet = new FieldSet("return Ext.ComponentQuery.query('physicaldisks-health fieldset')[0].id");
	public final FieldSet connectivityFieldSet = new FieldSet("return Ext.ComponentQuery.query('physicaldisks-connectivity')[0].id");
	public final FieldSet diskCapacityFieldSet = new FieldSet("return Ext.ComponentQuery.query('physicaldisks-diskcapacity')[0].id");
	public final FieldSet inventoryFieldSet = new FieldSet("return Ext.ComponentQuery.query('physicaldisks-inventory')[0].id");
}
