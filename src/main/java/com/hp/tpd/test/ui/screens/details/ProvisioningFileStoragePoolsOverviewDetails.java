package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.FieldSet;
import com.hp.tpd.test.ui.elements.Text;

/**
 * Locators for the file storage pool Overview tab. Field sets and labels are picked by index under
 * prov-fspoolsummarydetails. Their position on screen, not the order declared here, decides what
 * each field points at. Health is index 1 although it is declared after general at 2 and high
 * availability at 3. Capacity labels use indices 0 to 5 and file labels 7 to 12, so a label added
 * ahead of them moves every later index. The comment text returns the inputEl id of #commentId
 * rather than the component id.
 */
public enum ProvisioningFileStoragePoolsOverviewDetails
{
    INSTANCE;

    //
    // Screen elements go here
    //

    // Identification field set
    public final FieldSet identificationFieldSet = new FieldSet(
            "Ext.ComponentQuery.query('prov-fspoolsummarydetails fieldset')[0].id");

    // General field set
    public final FieldSet generalFieldSet = new FieldSet(
            "Ext.ComponentQuery.query('prov-fspoolsummarydetails fieldset')[2].id");

    // High availability field set
    public final FieldSet highAvailabilityFieldSet = new FieldSet(
            "Ext.ComponentQuery.query('prov-fspoolsummarydetails fieldset')[3].id");

    // Health field set
    public final FieldSet healthFieldSet = new FieldSet(
            "Ext.ComponentQuery.query('prov-fspoolsummarydetails fieldset')[1].id");

    // Comment field set
    public final FieldSet commentFieldSet = new FieldSet(
            "Ext.ComponentQuery.query('prov-fspoolsummarydetails fieldset')[4].id");

    // Comment text
    public final Text commentText = new Text("Ext.ComponentQuery.query('prov-fspoolsummarydetails #commentId')[0].inputEl.id");

    // Capacity field set
    public final FieldSet capacityFieldSet = new FieldSet(
            "Ext.ComponentQuery.query('prov-fspoolsummarydetails fieldset')[5].id");

    // Capacity used title text
    public final Text capacityUsedTitle = new Text("Ext.ComponentQuery.query('prov-fspoolsummarydetails label')[0].id");

    // Capacity used label text
    public final Text capacityUsedLabel = new Text("Ext.ComponentQuery.query('prov-fspoolsummarydetails label')[1].id");

    // Capacity used text
    public final Text capacityUsed = new Text("Ext.ComponentQuery.query('prov-fspoolsummarydetails label')[2].id");

    // Capacity total label text
    public final Text capacityTotalLabel = new Text("Ext.ComponentQuery.query('prov-fspoolsummarydetails label')[3].id");

    // Capacity total text
    public final Text capacityTotal = new Text("Ext.ComponentQuery.query('prov-fspoolsummarydetails label')[4].id");

    // Capacity free text
    public final Text capacityFreeText = new Text("Ext.ComponentQuery.query('prov-fspoolsummarydetails label')[5].id");

    // Files field set
    public final FieldSet filesFieldSet = new FieldSet(
            "Ext.ComponentQuery.query('prov-fspoolsummarydetails fieldset')[6].id");

    // Files used title text
    public final Text filesUsedTitle = new Text("Ext.ComponentQuery.query('prov-fspoolsummarydetails label')[7].id");

    // Files used label text
    public final Text filesUsedLabel = new Text("Ext.ComponentQuery.query('prov-fspoolsummarydetails label')[8].id");

    // Files used
    public final Text filesUsed = new Text("Ext.ComponentQuery.query('prov-fspoolsummarydetails label')[9].id");

    // Files maximum label text
    public final Text filesMaxLabel = new Text("Ext.ComponentQuery.query('prov-fspoolsummarydetails label')[10].id");

    // Files maximum text
    public final Text filesMax = new Text("Ext.ComponentQuery.query('prov-fspoolsummarydetails label')[11].id");

    // Files free text
    public final Text filesFreeText = new Text("Ext.ComponentQuery.query('prov-fspoolsummarydetails label')[12].id");
}
