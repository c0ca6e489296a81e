/*
 * Locates the FC port details' four field sets by position among matches under portsfcdetails.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.FieldSet;

public enum HardwarePortsFcDetails {
	INSTANCE;

	/**
	 * Indices 0 to 3 follow document order: identification, settings, virtual port, SFP details.
	 */
	public final FieldSet fcIdentificationFieldSet = new FieldSet("return Ext.ComponentQuery.query('portsfcdetails yoda-grouppanel fieldset')[0].id");
	public final FieldSet fcSettingsFieldSet = new FieldSet("return Ext.ComponentQuery.query('portsfcdetails yoda-grouppanel fieldset')[1].id");
	public final FieldSet virtualPortFieldSet = new FieldSet("return Ext.ComponentQuery.query('portsfcdetails yoda-grouppanel fieldset')[2].id");
	public final FieldSet sfpDetailsFieldSet = new FieldSet("return Ext.ComponentQuery.query('portsfcdetails yoda-grouppanel fieldset')[3].id");
}
