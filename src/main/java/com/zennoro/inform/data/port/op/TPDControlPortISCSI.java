/*
 * Gathers the settings for one iSCSI port change in a mutable bean that extends TPDBaseOp. A
 * caller creates it empty, sets only the values to change and hands it on. Each field is reached
 * through its own getter and setter, with no checks between them.
 */
package com.zennoro.inform.data.port.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Configures an iSCSI port or one of its VLANs; null texts and -1 numbers are not changed.
 */
public class TPDControlPortISCSI extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String ipAddress;
    private String subnetMask;
    private String gwAddress;
    /**
     * Starts at -1 so a new op holds the unchanged marker; MTU and isnsPort are primitives and
     * cannot be null.
     */
    private int MTU = -1;
    /**
     * Boxed so that null, its starting value, stays distinct from true and false.
     */
    private Boolean DHCP;
    private String isnsPrimary;
    private String isnsSecondary;
    private long isnsPort = -1;
    /**
     * Boxed but starting at -1 rather than null, so it can hold either marker: -1 from the start,
     * or null if setStgt(null) is called.
     */
    private Long stgt = -1L;
    private Integer vlanId;

    public TPDControlPortISCSI()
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

    public Boolean isDHCP()
    {
        return DHCP;
    }

    public void setDHCP(Boolean DHCP)
    {
        this.DHCP = DHCP;
    }

    public String getIsnsPrimary()
    {
        return isnsPrimary;
    }

    public void setIsnsPrimary(String isnsPrimary)
    {
        this.isnsPrimary = isnsPrimary;
    }

    public String getIsnsSecondary()
    {
        return isnsSecondary;
    }

    public void setIsnsSecondary(String isnsSecondary)
    {
        this.isnsSecondary = isnsSecondary;
    }

    public long getIsnsPort()
    {
        return isnsPort;
    }

    public void setIsnsPort(long isnsPort)
    {
        this.isnsPort = isnsPort;
    }

    public Long getStgt()
    {
        return stgt;
    }

    public void setStgt(Long stgt)
    {
        this.stgt = stgt;
    }

    public Integer getVlanId()
    {
        return vlanId;
    }

    public void setVlanId(Integer vlanId)
    {
        this.vlanId = vlanId;
    }
}
