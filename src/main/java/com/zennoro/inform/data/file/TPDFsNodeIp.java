/*
 * Records the address of a file service node: node id and cuid, IP address, subnet mask and VLAN
 * tag. Only the node id can be read back here.
 */
package com.zennoro.inform.data.file;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * The address of a file service node.
 */
public class TPDFsNodeIp extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private int nodeId;
    private String nodeCuid;
    private String ipAddress;
    private String subnetMask;
    /**
     * Primitive int, so an unset tag reads 0, unlike the nullable Integer vlanTag of TPDFsRoute.
     */
    private int vlanTag;

    public TPDFsNodeIp()
    {
    }

    public int getNodeId()
    {
        return nodeId;
    }

    public void setNodeId(int nodeId)
    {
        this.nodeId = nodeId;
    }

    public void setNodeCuid(String nodeCuid)
    {
        this.nodeCuid = nodeCuid;
    }

    public void setIpAddress(String ipAddress)
    {
        this.ipAddress = ipAddress;
    }

    public void setSubnetMask(String subnetMask)
    {
        this.subnetMask = subnetMask;
    }

    public void setVlanTag(int vlanTag)
    {
        this.vlanTag = vlanTag;
    }
}
