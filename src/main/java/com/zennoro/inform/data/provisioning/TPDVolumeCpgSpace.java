/*
 * Mutable record of a volume's admin, copy and user amounts in one CPG, each a long set on its own
 * through its setter and zero until set.
 */
package com.zennoro.inform.data.provisioning;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * Admin, copy and user space of a volume in one CPG.
 */
public class TPDVolumeCpgSpace extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private long admin;
    private long copy;
    private long user;

    public void setAdmin(long admin)
    {
        this.admin = admin;
    }

    public void setCopy(long copy)
    {
        this.copy = copy;
    }

    public void setUser(long user)
    {
        this.user = user;
    }
}
