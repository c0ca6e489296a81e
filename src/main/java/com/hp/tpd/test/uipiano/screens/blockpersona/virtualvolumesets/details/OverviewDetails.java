/*
 * Gathers the locators for a virtual volume set's overview panel into one enum singleton. All five
 * FieldSets share the container id ssmc-vv-sets-show-overview and differ only by the section title
 * passed beside it. The donut grid alone is found by a positional CSS path: the first cell of each
 * body row inside the second column of the second grid row. That path is not scoped under the
 * overview container id.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.DonutGrid;
import com.hp.piano.test.ui.elements.FieldSet;

public enum OverviewDetails {
   INSTANCE;

   public final FieldSet generalFieldSet = new FieldSet( //
         By.id("ssmc-vv-sets-show-overview"), "General");

   public final FieldSet healthFieldSet = new FieldSet( //
         By.id("ssmc-vv-sets-show-overview"), "Health");

   public final FieldSet capacityFieldSet = new FieldSet( //
         By.id("ssmc-vv-sets-show-overview"), "Capacity Summary");

   public final DonutGrid capacitySummaryGrid = new DonutGrid( //
         By.cssSelector(".hp-grid-row:nth-of-type(2) .hp-grid-column:nth-of-type(2) .hp-panel-contents-container .hp-panel-contents tbody tr td:nth-of-type(1)"));

   public final FieldSet virtualVolumeSetMembersFieldSet = new FieldSet( //
         By.id("ssmc-vv-sets-show-overview"), "Virtual Volume Set Members");

   public final FieldSet exportsFieldSet = new FieldSet( //
         By.id("ssmc-vv-sets-show-overview"), "Exports");

}
