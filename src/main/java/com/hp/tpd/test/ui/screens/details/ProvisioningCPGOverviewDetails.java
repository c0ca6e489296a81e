package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.FieldSet;

/**
 * Locators for the CPG Overview tab. The field sets are found by position under cpgsummarydetails:
 * identification 0, health 1, general 2, capacity 3.
 */
public enum ProvisioningCPGOverviewDetails
{
    INSTANCE;

    //
    // Screen elements go here
    //

    // Identification field set
    public final FieldSet identificationFieldSet = new FieldSet(
            "return Ext.ComponentQuery.query('cpgsummarydetails fieldset')[0].id");

    // Health field set
    public final FieldSet healthFieldSet = new FieldSet(
            "return Ext.ComponentQuery.query('cpgsummarydetails fieldset')[1].id");

    // General field set
    public final FieldSet generalFieldSet = new FieldSet(
            "return Ext.ComponentQuery.query('cpgsummarydetails fieldset')[2].id");

    // Capacity field set
    public final FieldSet capacityFieldSet = new FieldSet(
            "return Ext.ComponentQuery.query('cpgsummarydetails fieldset')[3].id");
}
