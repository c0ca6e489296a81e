/*
 * Locates the parts of the domain Overview details page through one enum instance. The four field
 * sets share one container locator and are told apart by their titles. Capacity figures are read
 * from separate text elements and tables found by id. The two donut grids are found by their
 * position in the page layout.
 */
package com.hp.tpd.test.uipiano.screens.security.domains.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.DonutGridWithLegends;
import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;

public enum OverviewDetails
{
    INSTANCE;
    /**
     * The title argument selects the set inside the shared container. The domains panel's
     * navigation waits on this set's CPGs value before it reports the panel ready.
     */
    public final FieldSet generalFieldSet = new FieldSet(By.id("ssmc-domains-show-overview"), "General");
    public final FieldSet healthFieldSet = new FieldSet(By.id("ssmc-domains-show-overview"), "Health");
    public final FieldSet capacitySummaryFieldSet = new FieldSet(By.id("ssmc-domains-show-overview"), "Capacity Summary");
    public final FieldSet capacityEfficiencyFieldSet = new FieldSet(By.id("ssmc-domains-show-overview"), "Capacity Efficiency");
    public final Text capacitySummaryUsed = new Text(By.id("ssmc-domains-general-capacity-used"));
    public final Text capacitySummaryFree = new Text(By.id("ssmc-domains-general-capacity-free"));
    public final Text capacitySummaryAllocated = new Text(By.id("ssmc-domains-general-capacity-allocated"));
    public final Text capacityEfficiencySavings = new Text(By.id("ssmc-domains-general-efficiency-savings"));
    public final Text capacityEfficiencyUsed = new Text(By.id("ssmc-domains-general-efficiency-used"));
    public final Text capacityEfficiencyUsable = new Text(By.id("ssmc-domains-general-efficiency-usable"));
    public final Table capacitySummaryGridTable = new Table(By.id("ssmc-domains-general-capacity-donut-tableId"));
    public final Table capacityEfficiencyGridTable = new Table(By.id("ssmc-domains-general-efficiency-donut-tableId"));
    /**
     * Uses Selenium's By rather than the imported piano By. nth-of-type counts siblings by element
     * type, not by class, so this picks the second panel in the first column. A change to the grid
     * layout moves the locator onto another element.
     */
    public final DonutGridWithLegends capacitySummaryGrid = new DonutGridWithLegends(org.openqa.selenium.By.cssSelector(".hp-grid-column:nth-of-type(1) .hp-grid-panel:nth-of-type(2)"));
    /**
     * Same positional pattern as above, but in the second grid column.
     */
    public final DonutGridWithLegends capacityEfficiencyGrid = new DonutGridWithLegends(org.openqa.selenium.By.cssSelector(".hp-grid-column:nth-of-type(2) .hp-grid-panel:nth-of-type(2)"));
}
