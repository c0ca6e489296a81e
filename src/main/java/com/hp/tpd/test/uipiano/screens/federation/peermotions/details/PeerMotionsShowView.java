/*
 * Single-constant enum with locators for the peer-motion details header: a status icon found by
 * id, and a panel selector and an actions menu, both scoped under #ssmc-peer-motions-show.
 */
package com.hp.tpd.test.uipiano.screens.federation.peermotions.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Icon;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.SelectorMenu;

public enum PeerMotionsShowView {
	INSTANCE;

	public final Icon detailsStatusIcon = new Icon(By.jQuery("#ssmc-peer-motions-details-status"));

	public final SelectorMenu detailsViewMenu = new SelectorMenu(By.jQuery("#ssmc-peer-motions-show .hp-panel-selector"));

	/**
	 * Menu containing action buttons within a details view.
	 */
	public final Menu actionsMenu = new Menu(By.jQuery("#ssmc-peer-motions-show .hp-details-actions"));
	
}
