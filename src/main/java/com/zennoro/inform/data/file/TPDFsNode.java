/*
 * Describes one controller node in its file-service role: id and name, state, activity and cluster
 * flags, version, network list and bonding settings. Only the id, the fsvc flag, the version and
 * nspList can be read back here. The UNKNOWN constant gives callers a shared state string for
 * nodes whose file service is not running or not known.
 */
package com.zennoro.inform.data.file;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * A controller node as a file service node.
 */
public class TPDFsNode extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    /**
     * Primitive int, so it reads 0 until setNodeId is called.
     */
    private int nodeId;
    private String nodeName;
    private boolean fsvc;
    private String state;
    private boolean active;
    private boolean inCluster;
    private String version;
    /**
     * A single string; any list structure inside it is left for callers to parse.
     */
    private String nspList;
    /**
     * Primitive ints, so bondMode and mtu read 0 until they are set.
     */
    private int bondMode;
    private int mtu;

    public TPDFsNode()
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

    public void setNodeName(String nodeName)
    {
        this.nodeName = nodeName;
    }

    public boolean isFsvc()
    {
        return fsvc;
    }

    public void setFsvc(boolean fsvc)
    {
        this.fsvc = fsvc;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    public void setActive(boolean active)
    {
        this.active = active;
    }

    public void setInCluster(boolean inCluster)
    {
        this.inCluster = inCluster;
    }

    public String getVersion()
    {
        return version;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    public String getNspList()
    {
        return nspList;
    }

    public void setNspList(String nspList)
    {
        this.nspList = nspList;
    }

    public void setBondMode(int bondMode)
    {
        this.bondMode = bondMode;
    }

    public void setMtu(int mtu)
    {
        this.mtu = mtu;
    }

    /** The state of a node whose file service is not running or not known. */
    public static final String UNKNOWN = "unknown";
}
