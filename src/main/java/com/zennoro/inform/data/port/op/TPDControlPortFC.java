/*
 * Gathers the settings for one FC port change in a mutable bean that extends TPDBaseOp. Each field
 * is read and written through its own getter and setter, with no checks or links between them. A
 * caller creates it with the no-arg constructor, sets only what should change and hands it on.
 */
package com.zennoro.inform.data.port.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.base.op.TPDOpXlatType;
import com.zennoro.inform.data.port.TPDPortPersona;

/**
 * Configures an FC port; a setting left null is not changed.
 */
public class TPDControlPortFC extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    /**
     * These seven TPDOpXlatType fields and persona are objects and start null, so a new op carries
     * no change to them until a setter is called.
     */
    private TPDOpXlatType mode;
    private TPDOpXlatType connectionType;
    private TPDOpXlatType speed;
    private TPDOpXlatType VCN;
    private TPDOpXlatType interruptCoalesce;
    private TPDOpXlatType class2Support;
    private TPDOpXlatType uniqueNodeWWN;
    private TPDPortPersona persona;
    /**
     * This is a primitive, so it starts false and cannot be left null; the request always holds
     * some value for it.
     */
    private boolean forceMode;
    /**
     * This is also a primitive and starts at 0; no value of this int marks it as unset the way
     * null does for the fields above.
     */
    private int virtPortCount;

    public TPDControlPortFC()
    {
    }

    public TPDOpXlatType getMode()
    {
        return mode;
    }

    public void setMode(TPDOpXlatType mode)
    {
        this.mode = mode;
    }

    public TPDOpXlatType getConnectionType()
    {
        return connectionType;
    }

    public void setConnectionType(TPDOpXlatType connectionType)
    {
        this.connectionType = connectionType;
    }

    public TPDOpXlatType getSpeed()
    {
        return speed;
    }

    public void setSpeed(TPDOpXlatType speed)
    {
        this.speed = speed;
    }

    public TPDOpXlatType getVCN()
    {
        return VCN;
    }

    public void setVCN(TPDOpXlatType VCN)
    {
        this.VCN = VCN;
    }

    public TPDOpXlatType getInterruptCoalesce()
    {
        return interruptCoalesce;
    }

    public void setInterruptCoalesce(TPDOpXlatType interruptCoalesce)
    {
        this.interruptCoalesce = interruptCoalesce;
    }

    public TPDOpXlatType getClass2Support()
    {
        return class2Support;
    }

    public void setClass2Support(TPDOpXlatType class2Support)
    {
        this.class2Support = class2Support;
    }

    public TPDOpXlatType getUniqueNodeWWN()
    {
        return uniqueNodeWWN;
    }

    public void setUniqueNodeWWN(TPDOpXlatType uniqueNodeWWN)
    {
        this.uniqueNodeWWN = uniqueNodeWWN;
    }

    public TPDPortPersona getPersona()
    {
        return persona;
    }

    public void setPersona(TPDPortPersona persona)
    {
        this.persona = persona;
    }

    public boolean isForceMode()
    {
        return forceMode;
    }

    public void setForceMode(boolean forceMode)
    {
        this.forceMode = forceMode;
    }

    public int getVirtPortCount()
    {
        return virtPortCount;
    }

    public void setVirtPortCount(int virtPortCount)
    {
        this.virtPortCount = virtPortCount;
    }
}
