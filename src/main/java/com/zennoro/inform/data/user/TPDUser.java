/*
 * Holds a user's list of per-domain privileges, which TPDArrayUser.getRole searches; the list is
 * kept by reference and may be null.
 */
package com.zennoro.inform.data.user;

import com.zennoro.inform.data.base.TPDBaseObject;
import java.util.List;

public class TPDUser extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private List<TPDDomainPriv> domainPriv;

    public List<TPDDomainPriv> getDomainPriv()
    {
        return domainPriv;
    }

    public void setDomainPriv(List<TPDDomainPriv> domainPriv)
    {
        this.domainPriv = domainPriv;
    }
}
