/*
 * Singleton holding page-element handles for a storage system's capacity view, each built once
 * when the enum constant INSTANCE is first initialised. The grids are picked by position with
 * jQuery :eq under the capacity container, so the page's element order decides which handle
 * matches which chart. The field sets pair a container locator with a title string, so several
 * handles share one locator and differ only in title. Tests read these public final fields
 * directly, and the class has no behaviour of its own.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.details;

import com.hp.piano.test.ui.elements.BaseGrid;
import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.DonutGridWithLegends;
import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.SelectorMenu;
import com.hp.piano.test.ui.elements.Table;

public enum CapacityDetails {
   /**
    * INSTANCE is the only constant, so every field below exists once and is shared by all callers.
    */
   INSTANCE;

   /**
    * The :eq index is zero-based and counts over the whole matched set of descendants of
    * .hp-grid-panel elements, so 0 here and 1, 2 and 3 below take successive matches in document
    * order.
    */
   public final DonutGridWithLegends totalCapacityGrid = new DonutGridWithLegends(By
      .jQuery("#ssmc-hw-systems-show-capacity .hp-grid-panel :eq(0)"));

   public final SelectorMenu deviceTypeMenu = new SelectorMenu(By.id("ssmc-hw-systems-capacity-devicetypemenu"));

   public final DonutGridWithLegends allocatedCapacityGrid = new DonutGridWithLegends(By
      .jQuery("#ssmc-hw-systems-show-capacity .hp-grid-panel :eq(1)"));

   /**
    * Typed as a plain BaseGrid rather than a donut grid, so only base grid operations are offered
    * for this panel.
    */
   public final BaseGrid deviceTypeCapacityGrid = new BaseGrid(By.jQuery("#ssmc-hw-systems-show-capacity .hp-grid-panel :eq(2)"));

   /**
    * The CSS selector reaches the table element nested inside the container with this id, rather
    * than the container itself.
    */
   public final Table deviceTypeCapacityTable = new Table(By.cssSelector("#ssmc-hw-systems-capacity-deviceTypeCapacity table"));

   public final BaseGrid historicalCapacityGrid = new BaseGrid(By.jQuery("#ssmc-hw-systems-show-capacity .hp-grid-panel :eq(3)"));

   /**
    * The title string is what tells this field set apart from others built on the same container
    * id.
    */
   public final FieldSet deviceTypeCapacityFieldSet = new FieldSet(By.id("ssmc-hw-systems-show-capacity"), "Device Type Capacity");

   /**
    * The four total-capacity field sets share one header id and differ only in their title text.
    */
   public final FieldSet totalCapacityFieldSet = new FieldSet(By.id("ssmc-hw-systems-capacity-totalcapacity-header"), "Total Capacity");

   public final FieldSet totalFCCapacityFieldSet = new FieldSet(By.id("ssmc-hw-systems-capacity-totalcapacity-header"), "Total FC Capacity");

   public final FieldSet totalSSDCapacityFieldSet = new FieldSet(By.id("ssmc-hw-systems-capacity-totalcapacity-header"), "Total SSD Capacity");

   public final FieldSet totalNLCapacityFieldSet = new FieldSet(By.id("ssmc-hw-systems-capacity-totalcapacity-header"), "Total NL Capacity");

   /**
    * The allocated-capacity variants likewise share one header id and are told apart by title.
    */
   public final FieldSet allocatedCapacityFieldSet = new FieldSet(By.id("ssmc-hw-systems-capacity-allocatedcapacity-header"), "Allocated Capacity");

   public final FieldSet allocatedFCCapacityFieldSet = new FieldSet(By.id("ssmc-hw-systems-capacity-allocatedcapacity-header"), "Allocated FC Capacity");

   public final FieldSet allocatedSSDCapacityFieldSet = new FieldSet(By.id("ssmc-hw-systems-capacity-allocatedcapacity-header"), "Allocated SSD Capacity");

   public final FieldSet allocatedNLCapacityFieldSet = new FieldSet(By.id("ssmc-hw-systems-capacity-allocatedcapacity-header"), "Allocated NL Capacity");

   public final FieldSet deviceTypeFCCapacityFieldSet = new FieldSet(By.id("ssmc-hw-systems-show-capacity"), "Device Type FC Capacity");

   public final FieldSet deviceTypeSSDCapacityFieldSet = new FieldSet(By.id("ssmc-hw-systems-show-capacity"), "Device Type SSD Capacity");

   public final FieldSet deviceTypeNLCapacityFieldSet = new FieldSet(By.id("ssmc-hw-systems-show-capacity"), "Device Type NL Capacity");

   /**
    * The historical-capacity variants share their own header id, again split by title alone.
    */
   public final FieldSet historicalCapacityFieldSet = new FieldSet(By.id("ssmc-hw-systems-capacity-historical-header"), "Historical Capacity");

   public final FieldSet historicalFCCapacityFieldSet = new FieldSet(By.id("ssmc-hw-systems-capacity-historical-header"), "Historical FC Capacity");

   public final FieldSet historicalSSDCapacityFieldSet = new FieldSet(By.id("ssmc-hw-systems-capacity-historical-header"), "Historical SSD Capacity");

   public final FieldSet historicalNLCapacityFieldSet = new FieldSet(By.id("ssmc-hw-systems-capacity-historical-header"), "Historical NL Capacity");
}
