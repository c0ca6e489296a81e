/*
 * Holds the master-list controls of the storage containers page: the create button, the containers
 * table and a system filter menu.
 */
package com.hp.tpd.test.uipiano.screens.vmware.storagecontainers.details;

import com.hp.piano.test.ui.elements.Button;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FilterSelectorMenu;
import com.hp.piano.test.ui.elements.Table;

public enum StorageContainersView
{
    INSTANCE;

    public final Button createButton = new Button(
            By.jQuery( ".hp-master-add > a" ), "Create Storage Container" );

    /**
     * This points at the bare table id. StorageContainersResource.table points at the same id with
     * a "_wrapper" suffix.
     */
    public final Table table = new Table(
            By.id( "ssmc-storage-containers-master-table" ) );

    /**
     * The filter is scoped to the storage containers page root, so a system filter elsewhere will
     * not match.
     */
    public final FilterSelectorMenu systemFilterSelectorMenu =
            new FilterSelectorMenu( By.jQuery(
                    "#ssmc-storage-containers-page .hp-filters .ssmc-system-filter" ) );
}
