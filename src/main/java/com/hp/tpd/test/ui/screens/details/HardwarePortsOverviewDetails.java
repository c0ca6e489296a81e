/*
 * Locates the port overview's four field sets by position under hdwrportsoverviewdetails.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.FieldSet;

public enum HardwarePortsOverviewDetails {
	INSTANCE;

	/**
	 * Indices 0 to 3 follow document order: identification, health, port mode, resources.
	 */
	public final FieldSet identificationFieldSet = new FieldSet("return Ext.ComponentQuery.query('hdwrportsoverviewdetails yoda-grouppanel fieldset')[0].id");
	public final FieldSet healthFieldSet = new FieldSet("return Ext.ComponentQuery.query('hdwrportsoverviewdetails yoda-grouppanel fieldset')[1].id");
	public final FieldSet portModeFieldSet = new FieldSet("return Ext.ComponentQuery.query('hdwrportsoverviewdetails yoda-grouppanel fieldset')[2].id");
	public final FieldSet resourcesFieldSet = new FieldSet("return Ext.ComponentQuery.query('hdwrportsoverviewdetails yoda-grouppanel fieldset')[3].id");
}
