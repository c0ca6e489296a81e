/*
 * Exposes, as one shared enum instance, the element handles a test uses on the file server alerts
 * tab: the view and filter drop-downs, the alerts table with its footer, the fieldsets describing
 * the selected alert, and the filter and custom view dialogs.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.FieldSet;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.screens.dialogs.CustomViewDialog;
import com.hp.tpd.test.ui.screens.dialogs.FilterDialog;

public enum ProvisioningVirtualFileServersAlertsDetails {
    INSTANCE;

    public final DropDown viewDropDown = new DropDown("STUBBED");
    public final DropDown filterDropDown = new DropDown("STUBBED");

    public final TableWithFooter alertsTable =
            new TableWithFooter("STUBBED", "STUBBED", "STUBBED");

    public final FieldSet identificationFieldSet = new FieldSet("STUBBED");
    public final FieldSet messageFieldSet = new FieldSet("STUBBED");
    public final FieldSet componentFieldSet = new FieldSet("STUBBED");
    public final FieldSet severityFieldSet = new FieldSet("STUBBED");
    public final FieldSet timeFieldSet = new FieldSet("STUBBED");
    public final FieldSet resolvedByFieldSet = new FieldSet("STUBBED");
    public final FieldSet recommendedActionFieldSet = new FieldSet("STUBBED");

    /**
     * Reads the dialog's static INSTANCE, so every details screen that does the same refers to one
     * dialog object rather than each holding its own.
     */
    public final FilterDialog filterDialog = FilterDialog.INSTANCE;
    public final CustomViewDialog customViewDialog = CustomViewDialog.INSTANCE;
}
