/*
 * Locates the RCIP port details' identification and settings field sets.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.FieldSet;

public enum HardwarePortsRCIPDetails {
	INSTANCE;

	public final FieldSet ipIdentificationFieldSet = new FieldSet("return Ext.ComponentQuery.query('portsrcipdetailspane yoda-grouppanel fieldset')[0].id");
	/**
	 * Counts over all fieldsets in the pane, not only those under yoda-grouppanel.
	 */
	public final FieldSet ipSettingsFieldSet = new FieldSet("return Ext.ComponentQuery.query('portsrcipdetailspane fieldset')[1].id");
}
