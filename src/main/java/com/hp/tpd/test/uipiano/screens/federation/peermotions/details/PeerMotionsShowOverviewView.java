/*
 * Single-constant enum holding id locators for the overview section of a selected peer motion: its
 * name, federation name, managed and state fields.
 */
package com.hp.tpd.test.uipiano.screens.federation.peermotions.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Text;

public enum PeerMotionsShowOverviewView {
	INSTANCE;

	// Overview elements.
	public final Text name = new Text(By.id("ssmc-peer-motions-overview-name"));

	public final Text fedName = new Text(By.id("ssmc-peer-motions-overview-federation-name"));

	public final Text managed = new Text(By.id("ssmc-peer-motions-overview-managed"));

	public final Text state = new Text(By.id("ssmc-peer-motions-overview-state"));

}
