/*
 * Singleton of handles for a system's licenses view: a license-key field set, the section heading
 * and the license table.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;

public enum LicensesDetails {
   INSTANCE;

   public final FieldSet licenseKeyFieldSet = new FieldSet(By.id("ssmc-hw-systems-show-licenses-key-panel"), "License Key");

   /**
    * The heading is found by its data-localize attribute rather than an id, so the locator does
    * not depend on the shown text.
    */
   public final Text licenseTitle = new Text(By.jQuery("span[data-localize='hardware.systems.show.licenses.license']"));

   public final Table table = new Table(By.id("ssmc-hw-systems-show-licenses-license-table"));
}
