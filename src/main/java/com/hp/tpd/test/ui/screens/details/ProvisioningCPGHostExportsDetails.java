/*
 * Page object for the host exports view of a CPG. It holds view and filter drop downs, a table
 * built from two queries, and the shared filter and custom-view dialogs.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.Table;
import com.hp.tpd.test.ui.screens.dialogs.CustomViewDialog;
import com.hp.tpd.test.ui.screens.dialogs.FilterDialog;

public enum ProvisioningCPGHostExportsDetails
{
    INSTANCE;

    //
    // Screen elements go here
    //

    // View drop down
    public final DropDown viewDropDown = new DropDown("STUBBED");

    // Filter drop down
    public final DropDown filterDropDown = new DropDown("STUBBED");
    
    // Host Exports table
    public final Table hostExportsTable = new Table(
            "STUBBED",
            "STUBBED");
    
    // Common dialogs
    
    public final FilterDialog filterDialog = FilterDialog.INSTANCE;
    
    /**
     * This is the same INSTANCE held by the other details screens, not a separate dialog object.
     */
    public final CustomViewDialog customViewDialog = CustomViewDialog.INSTANCE;

}
