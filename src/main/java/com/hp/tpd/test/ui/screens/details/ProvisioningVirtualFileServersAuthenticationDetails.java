/*
 * Groups the element handles for the file server authentication tab in one enum instance:
 * fieldsets for authentication, Active Directory and LDAP settings, then the local users and
 * groups title, table, drop-downs and dialogs.
 */
package com.hp.tpd.test.ui.screens.details;

import com.hp.tpd.test.ui.elements.DropDown;
import com.hp.tpd.test.ui.elements.FieldSet;
import com.hp.tpd.test.ui.elements.TableWithFooter;
import com.hp.tpd.test.ui.elements.Text;
import com.hp.tpd.test.ui.screens.dialogs.CustomViewDialog;
import com.hp.tpd.test.ui.screens.dialogs.FilterDialog;

public enum ProvisioningVirtualFileServersAuthenticationDetails {
    INSTANCE;

    public final FieldSet authenticationFieldSet = new FieldSet("STUBBED");
    public final FieldSet activeDirectoryFieldSet = new FieldSet("STUBBED");
    public final FieldSet ldapFieldSet = new FieldSet("STUBBED");

    public final Text localUsersAndGroupsTitleText = new Text("STUBBED");
    public final DropDown viewDropDown = new DropDown("STUBBED");
    public final DropDown filterDropDown = new DropDown("STUBBED");

    public final TableWithFooter localUsersandGroupsTable =
            new TableWithFooter("STUBBED", "STUBBED", "STUBBED");

    /**
     * These are the same dialog objects as on the other details screens, since both fields only
     * copy the static INSTANCE references.
     */
    public final FilterDialog filterDialog = FilterDialog.INSTANCE;
    public final CustomViewDialog customViewDialog = CustomViewDialog.INSTANCE;
}
