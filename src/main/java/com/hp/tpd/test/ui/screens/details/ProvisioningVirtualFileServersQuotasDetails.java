/*
 * Holds the element handles for the file server quotas tab in one enum instance: view and filter
 * drop-downs, the quotas table with its footer, a grace time fieldset, and the shared filter and
 * custom view dialogs.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.FieldSet;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.screens.dialogs.CustomViewDialog;
import com.hp.tpd.test.ui.screens.dialogs.FilterDialog;

public enum ProvisioningVirtualFileServersQuotasDetails {
    INSTANCE;

    public final DropDown viewDropDown = new DropDown("STUBBED");
    public final DropDown filterDropDown = new DropDown("STUBBED");

    public final TableWithFooter quotasTable =
            new TableWithFooter("STUBBED", "STUBBED", "STUBBED");

    public final FieldSet graceTimeFieldSet = new FieldSet("STUBBED");

    public final FilterDialog filterDialog = FilterDialog.INSTANCE;
    public final CustomViewDialog customViewDialog = CustomViewDialog.INSTANCE;
}
