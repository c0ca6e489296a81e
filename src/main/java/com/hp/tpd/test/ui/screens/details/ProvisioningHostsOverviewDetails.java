package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.FieldSet;
import com.hp.tpd.test.ui.elements.FieldSetToggle;

/**
 * Locators for the host Overview tab. Seven field sets are chosen by index 0 to 6 under
 * hostsummarydetails, so each depends on its position on screen. The paths field set at index 6 is
 * built as a FieldSetToggle, not a plain FieldSet.
 */
public enum ProvisioningHostsOverviewDetails
{
    INSTANCE;

    //
    // Screen elements go here
    //

    // Identification field set
    public final FieldSet identificationFieldSet = new FieldSet(
            "return Ext.ComponentQuery.query('hostsummarydetails fieldset')[0].id");

    // Health field set
    public final FieldSet healthFieldSet = new FieldSet(
            "return Ext.ComponentQuery.query('hostsummarydetails fieldset')[1].id");

    // Descriptors field set
    public final FieldSet descriptorsFieldSet = new FieldSet(
            "return Ext.ComponentQuery.query('hostsummarydetails fieldset')[2].id");

    // Comments field set
    public final FieldSet commentsFieldSet = new FieldSet(
            "return Ext.ComponentQuery.query('hostsummarydetails fieldset')[3].id");

    // Total Exported Size field set
    public final FieldSet totalExportedSizeFieldSet = new FieldSet(
            "return Ext.ComponentQuery.query('hostsummarydetails fieldset')[4].id");

    // Host Exports field set
    public final FieldSet hostExportsFieldSet = new FieldSet(
            "return Ext.ComponentQuery.query('hostsummarydetails fieldset')[5].id");

    // Paths field set
    public final FieldSetToggle pathsFieldSetToggle = new FieldSetToggle(
            "return Ext.ComponentQuery.query('hostsummarydetails fieldset')[6].id");
}
