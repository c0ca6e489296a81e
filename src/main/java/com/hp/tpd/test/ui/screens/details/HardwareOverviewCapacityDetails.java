/*
 * Locates the current and historical capacity titles among header components in the capacity
 * panel.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.Text;

public enum HardwareOverviewCapacityDetails {
	INSTANCE;

	/**
	 * Header [1]; match [0] is not mapped here.
	 */
	public final Text currentCapacityTitleText = new Text(
			"return Ext.ComponentQuery.query('hdwr-overview-capacity-config-panel imc-underlinePanel header')[1].id");
	public final Text historicalCapacityTitleText = new Text(
			"return Ext.ComponentQuery.query('hdwr-overview-capacity-config-panel imc-underlinePanel header')[2].id");
}
