/*
 * Builds a user creation request whose fields are all fixed by the five-argument constructor and
 * then only read; the no-argument form leaves the strings null and force false.
 */
package com.zennoro.inform.data.user.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDCreateUser extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String password;
    private String domainName;
    private String priviledge;
    private boolean force;

    public TPDCreateUser()
    {
    }

    public TPDCreateUser(String name, String password, String domainName, String priviledge, boolean force)
    {
        // The name goes through the inherited setter; the password string is held as given.
        setName(name);
        this.password = password;
        this.domainName = domainName;
        this.priviledge = priviledge;
        this.force = force;
    }

    public String getPassword()
    {
        return password;
    }

    public String getDomainName()
    {
        return domainName;
    }

    public String getPriviledge()
    {
        return priviledge;
    }

    public boolean isForce()
    {
        return force;
    }
}
