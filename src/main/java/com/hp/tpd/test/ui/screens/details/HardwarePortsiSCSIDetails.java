/*
 * Locates the iSCSI port details' four field sets by position among group panel fieldsets.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.FieldSet;

public enum HardwarePortsiSCSIDetails {
	INSTANCE;

	/**
	 * Indices 0 to 3 follow document order: IP identification, IP settings, iSNS settings, virtual
	 * port.
	 */
	public final FieldSet ipIdentificationFieldSet = new FieldSet("return Ext.ComponentQuery.query('portsiscsidetailspane yoda-grouppanel fieldset')[0].id");
	public final FieldSet ipSettingsFieldSet = new FieldSet("return Ext.ComponentQuery.query('portsiscsidetailspane yoda-grouppanel fieldset')[1].id");
	public final FieldSet isnsSettingsFieldSet = new FieldSet("return Ext.ComponentQuery.query('portsiscsidetailspane yoda-grouppanel fieldset')[2].id");
	public final FieldSet virtualPortFieldSet = new FieldSet("return Ext.ComponentQuery.query('portsiscsidetailspane yoda-grouppanel fieldset')[3].id");
}
