/*
 * Locators for the CPG details Overview view, held by one enum constant: two titled field sets,
 * two heading texts and two donut grids.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.cpg.details;

import com.hp.piano.test.ui.elements.DonutGridWithLegends;
import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.Text;

import org.openqa.selenium.By;

public enum OverviewDetails {
  INSTANCE;

  /**
   * Both field sets share one container id; the title string, General or Health, tells them apart.
   */
  public final FieldSet generalFieldSet = new FieldSet(By.id("ssmc-cpgs-show-overview"), "General");
  public final FieldSet healthFieldSet = new FieldSet(By.id("ssmc-cpgs-show-overview"), "Health");

  public final Text capacitySummaryLabel = new Text(
      By.cssSelector("h2[data-localize='cpgs.show.showOverview.capacitySummaryLable']"));
  /**
   * Positional: second grid row, first column, first panel; the efficiency grid below differs only
   * in taking the second column.
   */
  public final DonutGridWithLegends capacitySummaryGrid =
      new DonutGridWithLegends(By.cssSelector(".hp-grid-row:nth-of-type(2) .hp-grid-column:nth-of-type(1)  .hp-grid-panel:nth-of-type(1)"));
  public final Text capacityEfficiencyLabel = new Text(
      By.cssSelector("h2[data-localize='cpgs.show.showOverview.capacityEfficiency.label']"));
  public final DonutGridWithLegends capacityEfficiencyGrid =
      new DonutGridWithLegends(By.cssSelector(".hp-grid-row:nth-of-type(2) .hp-grid-column:nth-of-type(2)  .hp-grid-panel:nth-of-type(1)"));

}
