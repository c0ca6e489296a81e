/*
 * Mutable base for the array's network ports, keeping the address and component state that every
 * subclass shares. These values change only through the setters.
 */
package com.zennoro.inform.data.port;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDComponentState;

/**
 * A network (administration) port of the array.
 */
public abstract class TPDNetPort extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String ipAddress;
    /**
     * Null until setState is called, since nothing here derives it.
     */
    private TPDComponentState state;

    public TPDNetPort()
    {
    }

    public String getIpAddress()
    {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress)
    {
        this.ipAddress = ipAddress;
    }

    public TPDComponentState getState()
    {
        return state;
    }

    public void setState(TPDComponentState state)
    {
        this.state = state;
    }
}
