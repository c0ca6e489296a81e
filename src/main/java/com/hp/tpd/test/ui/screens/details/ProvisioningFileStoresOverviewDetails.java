package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.FieldSet;

/**
 * Locators for the file store Overview tab. All seven field sets come from one query under
 * prov-filestoresummarydetailspane and are chosen by index. Screen order decides each mapping, so
 * health is 1 and general 2, whatever the order they are declared in here.
 */
public enum ProvisioningFileStoresOverviewDetails
{
    INSTANCE;

    //
    // Screen elements go here
    //

    // Identification field set
    public final FieldSet identificationFieldSet = new FieldSet(
            "Ext.ComponentQuery.query('prov-filestoresummarydetailspane fieldset')[0].id");

    // General field set
    public final FieldSet generalFieldSet = new FieldSet(
            "Ext.ComponentQuery.query('prov-filestoresummarydetailspane fieldset')[2].id");

    // Health field set
    public final FieldSet healthFieldSet = new FieldSet(
            "Ext.ComponentQuery.query('prov-filestoresummarydetailspane fieldset')[1].id");

    // File Store Quota field set
    public final FieldSet fileStoreQuotaFieldSet = new FieldSet(
            "Ext.ComponentQuery.query('prov-filestoresummarydetailspane fieldset')[3].id");

    // Comment field set
    public final FieldSet commentFieldSet = new FieldSet(
            "Ext.ComponentQuery.query('prov-filestoresummarydetailspane fieldset')[4].id");

    // Store Capacity field set
    public final FieldSet storeCapacityFieldSet = new FieldSet(
            "Ext.ComponentQuery.query('prov-filestoresummarydetailspane fieldset')[5].id");

    // Virtual File Server Capacity field set
    public final FieldSet virtualFileServerCapacityFieldSet = new FieldSet(
            "Ext.ComponentQuery.query('prov-filestoresummarydetailspane fieldset')[6].id");
}
