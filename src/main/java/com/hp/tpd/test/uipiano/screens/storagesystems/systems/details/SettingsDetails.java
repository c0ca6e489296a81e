/*
 * Singleton of three field-set handles for a system's settings view. All three use the
 * ssmc-hw-systems-show-configuration container id and are told apart by title.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;

public enum SettingsDetails {
   INSTANCE;

   public final FieldSet systemParametersFieldSet = new FieldSet(By.id("ssmc-hw-systems-show-configuration"), "System Parameters");

   public final FieldSet descriptorsFieldSet = new FieldSet(By.id("ssmc-hw-systems-show-configuration"), "Descriptors");

   public final FieldSet networkConfigurationFieldSet = new FieldSet(By.id("ssmc-hw-systems-show-configuration"), "Network Configuration");

}
