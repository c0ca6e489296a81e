/*
 * Locates the nine fieldsets of the virtual volume summary details through one Ext JS component
 * query per field, each returning the id of the fieldset at a fixed position.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.FieldSet;

public enum ProvisioningVirtualVolumeOverviewDetails {
    INSTANCE;

    /**
     * Each script returns the id of the nth fieldset in document order, 0 through 8; the mapping
     * holds only while the summary keeps this order, so inserting a fieldset before general would
     * make generalFieldSet, at index 2, point at the new one and shift the rest.
     */
    public final FieldSet identificationFieldSet =
            new FieldSet("return Ext.ComponentQuery.query('vvolssummarydetails "
                    + "fieldset')[0].id");
    public final FieldSet healthFieldSet =
            new FieldSet("return Ext.ComponentQuery.query('vvolssummarydetails "
                    + "fieldset')[1].id");
    public final FieldSet generalFieldSet =
            new FieldSet("return Ext.ComponentQuery.query('vvolssummarydetails "
                    + "fieldset')[2].id");
    public final FieldSet commentsFieldSet =
            new FieldSet("return Ext.ComponentQuery.query('vvolssummarydetails "
                    + "fieldset')[3].id");
    public final FieldSet virtualCopiesFieldSet =
            new FieldSet("return Ext.ComponentQuery.query('vvolssummarydetails "
                    + "fieldset')[4].id");
    public final FieldSet capacitySummaryFieldSet =
            new FieldSet("return Ext.ComponentQuery.query('vvolssummarydetails "
                    + "fieldset')[5].id");
    public final FieldSet userSpaceFieldSet =
            new FieldSet("return Ext.ComponentQuery.query('vvolssummarydetails "
                    + "fieldset')[6].id");
    public final FieldSet copySpaceFieldSet =
            new FieldSet("return Ext.ComponentQuery.query('vvolssummarydetails "
                    + "fieldset')[7].id");
    public final FieldSet hostExportsFieldSet =
            new FieldSet("return Ext.ComponentQuery.query('vvolssummarydetails "
                    + "fieldset')[8].id");
}
