/*
 * Links a user to one domain by ID, with a role and a default flag; TPDArrayUser.getRole reads
 * domain ID 0 as all domains, so such a privilege applies wherever no exact match exists.
 */
package com.zennoro.inform.data.user;

import com.zennoro.inform.data.base.TPDBaseObject;

public class TPDDomainPriv extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private long domainID;
    private boolean isDefault;
    private TPDUserRole userRole;
    private String domain;

    public long getDomainID()
    {
        return domainID;
    }

    public void setDomainID(long domainID)
    {
        this.domainID = domainID;
    }

    public boolean isDefault()
    {
        return isDefault;
    }

    public void setDefault(boolean isDefault)
    {
        this.isDefault = isDefault;
    }

    public TPDUserRole getUserRole()
    {
        return userRole;
    }

    public void setUserRole(TPDUserRole userRole)
    {
        this.userRole = userRole;
    }

    public void setDomain(String domain)
    {
        this.domain = domain;
    }
}
