/*
 * Holds one virtual IP of a server, named by fspName and vfsName, with its mask, VLAN tag, network
 * name and policyId. Only address and policyId can be read back through this class.
 */
package com.zennoro.inform.data.file;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * A virtual IP address of a virtual file server.
 */
public class TPDVirtualIp extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String fspName;
    private String vfsName;
    /**
     * address and subnetMask are plain strings, and no format is checked.
     */
    private String address;
    private String subnetMask;
    /**
     * A primitive int, so an unset VLAN tag reads as 0.
     */
    private int vlanTag;
    private String networkName;
    private String policyId;

    public TPDVirtualIp()
    {
    }

    public void setFspName(String fspName)
    {
        this.fspName = fspName;
    }

    public void setVfsName(String vfsName)
    {
        this.vfsName = vfsName;
    }

    public String getAddress()
    {
        return address;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public void setSubnetMask(String subnetMask)
    {
        this.subnetMask = subnetMask;
    }

    public void setVlanTag(int vlanTag)
    {
        this.vlanTag = vlanTag;
    }

    public void setNetworkName(String networkName)
    {
        this.networkName = networkName;
    }

    public String getPolicyId()
    {
        return policyId;
    }

    public void setPolicyId(String policyId)
    {
        this.policyId = policyId;
    }
}
