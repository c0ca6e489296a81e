/*
 * Groups the security area's panel singletons behind one enum singleton, so callers reach each
 * panel through a field of INSTANCE. Each field holds the panel's own static INSTANCE, so both
 * routes lead to the same object.
 */
package com.hp.tpd.test.uipiano.screens.security;

import com.hp.tpd.test.uipiano.screens.security.connections.ConnectionsPanel;
import com.hp.tpd.test.uipiano.screens.security.domains.DomainsPanel;
import com.hp.tpd.test.uipiano.screens.security.ldap.LDAPPanel;
import com.hp.tpd.test.uipiano.screens.security.roles.RolesPanel;
import com.hp.tpd.test.uipiano.screens.security.users.UsersPanel;

public enum SecurityPlugIn
{
    INSTANCE;

    public final UsersPanel users = UsersPanel.INSTANCE;
    public final LDAPPanel lDAP = LDAPPanel.INSTANCE;
    public final RolesPanel roles = RolesPanel.INSTANCE;
    public final ConnectionsPanel connections = ConnectionsPanel.INSTANCE;
    public final DomainsPanel domains = DomainsPanel.INSTANCE;
}
