/*
 * Locates the license overview details: key and description panels, a title text, and the license
 * summary table.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.FieldSet;
import com.hp.tpd.test.ui.elements.Table;
import com.hp.tpd.test.ui.elements.Text;

public enum HardwareLicensesOverviewDetails {
	INSTANCE;

	/**
	 * Indexes licenseDetailsPanel matches directly; [0] is the key panel.
	 */
	public final FieldSet licenseKeyFieldSet = new FieldSet("return Ext.ComponentQuery.query('licenseDetailsPanel')[0].id");
	public final Text licenseTitle = new Text("STUBBED");
	public final Table licenseTable = new Table("return Ext.ComponentQuery.query('licenses-summarydetailspane gridview')[0].id",
			"return Ext.ComponentQuery.query('licenses-summarydetailspane headercontainer')[0].id");
	/**
	 * Takes the third licenseDetailsPanel match, [2], skipping [1].
	 */
	public final FieldSet descriptionFieldSet = new FieldSet("return Ext.ComponentQuery.query('licenseDetailsPanel')[2].id");
}
