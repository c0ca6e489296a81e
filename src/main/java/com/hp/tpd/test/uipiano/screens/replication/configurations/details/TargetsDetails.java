/*
 * Exposes the targets table of a replication configuration's details through a single enum
 * instance.
 */
package com.hp.tpd.test.uipiano.screens.replication.configurations.details;

import com.hp.piano.test.ui.elements.Table;

import org.openqa.selenium.By;

public enum TargetsDetails {

	INSTANCE;
	public final Table table = new Table(By.id("ssmc-rc-configs-show-targets-table"));
}
