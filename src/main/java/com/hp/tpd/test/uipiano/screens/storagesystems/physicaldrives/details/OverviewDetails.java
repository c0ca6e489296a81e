/*
 * Holds the locators for the physical drive details Overview pane in a one-constant enum. It has
 * four field sets that share the overview container id and differ only by their second argument,
 * plus the drive capacity title and donut grid.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.physicaldrives.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.DonutGridWithLegends;
import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.Text;

public enum OverviewDetails {
    INSTANCE;

    // FieldSets
    public final FieldSet generalFieldSet = new FieldSet( By.id( "ssmc-hw-disks-show-overview" ), "General" );
    public final FieldSet healthFieldSet = new FieldSet( By.id( "ssmc-hw-disks-show-overview" ), "Health" );
    public final FieldSet connectivityFieldSet = new FieldSet( By.id( "ssmc-hw-disks-show-overview" ), "Connectivity" );

    // Drive Capacity Donut
    public final Text driveCapacityTitle = new Text( By
            .cssSelector( "h2[data-localize='hardware.disks.show.diskcapacity.label']" ) );
    /**
     * Selects the descendants of the grid panels inside the overview container and narrows them to
     * the last match.
     */
    public final DonutGridWithLegends driveCapacityGrid = new DonutGridWithLegends( By
            .jQuery( "#ssmc-hw-disks-show-overview .hp-grid-panel :last()" ) );

    // Inventory
    public final FieldSet inventoryFieldSet = new FieldSet( By.id( "ssmc-hw-disks-show-overview" ), "Inventory" );

}
