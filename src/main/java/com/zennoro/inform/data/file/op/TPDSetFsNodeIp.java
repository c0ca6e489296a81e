/*
 * Holds the address settings of one file service node: the boxed node number, an IP address, a
 * subnet mask and a VLAN tag.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Sets the address of a file service node.
 */
public class TPDSetFsNodeIp extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private Integer node;
    private String ipAddress;
    private String subnetMask;
    /**
     * Boxed, so a null tag stays distinct from a tag of 0.
     */
    private Integer vlanTag;

    public TPDSetFsNodeIp()
    {
    }

    public Integer getNode()
    {
        return node;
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
