/*
 * Holds the element handles for the file server antivirus tab in one enum instance: fieldsets for
 * scan vendor, dynamic scan details and statistics, then the infected files title, table and
 * drop-downs, and the dialogs that go with that table.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.FieldSet;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.screens.dialogs.CustomViewDialog;
import com.hp.tpd.test.ui.screens.dialogs.FilterDialog;

public enum ProvisioningVirtualFileServersAntivirusDetails {
    /**
     * Single constant; its fields are built once, when the enum class is first initialized, and
     * are then reused by every caller.
     */
    INSTANCE;

    public final FieldSet virusScanVendorFieldSet = new FieldSet("STUBBED");
    public final FieldSet defaultFileStoreDynamicScanDetailsFieldSet =
            new FieldSet("STUBBED");
    public final FieldSet statisticsFieldSet = new FieldSet("STUBBED");

    public final Text infectedFilesTitleText = new Text("STUBBED");

    public final DropDown viewDropDown = new DropDown("STUBBED");
    public final DropDown filterDropDown = new DropDown("STUBBED");

    public final TableWithFooter infectedFilesTable =
            new TableWithFooter("STUBBED", "STUBBED", "STUBBED");

    public final FilterDialog filterDialog = FilterDialog.INSTANCE;
    public final CustomViewDialog customViewDialog = CustomViewDialog.INSTANCE;
}
