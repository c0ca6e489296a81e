/*
 * Holds the controller-node overview section as an enum singleton. Four fieldsets share one
 * overview container and differ only by title, while the three usage legends each have their own
 * id.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.controllernodes.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.UtilizationAllocationLegend;

public enum OverviewDetails {
    INSTANCE;

    /**
     * A new fieldset here means reusing this container id with the new section's exact title, as
     * the CPU fieldset does.
     */
    public final FieldSet generalFieldSet = new FieldSet(By.id("ssmc-hw-controller-nodes-show-overview"), "General");

    public final FieldSet healthFieldSet = new FieldSet(By.id("ssmc-hw-controller-nodes-show-overview"), "Health");

    public final FieldSet physicalMemoryFieldSet = new FieldSet(By.id("ssmc-hw-controller-nodes-show-overview"), "Physical Memory");

    public final UtilizationAllocationLegend dataCacheLegend = new UtilizationAllocationLegend(By.id("ssmc-hw-controller-nodes-datacache-legend"));

    public final UtilizationAllocationLegend controlMemoryLegend = new UtilizationAllocationLegend(By.id("ssmc-hw-controller-nodes-controlmemory-legend"));

    public final FieldSet cpuFieldSet = new FieldSet(By.id("ssmc-hw-controller-nodes-show-overview"), "CPU");

    public final UtilizationAllocationLegend cpuUsageLegend = new UtilizationAllocationLegend(By.id("ssmc-hw-controller-nodes-cpu-legend"));
}
