/*
 * Locates the zones view of a federation: two recommended zone tables found by id, and the
 * paragraph carrying the federation.common.noSources localisation key. It also locates eight
 * migration source tables picked by position under one panel.
 */
package com.hp.tpd.test.uipiano.screens.federation.federationconfigurations.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;

public enum FederationsRecommendedZoneView {

    INSTANCE;

    public final Table tableZone1 = new Table(By.jQuery("#federations-recommended-zones-table1"));
    public final Table tableZone2 = new Table(By.jQuery("#federations-recommended-zones-table2"));
    public final Text noMigrationZonesContent = new Text(By.jQuery("p[data-localize='federation.common.noSources']"));
    /**
     * jQuery :eq is zero-based over all tables under the panel in document order, so :eq(0) is the
     * first and :eq(2) the third. A table nested inside another also counts toward the index.
     */
    public final Table migrationZoneTable1 = new Table(By.jQuery("#ssmc-federations-show-zones-migration-source-panel table:eq(0)"));
    public final Table migrationZoneTable2 = new Table(By.jQuery("#ssmc-federations-show-zones-migration-source-panel table:eq(1)"));
    public final Table migrationZoneTable3 = new Table(By.jQuery("#ssmc-federations-show-zones-migration-source-panel table:eq(2)"));
    public final Table migrationZoneTable4 = new Table(By.jQuery("#ssmc-federations-show-zones-migration-source-panel table:eq(3)"));
    public final Table migrationZoneTable5 = new Table(By.jQuery("#ssmc-federations-show-zones-migration-source-panel table:eq(4)"));
    public final Table migrationZoneTable6 = new Table(By.jQuery("#ssmc-federations-show-zones-migration-source-panel table:eq(5)"));
    public final Table migrationZoneTable7 = new Table(By.jQuery("#ssmc-federations-show-zones-migration-source-panel table:eq(6)"));
    /**
     * Only eight positions are covered. A ninth migration source table has no field, and a
     * position past the last table matches nothing.
     */
    public final Table migrationZoneTable8 = new Table(By.jQuery("#ssmc-federations-show-zones-migration-source-panel table:eq(7)"));

}
