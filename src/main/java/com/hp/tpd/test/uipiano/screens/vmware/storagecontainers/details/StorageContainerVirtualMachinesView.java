/*
 * Holds the controls of a storage container's virtual machines tab: a results table, a filter
 * reset link, three filter menus and a search field. The layout mirrors StorageContainerVVOLsView.
 */
package com.hp.tpd.test.uipiano.screens.vmware.storagecontainers.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FilterSelectorMenu;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.TextField;
import com.hp.piano.test.ui.elements.TextLink;

public enum StorageContainerVirtualMachinesView
{
    INSTANCE;

    public final Table virtualMachinesTable = new Table(
            By.cssSelector( ".hp-show-view .dataTables_scrollBody .hp-index-table" ) );

    public final TextLink resetLink = new TextLink(
            By.cssSelector( ".hp-show-view .hp-filter-reset" ) );

    public final FilterSelectorMenu statusFilterSelectorMenu = new FilterSelectorMenu(
            By.cssSelector( ".hp-show-view div[data-filter-property='status']" ) );

    /**
     * The VM state filter is matched on the data-filter-property value vmState. The other
     * VVOLs-tab filters are left out.
     */
    public final FilterSelectorMenu stateFilterSelectorMenu = new FilterSelectorMenu(
            By.cssSelector( ".hp-show-view div[data-filter-property='vmState']" ) );

    public final FilterSelectorMenu rcStatusFilterSelectorMenu = new FilterSelectorMenu(
            By.cssSelector( ".hp-show-view div[data-filter-property='remoteCopyStatus']" ) );

    /**
     * As in the VVOLs view, this is found by class name alone and is not scoped under
     * .hp-show-view.
     */
    public final TextField searchTextField = new TextField(
            By.className( "ssmc-vmware-search-input" ) );
}
