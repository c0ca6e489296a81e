/*
 * Locates the virtual volume host exports tab elements with Ext JS component queries scoped to the
 * host exports details component, alongside the shared filter and custom view dialogs.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.screens.dialogs.CustomViewDialog;
import com.hp.tpd.test.ui.screens.dialogs.FilterDialog;

public enum ProvisioningVirtualVolumeHostExportsDetails {
    INSTANCE;

    /**
     * Index 0 of the combo boxes in this component is taken as the view drop-down, index 1 as the
     * filter.
     */
    public final DropDown viewDropDown = new DropDown("return Ext.ComponentQuery.query('vvolshostexportsdetails"
            + " combobox')[0].id");
    public final DropDown filterDropDown =
            new DropDown("return Ext.ComponentQuery.query('vvolshostexportsdetails"
                    + " combobox')[1].id");

    /**
     * Three scripts returning, in order, the ids of the grid view, the header container and the
     * supertable panel.
     */
    public final TableWithFooter hostExportsTable =
            new TableWithFooter("return Ext.ComponentQuery.query('vvolshostexportsdetails "
                    + "gridview')[0].id", "return Ext.ComponentQuery.query('vvolshostexportsdetails "
                    + "headercontainer')[0].id", "return Ext.ComponentQuery.query"
                    + "('vvolshostexportsdetails yoda-supertable panel')[0].id");

    public final FilterDialog filterDialog = FilterDialog.INSTANCE;
    public final CustomViewDialog customViewDialog = CustomViewDialog.INSTANCE;
}
