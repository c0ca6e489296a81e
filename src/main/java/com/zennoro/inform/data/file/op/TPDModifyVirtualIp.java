/*
 * Request data for changing a virtual IP address. It names the pool and server, a policy ID and
 * the new address, mask and VLAN tag.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Changes a virtual IP address of a virtual file server, found by its policy ID.
 */
public class TPDModifyVirtualIp extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String fspName;
    private String vfsName;
    /**
     * The address is picked by this ID rather than by ipAddress, so ipAddress can carry a new
     * value.
     */
    private String policyId;
    private String ipAddress;
    private String subnetMask;
    private Integer vlanTag;

    public TPDModifyVirtualIp()
    {
    }

    public String getFspName()
    {
        return fspName;
    }

    public String getVfsName()
    {
        return vfsName;
    }

    public String getPolicyId()
    {
        return policyId;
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
