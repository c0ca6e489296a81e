package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.FieldSet;
import com.hp.tpd.test.ui.elements.Table;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.screens.dialogs.CustomViewDialog;
import com.hp.tpd.test.ui.screens.dialogs.FilterDialog;

/**
 * Locators for the Alerts tab of the file storage pool details. These cover the alerts title, the
 * view and filter drop downs, the table and the seven alert field sets.
 */
public enum ProvisioningFileStoragePoolsAlertsDetails
{
    INSTANCE;

    //
    // Screen elements go here
    //

    // Alerts title
    public final Text alertsTitleText = new Text("STUBBED");

    // View drop down
    public final DropDown viewDropDown = new DropDown("STUBBED");

    // Filter drop down
    public final DropDown filterDropDown = new DropDown("STUBBED");

    // Alerts table
    public final Table alertsTable = new Table(
            "STUBBED",
            "STUBBED");

    // Identification field set
    public final FieldSet identificationFieldSet = new FieldSet("STUBBED");

    // Message field set
    public final FieldSet messageFieldSet = new FieldSet("STUBBED");

    // Component field set
    public final FieldSet componentFieldSet = new FieldSet("STUBBED");

    // Severity field set
    public final FieldSet severityFieldSet = new FieldSet("STUBBED");

    // Time field set
    public final FieldSet timeFieldSet = new FieldSet("STUBBED");

    // Resolved By field set
    public final FieldSet resolvedByFieldSet = new FieldSet("STUBBED");

    // Recommended Action field set
    public final FieldSet recommendedActionFieldSet = new FieldSet("STUBBED");

    // Common dialogs

    public final FilterDialog filterDialog = FilterDialog.INSTANCE;

    /**
     * Holds the shared dialog INSTANCE, the same object reachable from every details screen that
     * exposes it.
     */
    public final CustomViewDialog customViewDialog = CustomViewDialog.INSTANCE;
}
