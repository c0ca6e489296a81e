package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.Table;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.elements.Text;

/**
 * Locators for the Reclaim Tasks tab of the file storage pool details. These cover a scheduling
 * details table, and a snapshot reclaim tasks table with a footer plus its view and filter drop
 * downs.
 */
public enum ProvisioningFileStoragePoolsReclaimTasksDetails
{
    INSTANCE;

    //
    // Screen elements go here
    //

    // Reclaim Scheduling Details title
    public final Text reclaimSchedulingDetailsTitleText = new Text("STUBBED");

    // Reclaim Scheduling Details table
    public final Table reclaimSchedulingDetailsTable = new Table(
            "STUBBED",
            "STUBBED");

    // Snapshot Reclaim Tasks title
    public final Text snapshotReclaimTasksTitleText = new Text("STUBBED");

    // View drop down
    public final DropDown viewDropDown = new DropDown("STUBBED");

    // Filter drop down
    public final DropDown filterDropDown = new DropDown("STUBBED");

    // Snapshot Reclaim Tasks table
    public final TableWithFooter snapshotReclaimTasksTable = new TableWithFooter(
            "STUBBED",
            "STUBBED",
            "STUBBED");
}
