/*
 * Single-constant enum exposing the expandable volumes table of a selected peer motion, located by
 * its table id.
 */
package com.hp.tpd.test.uipiano.screens.federation.peermotions.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.ExpandableTable;

public enum PeerMotionsShowVolumesView {
	INSTANCE;

	// Volumes table.
	public final ExpandableTable volumesTable = new ExpandableTable(By.jQuery("#ssmc-peer-motions-volumes-table"));
}
