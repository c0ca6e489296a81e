/*
 * Singleton of four donut-grid handles for a system's compaction view, each taken by a zero-based
 * jQuery :eq index over descendants of .hp-grid-panel elements in the compaction container, so
 * element order on the page fixes which handle maps to which chart.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.DonutGridWithLegends;

public enum CompactionDetails {
   INSTANCE;

   public final DonutGridWithLegends capacityEfficiencyGrid = new DonutGridWithLegends(By
      .jQuery("#ssmc-hw-systems-show-compaction .hp-grid-panel :eq(0)"));

   public final DonutGridWithLegends deduplicationGrid = new DonutGridWithLegends(By.jQuery("#ssmc-hw-systems-show-compaction .hp-grid-panel :eq(1)"));

   public final DonutGridWithLegends snapshotEfficiencyGrid = new DonutGridWithLegends(By.jQuery("#ssmc-hw-systems-show-compaction .hp-grid-panel :eq(2)"));

   public final DonutGridWithLegends thinReclamationGrid = new DonutGridWithLegends(By.jQuery("#ssmc-hw-systems-show-compaction .hp-grid-panel :eq(3)"));
}
