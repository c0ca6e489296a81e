/*
 * Locators for the Growth and Space Allocation field sets, which share one container id and differ
 * only by title.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.cpg.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;

public enum SettingsDetails {
  INSTANCE;

  public final FieldSet growthFieldSet = new FieldSet(By.jQuery("#ssmc-cpgs-show-overview"), "Growth");
  public final FieldSet spaceAllocationFieldSet = new FieldSet(By.id("ssmc-cpgs-show-overview"), "Space Allocation");

}
