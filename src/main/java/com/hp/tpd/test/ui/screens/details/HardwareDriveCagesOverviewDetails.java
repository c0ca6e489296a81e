/*
 * Locates the drive cage overview: four field sets, each by its own xtype at index 0, and two
 * connectivity tables.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.FieldSet;
import com.hp.tpd.test.ui.elements.Table;

public enum HardwareDriveCagesOverviewDetails {
	INSTANCE;

	public final FieldSet identificationFieldSet = new FieldSet("return Ext.ComponentQuery.query('drivecage-identification fieldset')[0].id");
	public final FieldSet healthFieldSet = new FieldSet("return Ext.ComponentQuery.query('drivecage-health fieldset')[0].id");
	public final FieldSet generalFieldSet = new FieldSet("return Ext.ComponentQuery.query('drivecage-general fieldset')[0].id");
	public final FieldSet connectivityFieldSet = new FieldSet("return Ext.ComponentQuery.query('drivecage-connectivity fieldset')[0].id");

	/**
	 * Loop A and loop B differ only in grid view index, [0] versus [1], inside
	 * drivecage-connectivity.
	 */
	public final Table loopAConnectivityTable = new Table("return Ext.ComponentQuery.query('drivecage-connectivity gridview')[0].id",
			"return Ext.ComponentQuery.query('drivecage-connectivity headercontainer')[0].id");
	/**
	 * Reuses header container [0], so both loops are read against the same header columns.
	 */
	public final Table loopBConnectivityTable = new Table("return Ext.ComponentQuery.query('drivecage-connectivity gridview')[1].id",
			"return Ext.ComponentQuery.query('drivecage-connectivity headercontainer')[0].id");
}
