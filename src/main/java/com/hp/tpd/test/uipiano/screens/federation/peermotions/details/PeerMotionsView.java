/*
 * Single-constant enum for the peer-motions list: the table rooted at its _wrapper id, and an
 * expander link found by a page-wide id.
 */
package com.hp.tpd.test.uipiano.screens.federation.peermotions.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.TextLink;

public enum PeerMotionsView {
	INSTANCE;

	public final Table table = new Table(By.id("ssmc-peer-motions-super-table_wrapper"));
	public final TextLink expander = new TextLink(By.id("ssmc-super-expander-icon"));

}
