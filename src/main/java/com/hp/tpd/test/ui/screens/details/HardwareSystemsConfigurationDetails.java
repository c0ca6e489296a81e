/*
 * Exposes the configuration details screen's general field set.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.FieldSet;

public enum HardwareSystemsConfigurationDetails {
    INSTANCE;

    public final FieldSet generalFieldSet = new FieldSet("STUBBED");
}
