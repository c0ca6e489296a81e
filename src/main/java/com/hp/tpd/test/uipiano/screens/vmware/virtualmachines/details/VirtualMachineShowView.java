/*
 * Locates the header of a virtual machine's details view as a single enum instance. It covers the
 * status icon, title, view selector, map link and actions menu.
 */
package com.hp.tpd.test.uipiano.screens.vmware.virtualmachines.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Icon;
import com.hp.piano.test.ui.elements.Menu;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TextLink;

public enum VirtualMachineShowView {

	INSTANCE;

	public final Icon detailsStatusIcon = new Icon(By.id("ssmc-virtual-machines-details-status"));
	public final Text detailsText = new Text(By.id("ssmc-virtual-machines-details-title"));
	/**
	 * This is the same element as VirtualMachinesResource.detailsViewMenu, found here through a
	 * jQuery id selector instead of By.id.
	 */
	public final SelectorMenu detailsViewMenu = new SelectorMenu(By.jQuery("#ssmc-virtual-machines-panel-selector"));
	public final TextLink mapLink = new TextLink(By.jQuery(".hp-details-header .hp-related-control.hp-anchor-uri"));
    public final Menu actionsMenu = new Menu(By.id("ssmc-virtual-machines-actions"));

}
