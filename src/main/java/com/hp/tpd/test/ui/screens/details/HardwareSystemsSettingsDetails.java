package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.FieldSet;

/**
 * Locators for the hardware system Settings tab. Each field set is found by its own xtype and
 * takes the first match, so their order on screen does not matter.
 */
public enum HardwareSystemsSettingsDetails
{
    INSTANCE;

    //
    // Screen elements go here
    //

    // System Parameters field set
    // TODO Selenium - get title (requires JavaScript)
    public final FieldSet systemParametersFieldSet = new FieldSet(
            "return Ext.ComponentQuery.query('systems-settings-parameters')[0].id");

    // Descriptors field set
    // TODO Selenium - get title (requires JavaScript)
    public final FieldSet descriptorsFieldSet = new FieldSet(
            "return Ext.ComponentQuery.query('systems-settings-descriptors')[0].id");

    // Network Configuration field set
    // TODO Selenium - get title (requires JavaScript)
    public final FieldSet networkConfigurationFieldSet = new FieldSet(
            "return Ext.ComponentQuery.query('systems-settings-networkconfiguration')[0].id");
}
