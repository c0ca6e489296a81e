/*
 * Wraps a single Table locator in an enum singleton, created on first use of the enum and shared
 * by every caller.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;

// NOTE: this code stubbed.
public enum VLUNsDetails {
   INSTANCE;

   public final Table table = new Table( //
         By.id("STUBBED"));
}
