/*
 * Holds CPG space: a mutable running total plus one immutable TPDData per kind (admin, copy and
 * user). Callers start from makeInitial, grow the total with addTotal, and replace a kind's
 * figures through its setter, because a TPDData cannot be changed in place.
 */
package com.zennoro.inform.data.capacity;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * Space held by CPGs, by kind.
 */
public class TPDCpgs extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private long total;
    private TPDData admin;
    private TPDData copy;
    private TPDData user;

    static TPDCpgs makeInitial()
    {
        // All three kinds point at the one shared all-zero INITIAL instance, which works because
        // TPDData is immutable.
        TPDCpgs cpgs = new TPDCpgs();
        cpgs.admin = TPDData.INITIAL;
        cpgs.copy = TPDData.INITIAL;
        cpgs.user = TPDData.INITIAL;
        return cpgs;
    }

    public void addTotal(long size)
    {
        this.total += size;
    }

    public long getTotal()
    {
        return total;
    }

    public void setTotal(long total)
    {
        this.total = total;
    }

    public TPDData getAdmin()
    {
        return admin;
    }

    public void setAdmin(TPDData admin)
    {
        this.admin = admin;
    }

    public TPDData getCopy()
    {
        return copy;
    }

    public void setCopy(TPDData copy)
    {
        this.copy = copy;
    }

    public TPDData getUser()
    {
        return user;
    }

    public void setUser(TPDData user)
    {
        this.user = user;
    }
}
