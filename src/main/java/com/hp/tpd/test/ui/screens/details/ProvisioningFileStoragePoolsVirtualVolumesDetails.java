/*
 * Page object for the virtual volumes pane of a file storage pool. It holds two field sets, each
 * paired with a table. All elements are picked by position in query results scoped to
 * 'prov-fspoolvvsdetailspane'. The first fieldset and gridview belong to virtual volumes, and the
 * second of each belongs to CPGs.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.FieldSet;
import com.hp.tpd.test.ui.elements.Table;

public enum ProvisioningFileStoragePoolsVirtualVolumesDetails
{
    /**
     * This is the only constant, so every caller shares one set of these element objects.
     */
    INSTANCE;

    //
    // Screen elements go here
    //

    // Virtual Volumes field set
    public final FieldSet virtualVolumesFieldSet = new FieldSet(
            "Ext.ComponentQuery.query('prov-fspoolvvsdetailspane fieldset')[0].id");

    // Virtual Volumes table
    public final Table virtualVolumesTable = new Table(
            "Ext.ComponentQuery.query('prov-fspoolvvsdetailspane gridview')[0].id",
            "Ext.ComponentQuery.query('prov-fspoolvvsdetailspane headercontainer')[0].id");

    // CPGs field set
    public final FieldSet cpgsFieldSet = new FieldSet(
            "Ext.ComponentQuery.query('prov-fspoolvvsdetailspane fieldset')[1].id");

    // CPGs table
    public final Table cpgsTable = new Table(
            "Ext.ComponentQuery.query('prov-fspoolvvsdetailspane gridview')[1].id",
            "Ext.ComponentQuery.query('prov-fspoolvvsdetailspane headercontainer')[7].id");
}
