/*
 * Bean for one remote copy target array, carrying its local and remote names and IDs, node WWN,
 * translated type and quorum status, mirror policy, connection tuning values, throughput and qwIp.
 * Every field is set and read through a plain accessor with no validation or derived values, so
 * what each holds depends only on the code that fills it.
 */
package com.zennoro.inform.data.rc;

import com.zennoro.inform.data.base.TPDXlatType;

import java.math.BigInteger;

/**
 * A remote copy target: another array this one copies to.
 */
public class TPDRemoteCopyTarget extends TPDRemoteCopyComponent
{
    private static final long serialVersionUID = 1L;

    private String arrayName;
    private String remoteName;
    /**
     * Name and ID come in pairs for the remote side and for the system; each half is set
     * separately, so either may be missing.
     */
    private long remoteID;
    private String systemName;
    private long systemID;
    /**
     * A WWN is a 64-bit value; a BigInteger keeps values with the top bit set positive, where a
     * long would show them as negative.
     */
    private BigInteger nodeWWN;
    /**
     * TPDXlatType values carry a short description, as the checks in TPDRemoteCopyGroupTarget
     * read; nothing here compares them.
     */
    private TPDXlatType type;
    private boolean polMirrorConfig;
    /**
     * The int fields from here to qaNum default to zero, which cannot be told apart from a real
     * zero reading.
     */
    private int version;
    private int sockets;
    private int bufferSize;
    private int quorumUpdateInterval;
    private int qaNum;
    private long throughput;
    /**
     * Held as text, not parsed or checked as an address.
     */
    private String qwIp;
    private TPDXlatType quorumStatus;

    public TPDRemoteCopyTarget()
    {
    }

    public String getArrayName()
    {
        return arrayName;
    }

    public void setArrayName(String arrayName)
    {
        this.arrayName = arrayName;
    }

    public String getRemoteName()
    {
        return remoteName;
    }

    public void setRemoteName(String remoteName)
    {
        this.remoteName = remoteName;
    }

    public long getRemoteID()
    {
        return remoteID;
    }

    public void setRemoteID(long remoteID)
    {
        this.remoteID = remoteID;
    }

    public String getSystemName()
    {
        return systemName;
    }

    public void setSystemName(String systemName)
    {
        this.systemName = systemName;
    }

    public long getSystemID()
    {
        return systemID;
    }

    public void setSystemID(long systemID)
    {
        this.systemID = systemID;
    }

    public BigInteger getNodeWWN()
    {
        return nodeWWN;
    }

    public void setNodeWWN(BigInteger nodeWWN)
    {
        this.nodeWWN = nodeWWN;
    }

    public TPDXlatType getType()
    {
        return type;
    }

    public void setType(TPDXlatType type)
    {
        this.type = type;
    }

    public boolean isPolMirrorConfig()
    {
        return polMirrorConfig;
    }

    public void setPolMirrorConfig(boolean polMirrorConfig)
    {
        this.polMirrorConfig = polMirrorConfig;
    }

    public int getVersion()
    {
        return version;
    }

    public void setVersion(int version)
    {
        this.version = version;
    }

    public int getSockets()
    {
        return sockets;
    }

    public void setSockets(int sockets)
    {
        this.sockets = sockets;
    }

    public int getBufferSize()
    {
        return bufferSize;
    }

    public void setBufferSize(int bufferSize)
    {
        this.bufferSize = bufferSize;
    }

    public int getQuorumUpdateInterval()
    {
        return quorumUpdateInterval;
    }

    public void setQuorumUpdateInterval(int quorumUpdateInterval)
    {
        this.quorumUpdateInterval = quorumUpdateInterval;
    }

    public int getQaNum()
    {
        return qaNum;
    }

    public void setQaNum(int qaNum)
    {
        this.qaNum = qaNum;
    }

    public long getThroughput()
    {
        return throughput;
    }

    public void setThroughput(long throughput)
    {
        this.throughput = throughput;
    }

    public String getQwIp()
    {
        return qwIp;
    }

    public void setQwIp(String qwIp)
    {
        this.qwIp = qwIp;
    }

    public TPDXlatType getQuorumStatus()
    {
        return quorumStatus;
    }

    public void setQuorumStatus(TPDXlatType quorumStatus)
    {
        this.quorumStatus = quorumStatus;
    }
}
