/*
 * Locates the iSCSI hosts details view: a hosts table and a sessions field set.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.FieldSet;
import com.hp.tpd.test.ui.elements.Table;

public enum HardwarePortsHostsiSCSIDetails {
	INSTANCE;

	public final Table hostsTable = new Table("return Ext.ComponentQuery.query('iscsihostsdetails yoda-supertable')[0].id",
			"return Ext.ComponentQuery.query('iscsihostsdetails headercontainer')[0].id");
	/**
	 * Fieldset [0] inside a group panel, distinct from the table's supertable match.
	 */
	public final FieldSet iscsiSessionsFieldSet = new FieldSet("return Ext.ComponentQuery.query('iscsihostsdetails yoda-grouppanel fieldset')[0].id");
}
