/*
 * Gives tests one shared instance holding a replication configuration's links table and link
 * graph, both located by element id.
 */
package com.hp.tpd.test.uipiano.screens.replication.configurations.details;

import com.hp.piano.test.ui.elements.GraphLink;
import com.hp.piano.test.ui.elements.Table;

import org.openqa.selenium.By;

public enum LinksDetails {
	
	INSTANCE;

	public final Table table = new Table(By.id("ssmc-rc-configs-links-table"));
	public final GraphLink graph = new GraphLink(By.id("graph-link-graphic"));
	
}
