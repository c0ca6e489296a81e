/*
 * Pairs a numeric object ID with one TPDOpXlatType value on top of the base request fields.
 * Neither constructor sets the inherited name.
 */
package com.zennoro.inform.data.base.op;

/**
 * A request on the object with the given ID that carries one translated value (e.g. a task priority).
 */
public class TPDBaseXlatOpID extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    /**
     * A long that is 0 when the no-arg constructor is used.
     */
    private long ID;
    private TPDOpXlatType xlatType;

    public TPDBaseXlatOpID()
    {
    }

    public TPDBaseXlatOpID(long id, TPDOpXlatType xlatType)
    {
        this.ID = id;
        this.xlatType = xlatType;
    }

    public long getID()
    {
        return ID;
    }

    public void setID(long id)
    {
        this.ID = id;
    }

    public TPDOpXlatType getXlatType()
    {
        return xlatType;
    }

    public void setXlatType(TPDOpXlatType xlatType)
    {
        this.xlatType = xlatType;
    }
}
