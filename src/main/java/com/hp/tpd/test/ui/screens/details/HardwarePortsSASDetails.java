/*
 * Locates the SAS port details' identification and settings field sets, by positions 0 and 1.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.FieldSet;

public enum HardwarePortsSASDetails {
	INSTANCE;

	public final FieldSet sasIdentificationFieldSet = new FieldSet("return Ext.ComponentQuery.query('portssasdetailspane yoda-grouppanel fieldset')[0].id");
	public final FieldSet sasSettingsFieldSet = new FieldSet("return Ext.ComponentQuery.query('portssasdetailspane yoda-grouppanel fieldset')[1].id");
}
