/*
 * Holds the element handles for the file server shares tab in one enum instance: a view and a
 * filter drop-down, the shares table with its footer, and the shared filter and custom view
 * dialogs.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.screens.dialogs.CustomViewDialog;
import com.hp.tpd.test.ui.screens.dialogs.FilterDialog;

public enum ProvisioningVirtualFileServersSharesDetails {
    INSTANCE;

    public final DropDown viewDropDown = new DropDown("STUBBED");
    public final DropDown filterDropDown = new DropDown("STUBBED");

    public final TableWithFooter sharesTable =
            new TableWithFooter("STUBBED", "STUBBED", "STUBBED");

    public final FilterDialog filterDialog = FilterDialog.INSTANCE;
    public final CustomViewDialog customViewDialog = CustomViewDialog.INSTANCE;
}
