/*
 * Locates the FC hosts table by its first supertable and header container.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.Table;

public enum HardwarePortsHostsFCDetails {
	INSTANCE;

	public final Table hostsTable = new Table("return Ext.ComponentQuery.query('hostsdetails yoda-supertable')[0].id",
			"return Ext.ComponentQuery.query('hostsdetails headercontainer')[0].id");
}
