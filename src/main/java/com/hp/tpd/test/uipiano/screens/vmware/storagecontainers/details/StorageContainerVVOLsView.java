/*
 * Holds the controls of a storage container's VVOLs tab: a results table, a filter reset link,
 * four filter menus and a search field. All but the search field are scoped under .hp-show-view.
 */
package com.hp.tpd.test.uipiano.screens.vmware.storagecontainers.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FilterSelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.piano.test.ui.elements.TextLink;

public enum StorageContainerVVOLsView
{
    INSTANCE;

    /**
     * This selector, along with the reset link and the status and remote-copy filters, matches
     * StorageContainerVirtualMachinesView exactly, so these handles do not tell the two tabs apart
     * by locator.
     */
    public final Table vVolsTable = new Table(
            By.cssSelector( ".hp-show-view .dataTables_scrollBody .hp-index-table" ) );

    public final TextLink resetLink = new TextLink(
            By.cssSelector( ".hp-show-view .hp-filter-reset" ) );

    /**
     * Each filter menu is picked out by the value of its data-filter-property attribute. For
     * example, "type" selects the type filter.
     */
    public final FilterSelectorMenu statusFilterSelectorMenu = new FilterSelectorMenu(
            By.cssSelector( ".hp-show-view div[data-filter-property='status']" ) );

    public final FilterSelectorMenu typeFilterSelectorMenu = new FilterSelectorMenu(
            By.cssSelector( ".hp-show-view div[data-filter-property='type']" ) );

    public final FilterSelectorMenu provisioningFilterSelectorMenu = new FilterSelectorMenu(
            By.cssSelector( ".hp-show-view div[data-filter-property='provisioning']" ) );

    public final FilterSelectorMenu rcStatusFilterSelectorMenu = new FilterSelectorMenu(
            By.cssSelector( ".hp-show-view div[data-filter-property='remoteCopyStatus']" ) );

    /**
     * This field is located by class name alone, without the .hp-show-view scope the other fields
     * use.
     */
    public final TextField searchTextField = new TextField(
            By.className( "ssmc-vmware-search-input" ) );
}
