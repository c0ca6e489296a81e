/*
 * Singleton holding only a private expected-title constant, with no elements or methods.
 */
package com.hp.tpd.test.ui.screens.panes;

/**
 * Capacity History Chiclet.
 *
 */
public enum DELETEDashboardOverviewCapacityHistoricalUsagePane {
	INSTANCE;
	
	// Preliminaries
	private final String expectedTitle = "Historical Usage";
}
