/*
 * Singleton of handles for a system's software view: a Software field set, a System Parameters
 * field set in its own panel, the versions heading found by its data-localize attribute, and the
 * versions table found by id.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;
import com.hp.piano.test.ui.elements.Table;
import com.hp.piano.test.ui.elements.Text;

public enum SoftwareDetails {
   INSTANCE;

   public final FieldSet softwareFieldSet = new FieldSet(By.id("ssmc-hw-systems-show-software"), "Software");

   public final FieldSet systemParametersFieldSet = new FieldSet(By.id("ssmc-hw-systems-show-software-systemParams-panel"), "System Parameters");

   public final Text versionsTitle = new Text(By.jQuery("span[data-localize='hardware.systems.show.software.versions']"));

   public final Table table = new Table(By.id("ssmc-hw-systems-show-software-versions-table"));
}
