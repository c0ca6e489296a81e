/*
 * Exposes one Table element through the enum singleton INSTANCE, which is built once when the enum
 * class is first initialized.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumesets.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.Table;

// NOTE: this code stubbed.
public enum HostsDetails {
   INSTANCE;

   public final Table table = new Table( //
         By.id("STUBBED"));
}
