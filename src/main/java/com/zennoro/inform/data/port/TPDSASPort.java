/*
 * Extends TPDPort with a port WWN, a mode-change flag and four TPDXlatType settings, all mutable
 * and set one by one.
 */
package com.zennoro.inform.data.port;

import com.zennoro.inform.data.base.TPDXlatType;

import java.math.BigInteger;

public class TPDSASPort extends TPDPort
{
    private static final long serialVersionUID = 1L;

    /**
     * BigInteger lets a WWN above Long.MAX_VALUE be held. It is null until set.
     */
    private BigInteger portWWN;
    /**
     * Only stored here. Nothing in this class checks the flag before setConfigMode or the other
     * setters run.
     */
    private boolean modeChangeAllowed;
    /**
     * The four TPDXlatType settings are independent, and each is null until its setter is called.
     */
    private TPDXlatType topology;
    private TPDXlatType connectionType;
    private TPDXlatType interruptCoalesce;
    private TPDXlatType configMode;

    public TPDSASPort()
    {
    }

    public BigInteger getPortWWN()
    {
        return portWWN;
    }

    public void setPortWWN(BigInteger portWWN)
    {
        this.portWWN = portWWN;
    }

    public boolean isModeChangeAllowed()
    {
        return modeChangeAllowed;
    }

    public void setModeChangeAllowed(boolean modeChangeAllowed)
    {
        this.modeChangeAllowed = modeChangeAllowed;
    }

    public TPDXlatType getTopology()
    {
        return topology;
    }

    public void setTopology(TPDXlatType topology)
    {
        this.topology = topology;
    }

    public TPDXlatType getConnectionType()
    {
        return connectionType;
    }

    public void setConnectionType(TPDXlatType connectionType)
    {
        this.connectionType = connectionType;
    }

    public TPDXlatType getInterruptCoalesce()
    {
        return interruptCoalesce;
    }

    public void setInterruptCoalesce(TPDXlatType interruptCoalesce)
    {
        this.interruptCoalesce = interruptCoalesce;
    }

    public TPDXlatType getConfigMode()
    {
        return configMode;
    }

    public void setConfigMode(TPDXlatType configMode)
    {
        this.configMode = configMode;
    }
}
