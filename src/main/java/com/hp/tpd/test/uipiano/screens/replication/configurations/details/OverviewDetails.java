/*
 * Collects the element wrappers for a replication configuration's overview on a single enum
 * instance: two field sets, a groups heading, two tables, a performance chart with its legend, and
 * a topology graph.
 */
package com.hp.tpd.test.uipiano.screens.replication.configurations.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.DashboardChart;
import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;
import com.hp.piano.test.ui.elements.TopologyGraph;

public enum OverviewDetails {
    
    INSTANCE;
     
    /**
     * This field set and remoteCopyLinksFieldSet point at the same container and differ only in
     * the second argument.
     */
    public final FieldSet generalFieldSet = new FieldSet(By.id("ssmc-rc-configs-show-overview"), "General");
    public final FieldSet remoteCopyLinksFieldSet = new FieldSet(By.id("ssmc-rc-configs-show-overview"), "Remote Copy Links");
    /**
     * Uses this library's By, whose jQuery selector finds the heading by its localisation
     * attribute rather than by its visible text.
     */
    public final Text groupsLabel = new Text(By.jQuery("h2[data-localize='remote-copy.rc-configs.show.groups.label']")); 
    public final Table groupsTable = new Table(By.id("ssmc-rc-configs-general-mode-table"));
    public final Table systemsTable = new Table(By.id("ssmc-rc-configs-general-table"));
    /**
     * The first locator is the chart and the second is its legend.
     */
    public final DashboardChart remoteCopyLinksChart = new DashboardChart(By.id("ssmc-rc-configs-general-performanceGraph"), By.id("RCPerformance-graph-legend")); 
    public final TopologyGraph topologyGraph = new TopologyGraph(By.id("graphContainer"));    
}
