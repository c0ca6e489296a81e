/*
 * Exposes the settings tab of the volume details as an enum singleton of five field sets. Each is
 * scoped by the same settings container id and picked out by its section title: History, Policies,
 * Allocation, General or Capabilities.
 */
package com.hp.tpd.test.uipiano.screens.blockpersona.virtualvolumes.details;

import com.hp.piano.test.ui.elements.By;
import com.hp.piano.test.ui.elements.FieldSet;

public enum SettingsDetails {
    INSTANCE;
    public final FieldSet historyFieldSet = new FieldSet(By.id("ssmc-virtual-volumes-show-settings"), "History");
    public final FieldSet policiesFieldSet = new FieldSet(By.id("ssmc-virtual-volumes-show-settings"), "Policies");
    public final FieldSet allocation = new FieldSet(By.id("ssmc-virtual-volumes-show-settings"), "Allocation");
    public final FieldSet generalFieldSet = new FieldSet(By.id("ssmc-virtual-volumes-show-settings"), "General");
    public final FieldSet capabilitiesFieldSet = new FieldSet(By.id("ssmc-virtual-volumes-show-settings"),
            "Capabilities");
}
