/*
 * Gives the four overview field sets of a storage container. All four share one container selector
 * and differ only in the title string passed to FieldSet.
 */
package com.hp.tpd.test.uipiano.screens.vmware.storagecontainers.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;

public enum StorageContainerOverviewView
{
    INSTANCE;

    /**
     * If the overview container id changes, all four locators must change together.
     */
    public final FieldSet generalFieldSet = new FieldSet(
            By.jQuery( "#ssmc-storage-containers-show-overview" ), "General" );

    public final FieldSet healthFieldSet = new FieldSet(
            By.jQuery( "#ssmc-storage-containers-show-overview" ), "Health" );

    public final FieldSet membersFieldSet = new FieldSet(
            By.jQuery( "#ssmc-storage-containers-show-overview" ), "Storage Container Members" );

    public final FieldSet capacityFieldSet = new FieldSet(
            By.jQuery( "#ssmc-storage-containers-show-overview" ), "Capacity Efficiency" );
}
