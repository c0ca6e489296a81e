/*
 * Holds one table, located by element id, behind a single enum constant.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.cpg.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;

public enum DELETE_VirtualVolumeDetails {
  INSTANCE;

  public final Table table = new Table(By.id("ssmc-cpg-virtual-volumes"));
}
