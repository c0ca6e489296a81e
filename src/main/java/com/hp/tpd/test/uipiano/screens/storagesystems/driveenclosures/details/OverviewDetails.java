/*
 * Holds the locators for the drive enclosure details Overview pane in a one-constant enum, so they
 * are built once when the enum initializes and then shared. The four field sets share one overview
 * container id and differ only by their second argument.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.driveenclosures.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.UtilizationAllocationLegend;

public enum OverviewDetails {
    INSTANCE;

    // Field Sets
    public final FieldSet generalFieldSet = new FieldSet( By.id( "ssmc-hw-drive-cages-show-overview" ), "General" );
    public final FieldSet healthFieldSet = new FieldSet( By.id( "ssmc-hw-drive-cages-show-overview" ), "Health" );
    public final FieldSet connectivityFieldSet = new FieldSet( By.id( "ssmc-hw-drive-cages-show-overview" ), "Connectivity" );
    public final FieldSet resourcesFieldSet = new FieldSet( By.id( "ssmc-hw-drive-cages-show-overview" ), "Resources" );

    // Resources legends
    public final UtilizationAllocationLegend loopALegend = new UtilizationAllocationLegend( org.openqa.selenium.By
            .id( "ssmc-hw-drive-cages-resource-throughput-loopA0-legend" ) );
    /**
     * Like loopALegend above, this takes a Selenium By, written out in full because the imported
     * By is the piano locator type.
     */
    public final UtilizationAllocationLegend loopBLegend = new UtilizationAllocationLegend( org.openqa.selenium.By
            .id( "ssmc-hw-drive-cages-resource-throughput-loopB0-legend" ) );      

}
