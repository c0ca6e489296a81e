package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.FieldSet;

/**
 * Locators for the provisioning alerts tab. All seven field sets come from one query under
 * #provisioningAlertsTab and differ only by index 0 to 6. They depend on the order on screen, so a
 * field set added or removed ahead of one shifts every later locator.
 */
public enum ProvisioningAlertsAlertsDetails
{
    INSTANCE;

    //
    // Screen elements go here
    //

    // Identification field set
    public final FieldSet identificationFieldSet = new FieldSet(
            "return Ext.ComponentQuery.query('#provisioningAlertsTab fieldset')[0].id");

    // Severity field set
    public final FieldSet severityFieldSet = new FieldSet(
            "return Ext.ComponentQuery.query('#provisioningAlertsTab fieldset')[1].id");

    // Message field set
    public final FieldSet messageFieldSet = new FieldSet(
            "return Ext.ComponentQuery.query('#provisioningAlertsTab fieldset')[2].id");

    // Time field set
    public final FieldSet timeFieldSet = new FieldSet(
            "return Ext.ComponentQuery.query('#provisioningAlertsTab fieldset')[3].id");

    // Component field set
    public final FieldSet componentFieldSet = new FieldSet(
            "return Ext.ComponentQuery.query('#provisioningAlertsTab fieldset')[4].id");

    // Resolved By field set
    public final FieldSet resolvedByFieldSet = new FieldSet(
            "return Ext.ComponentQuery.query('#provisioningAlertsTab fieldset')[5].id");

    // Recommended Action field set
    public final FieldSet recommendedActionFieldSet = new FieldSet(
            "return Ext.ComponentQuery.query('#provisioningAlertsTab fieldset')[6].id");
}
