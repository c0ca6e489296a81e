/*
 * Request data for adding a virtual IP address. The constructor takes the pool, server and address
 * settings, and the array UID is set separately afterwards.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Adds a virtual IP address to a virtual file server.
 */
public class TPDCreateVirtualIp extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String arrayUID;
    private String fspName;
    private String vfsName;
    private String ipAddress;
    private String subnetMask;
    /**
     * This is boxed, so null means no VLAN tag was given, unlike a tag of 0.
     */
    private Integer vlanTag;

    /**
     * arrayUID is left null here. Call setArrayUID when the request must name an array.
     */
    public TPDCreateVirtualIp(String fspName, String vfsName, String ipAddress, String subnetMask, Integer vlanTag)
    {
        this.fspName = fspName;
        this.vfsName = vfsName;
        this.ipAddress = ipAddress;
        this.subnetMask = subnetMask;
        this.vlanTag = vlanTag;
    }

    public String getArrayUID()
    {
        return arrayUID;
    }

    public void setArrayUID(String arrayUID)
    {
        this.arrayUID = arrayUID;
    }

    public String getFspName()
    {
        return fspName;
    }

    public void setFspName(String fspName)
    {
        this.fspName = fspName;
    }

    public String getVfsName()
    {
        return vfsName;
    }

    public String getIpAddress()
    {
        return ipAddress;
    }

    public String getSubnetMask()
    {
        return subnetMask;
    }

    public Integer getVlanTag()
    {
        return vlanTag;
    }
}
