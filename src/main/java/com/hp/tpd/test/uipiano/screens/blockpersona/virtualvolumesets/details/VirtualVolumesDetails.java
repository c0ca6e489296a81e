/*
 * Exposes one Table element through INSTANCE, built once during enum initialization and shared by
 * all callers.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;

// NOTE: this code stubbed.
public enum VirtualVolumesDetails {
   INSTANCE;

   public final Table table = new Table( //
         By.id("STUBBED"));
}
