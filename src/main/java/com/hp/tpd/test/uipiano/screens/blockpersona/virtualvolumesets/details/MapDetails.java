/*
 * Wraps a single Table locator in the enum singleton INSTANCE, so every caller shares the same
 * element object.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;

// NOTE: this code stubbed.
public enum MapDetails {
   INSTANCE;

   public final Table table = new Table( //
         By.id("STUBBED"));

}
