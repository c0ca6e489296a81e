/*
 * Builds a user change request that joins a domain name and a role into one privilege string and
 * flags whether the domain is added.
 */
package com.zennoro.inform.data.user.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDSetUser extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String domainName;
    private String role;
    private boolean addDomain;

    public TPDSetUser()
    {
    }

    public TPDSetUser(String name, String domainName, String role, boolean addDomain)
    {
        setName(name);
        this.domainName = domainName;
        this.role = role;
        this.addDomain = addDomain;
    }

    public boolean isAddDomain()
    {
        return addDomain;
    }

    /** The domain privilege in the form "domain:role"; no domain stands for all domains ("all:role"). */
    public String getDomain()
    {
        // E.g. domain "sales" with role "edit" gives "sales:edit", and a null domain gives
        // "all:edit".
        return (domainName == null ? "all" : domainName) + ":" + role;
    }
}
