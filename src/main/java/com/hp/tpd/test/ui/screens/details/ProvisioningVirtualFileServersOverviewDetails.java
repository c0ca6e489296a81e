/*
 * Locates each fieldset of the virtual file server summary pane by its position, through an Ext JS
 * component query string handed to FieldSet; the fields differ only in that index.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.FieldSet;

public enum ProvisioningVirtualFileServersOverviewDetails {
    INSTANCE;

    /**
     * Ext.ComponentQuery.query returns matching components in document order; [0] picks the first
     * fieldset inside the pane and .id yields its component id, so adding or moving a fieldset on
     * the pane shifts every later index.
     */
    public final FieldSet identificationFieldSet =
            new FieldSet("Ext.ComponentQuery.query('prov-virtualfileserversummarydetailspane "
                    + "fieldset')[0].id");
    public final FieldSet healthFieldSet =
            new FieldSet("Ext.ComponentQuery.query('prov-virtualfileserversummarydetailspane "
                    + "fieldset')[1].id");
    public final FieldSet generalFieldSet =
            new FieldSet("Ext.ComponentQuery.query('prov-virtualfileserversummarydetailspane "
                    + "fieldset')[2].id");
    public final FieldSet authenticationFieldSet =
            new FieldSet("Ext.ComponentQuery.query('prov-virtualfileserversummarydetailspane "
                    + "fieldset')[3].id");
    public final FieldSet commentFieldSet =
            new FieldSet("Ext.ComponentQuery.query('prov-virtualfileserversummarydetailspane "
                    + "fieldset')[4].id");
    public final FieldSet networkFieldSet =
            new FieldSet("Ext.ComponentQuery.query('prov-virtualfileserversummarydetailspane "
                    + "fieldset')[5].id");
    public final FieldSet fileStoragePoolCapacityFieldSet =
            new FieldSet("Ext.ComponentQuery.query('prov-virtualfileserversummarydetailspane "
                    + "fieldset')[6].id");
}
