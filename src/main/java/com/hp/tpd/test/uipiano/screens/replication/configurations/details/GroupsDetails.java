/*
 * Holds the element wrappers that a test reads on the groups details view of a replication
 * configuration, all on one enum constant. Each field is built once, when the enum is first used.
 */
package com.hp.tpd.test.uipiano.screens.replication.configurations.details;

import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.TopologyGraph;

import org.openqa.selenium.By;

public enum GroupsDetails {
	
	INSTANCE;

	public final Table table = new Table(By.id("ssmc-rc-configs-general-groups-table"));
	public final TopologyGraph topologyGraph = new TopologyGraph(By.id("graphContainer"));
	/**
	 * Shares its container id with generalFieldSet, and the second argument alone tells the two
	 * apart.
	 */
	public final FieldSet groupsFieldSet = new FieldSet(By.id("ssmc-rc-configs-show-groups"), "Groups");
	public final FieldSet generalFieldSet = new FieldSet(By.id("ssmc-rc-configs-show-groups"), "General");
	public final Table modeTable = new Table(By.id("ssmc-rc-configs-general-mode-table_wrapper"));
	/**
	 * Uses the same id as table plus a "_wrapper" suffix, so it locates the element around the
	 * groups table.
	 */
	public final Table stateTable = new Table(By.id("ssmc-rc-configs-general-groups-table_wrapper"));
	
}
