/*
 * Locates the VVOLs table of a selected virtual machine, along with its filter menus and search
 * field, for UI tests.
 */
package com.hp.tpd.test.uipiano.screens.vmware.virtualmachines.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FilterSelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.piano.test.ui.elements.TextLink;

public enum VirtualMachineVVOLsView {

	INSTANCE;

	/**
	 * Each selector here is scoped under .hp-show-view, so only elements inside the details view
	 * match.
	 */
	public final Table vVolsTable = new Table(By.cssSelector(".hp-show-view .dataTables_scrollBody .hp-index-table"));
	public final TextLink resetLink = new TextLink(By.cssSelector(".hp-show-view .hp-filter-reset"));
	/**
	 * Each filter menu is found by its data-filter-property attribute. For example, the remote
	 * copy status menu uses remoteCopyStatus.
	 */
	public final FilterSelectorMenu statusFilterSelectorMenu = new FilterSelectorMenu(By.cssSelector(".hp-show-view div[data-filter-property='status']"));
	public final FilterSelectorMenu typeFilterSelectorMenu = new FilterSelectorMenu(By.cssSelector(".hp-show-view div[data-filter-property='type']"));
	public final FilterSelectorMenu provisioningFilterSelectorMenu = new FilterSelectorMenu(By.cssSelector(".hp-show-view div[data-filter-property='provisioning']"));
	public final FilterSelectorMenu rcStatusFilterSelectorMenu = new FilterSelectorMenu(By.cssSelector(".hp-show-view div[data-filter-property='remoteCopyStatus']"));
	/**
	 * Unlike the other fields, the search field is found by class name alone, without the
	 * .hp-show-view scope.
	 */
	public final TextField searchTextField = new TextField(By.className("ssmc-vmware-search-input"));

}
