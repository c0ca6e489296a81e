/*
 * Gathers the settings for one RCIP port change in a mutable bean that extends TPDBaseOp. A caller
 * fills it through plain setters after the no-arg constructor and hands it on; no field checks or
 * depends on another.
 */
package com.zennoro.inform.data.port.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.base.op.TPDOpXlatType;

/**
 * Configures an RCIP port; null settings and an MTU of -1 are not changed.
 */
public class TPDControlPortRCIP extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String ipAddress;
    private String subnetMask;
    private String gwAddress;
    /**
     * A primitive cannot be null, so this starts at -1, the marker for leaving MTU unchanged.
     */
    private int MTU = -1;
    private TPDOpXlatType speed;
    /**
     * Boxed so that null, its starting value, stays distinct from true and false.
     */
    private Boolean fullDuplex;

    public TPDControlPortRCIP()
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

    public String getSubnetMask()
    {
        return subnetMask;
    }

    public void setSubnetMask(String subnetMask)
    {
        this.subnetMask = subnetMask;
    }

    public String getGwAddress()
    {
        return gwAddress;
    }

    public void setGwAddress(String gwAddress)
    {
        this.gwAddress = gwAddress;
    }

    public int getMTU()
    {
        return MTU;
    }

    public void setMTU(int MTU)
    {
        this.MTU = MTU;
    }

    public TPDOpXlatType getSpeed()
    {
        return speed;
    }

    public void setSpeed(TPDOpXlatType speed)
    {
        this.speed = speed;
    }

    public Boolean isFullDuplex()
    {
        return fullDuplex;
    }

    public void setFullDuplex(Boolean fullDuplex)
    {
        this.fullDuplex = fullDuplex;
    }
}
