/*
 * Singleton of field-set handles for a system's configuration view. All five use the same
 * container id and are told apart only by the title string passed to each FieldSet.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;

public enum ConfigurationDetails {
   INSTANCE;

   /**
    * Each handle is created once, when INSTANCE initialises, and reused by every caller.
    */
   public final FieldSet physicalDriversFieldSet = new FieldSet(By.id("ssmc-hw-systems-show-configuration"), "Physical Drivers");

   public final FieldSet driveEnclosuresFieldSet = new FieldSet(By.id("ssmc-hw-systems-show-configuration"), "Drive Enclosures");

   public final FieldSet portsFieldSet = new FieldSet(By.id("ssmc-hw-systems-show-configuration"), "Ports");

   public final FieldSet controllerNodesFieldSet = new FieldSet(By.id("ssmc-hw-systems-show-configuration"), "Controller Nodes");

   public final FieldSet provisioningFieldSet = new FieldSet(By.id("ssmc-hw-systems-show-configuration"), "Provisioning");
}
