/*
 * Groups the locators for the capacity tab of a virtual volume's details view into one enum
 * singleton. Each panel's localized title label is paired with the donut grid shown beneath it.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.DonutGridWithLegends;
import com.hp.piano.test.ui.elements.Text;

public enum CapacityDetails {
    INSTANCE;

    public final Text capacitySummaryLabel = new Text(By
            .cssSelector("label[data-localize='provisioning.virtual-volumes.capacity.capacitySummaryTitle']"));
    /**
     * Both grids in this enum use the same CSS selector, and nth-of-type(2) picks the panel
     * contents in the second grid column.
     */
    public final DonutGridWithLegends capacitySummaryGrid = new DonutGridWithLegends(By
            .cssSelector(".hp-grid-column:nth-of-type(2) .hp-grid-panel .hp-panel-contents"));

    public final Text capacityEfficiencyLabel = new Text(By
            .cssSelector("label[data-localize='provisioning.virtual-volumes.capacity.capacityEfficiencyTitle']"));
    public final DonutGridWithLegends capacityEfficiencyGrid = new DonutGridWithLegends(By
            .cssSelector(".hp-grid-column:nth-of-type(2) .hp-grid-panel .hp-panel-contents"));
}
