/*
 * Locates the seven fieldsets of the virtual volume set details by position, each through an Ext
 * JS component query scoped to that details component.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.FieldSet;

public enum ProvisioningVirtualVolumeSetsOverviewDetails {
    INSTANCE;

    /**
     * Here health sits at index 5 and comment at 6, after the members fieldset at 4; each index
     * must match this component's own fieldset order, not the virtual volume overview's.
     */
    public final FieldSet identificationFieldSet =
            new FieldSet("Ext.ComponentQuery.query('prov-vvolsetdetails fieldset')[0].id");
    public final FieldSet capacitySummaryFieldSet =
            new FieldSet("Ext.ComponentQuery.query('prov-vvolsetdetails fieldset')[1].id");
    public final FieldSet userSpaceFieldSet =
    new FieldSet("Ext.ComponentQuery.query('prov-vvolsetdetails fieldset')[2].id");
    public final FieldSet copySpaceFieldSet =
            new FieldSet("Ext.ComponentQuery.query('prov-vvolsetdetails fieldset')[3].id");
    public final FieldSet vvSetMembersFieldSet =
            new FieldSet("Ext.ComponentQuery.query('prov-vvolsetdetails fieldset')[4].id");
    public final FieldSet healthFieldSet =
            new FieldSet("Ext.ComponentQuery.query('prov-vvolsetdetails fieldset')[5].id");
    public final FieldSet commentFieldSet =
            new FieldSet("Ext.ComponentQuery.query('prov-vvolsetdetails fieldset')[6].id");
}
