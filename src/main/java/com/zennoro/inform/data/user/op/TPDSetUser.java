package com.zennoro.inform.data.user.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDSetUser extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String domainName;
    private String role;
    private boolean addDomain;

    public String getDomainName()
    {
        return domainName;
    }

    public String getRole()
    {
        return role;
    }

    public boolean isAddDomain()
    {
        return addDomain;
    }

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

    /** The domain privilege in the form "domain:role". */
    public String getDomain()
    {
        return domainName + ":" + role;
    }
}
