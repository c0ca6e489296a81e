/*
 * Page object for the virtual volume tab of a CPG details pane. All queries are scoped to
 * 'cpgdetailsvvoltab'. The view and filter drop downs are the first and second combobox matches.
 * The table is built from the grid view, the header container and a supertable panel.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.screens.dialogs.CustomViewDialog;
import com.hp.tpd.test.ui.screens.dialogs.FilterDialog;

public enum ProvisioningCPGVirtualVolumeDetails
{
    /**
     * This is the only constant, so all callers share these element objects.
     */
    INSTANCE;

    //
    // Screen elements go here
    //

    // View drop down
    public final DropDown viewDropDown = new DropDown(
            "return Ext.ComponentQuery.query('cpgdetailsvvoltab combobox')[0].id");

    // Filter drop down
    public final DropDown filterDropDown = new DropDown(
            "return Ext.ComponentQuery.query('cpgdetailsvvoltab combobox')[1].id");

    // Virtual volumes table
    public final TableWithFooter virtualVolumesTable = new TableWithFooter(
            "return Ext.ComponentQuery.query('cpgdetailsvvoltab gridview')[0].id",
            "return Ext.ComponentQuery.query('cpgdetailsvvoltab headercontainer')[0].id",
            "return Ext.ComponentQuery.query('cpgdetailsvvoltab yoda-supertable panel')[0].id");
    
    // Common dialogs
    
    public final FilterDialog filterDialog = FilterDialog.INSTANCE;
    
    /**
     * The dialogs are the shared INSTANCE objects, also held by the other details screens.
     */
    public final CustomViewDialog customViewDialog = CustomViewDialog.INSTANCE;

}
