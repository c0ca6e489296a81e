/*
 * Page object for the virtual file servers view of a file storage pool. It groups view and filter
 * drop downs, a three-query table and the shared filter and custom-view dialogs.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.screens.dialogs.CustomViewDialog;
import com.hp.tpd.test.ui.screens.dialogs.FilterDialog;

public enum ProvisioningFileStoragePoolsVirtualFileServersDetails
{
    INSTANCE;

    //
    // Screen elements go here
    //

    // View drop down
    public final DropDown viewDropDown = new DropDown("STUBBED");

    // Filter drop down
    public final DropDown filterDropDown = new DropDown("STUBBED");

    // File Servers table
    public final TableWithFooter fileServersTable = new TableWithFooter(
            "STUBBED",
            "STUBBED",
            "STUBBED");

    // Common dialogs

    public final FilterDialog filterDialog = FilterDialog.INSTANCE;

    /**
     * The same CustomViewDialog.INSTANCE is held here as in the other details screens.
     */
    public final CustomViewDialog customViewDialog = CustomViewDialog.INSTANCE;
}
