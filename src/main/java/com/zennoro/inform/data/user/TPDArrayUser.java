/*
 * Adds a password and domain to a user and resolves the user's role for a domain by scanning the
 * inherited privilege list.
 */
package com.zennoro.inform.data.user;

public class TPDArrayUser extends TPDUser
{
    private static final long serialVersionUID = 1L;

    private String password;
    private String domain;

    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public void setDomain(String domain)
    {
        this.domain = domain;
    }

    /**
     * The role the user has in the given domain: that of the privilege for the domain, else that of a privilege
     * for all domains (domain ID 0), else null.
     */
    public TPDUserRole getRole(long domainID)
    {
        TPDUserRole allDomains = null;
        if (getDomainPriv() != null)
        {
            for (TPDDomainPriv priv : getDomainPriv())
            {
                if (priv.getDomainID() == domainID)
                {
                    return priv.getUserRole();
                }
                if (priv.getDomainID() == 0)
                {
                    // Kept, not returned, so a later exact match still wins; e.g. privileges
                    // [0:browse, 5:edit] give edit for domain 5 and browse for domain 7, and a
                    // null list gives null.
                    allDomains = priv.getUserRole();
                }
            }
        }
        return allDomains;
    }
}
