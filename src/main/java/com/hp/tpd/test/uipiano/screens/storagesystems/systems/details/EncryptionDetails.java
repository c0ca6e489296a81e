/*
 * Singleton holding one field-set handle, titled General, inside the system encryption view
 * container.
 */
package com.hp.tpd.test.uipiano.screens.storagesystems.systems.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;

public enum EncryptionDetails {
   INSTANCE;

   public final FieldSet generalFieldSet = new FieldSet(By.id("ssmc-hw-systems-show-encryption"), "General");
}
