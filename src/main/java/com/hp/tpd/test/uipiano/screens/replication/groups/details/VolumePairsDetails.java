/*
 * Holds the locator for the volume pairs table in a group's details, as one enum instance.
 */
package com.hp.tpd.test.uipiano.screens.replication.groups.details;

import com.hp.piano.test.ui.elements.Table;

import org.openqa.selenium.By;

public enum  VolumePairsDetails {
	INSTANCE;
			
	public	final    Table    table          = new Table(By.id("ssmc-rc-groups-show-vvpairs-table"));

}
