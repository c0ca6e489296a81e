/*
 * Page object for the host exports details pane. Its queries use the '#hostexportdetailspane' id
 * selector, so they match only components under that pane. Combobox index 0 is the view drop down
 * and index 1 is the filter, so reordering the comboboxes on screen would swap them.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.Table;
import com.hp.tpd.test.ui.screens.dialogs.CustomViewDialog;
import com.hp.tpd.test.ui.screens.dialogs.FilterDialog;

public enum ProvisioningHostExportsDetails
{
    INSTANCE;

    //
    // Screen elements go here
    //

    // View drop down
    public final DropDown viewDropDown = new DropDown(
            "return Ext.ComponentQuery.query('#hostexportdetailspane combobox')[0].id");

    // Filter drop down
    public final DropDown filterDropDown = new DropDown(
            "return Ext.ComponentQuery.query('#hostexportdetailspane combobox')[1].id");

    // Host Export table
    public final Table hostExportsTable = new Table(
            "return Ext.ComponentQuery.query('#hostexportdetailspane gridview')[0].id",
            "return Ext.ComponentQuery.query('#hostexportdetailspane headercontainer')[0].id");
    
    // Common dialogs
    
    public final FilterDialog filterDialog = FilterDialog.INSTANCE;
    
    /**
     * Holds the same shared INSTANCE as the other details screens.
     */
    public final CustomViewDialog customViewDialog = CustomViewDialog.INSTANCE;

}
