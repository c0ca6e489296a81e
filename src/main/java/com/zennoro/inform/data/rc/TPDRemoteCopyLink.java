/*
 * Bean for one remote copy link, holding the target name, the remote address, the local port
 * identity and type, whether the link is up, its throughput and an ipcName. All of it is set and
 * read through accessors with no checks.
 */
package com.zennoro.inform.data.rc;

import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.port.TPDPortType;

/**
 * A link from a local port to an address on a remote copy target.
 */
public class TPDRemoteCopyLink extends TPDRemoteCopyComponent
{
    private static final long serialVersionUID = 1L;

    private String target;
    private String address;
    private TPDLpid lpid;
    private TPDPortType portType;
    private boolean linkUp;
    /**
     * Starts at zero, so an unset throughput cannot be told apart from a measured zero.
     */
    private long throughput;
    private String ipcName;

    public TPDRemoteCopyLink()
    {
    }

    public String getTarget()
    {
        return target;
    }

    public void setTarget(String target)
    {
        this.target = target;
    }

    public String getAddress()
    {
        return address;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public TPDLpid getLpid()
    {
        return lpid;
    }

    /**
     * This is the only setter for the value getLpid returns, and there is no setLpid. Bean-style
     * tools therefore see a write property named node and a read property named lpid.
     */
    public void setNode(TPDLpid lpid)
    {
        this.lpid = lpid;
    }

    public TPDPortType getPortType()
    {
        return portType;
    }

    public void setPortType(TPDPortType portType)
    {
        this.portType = portType;
    }

    public boolean isLinkUp()
    {
        return linkUp;
    }

    public void setLinkUp(boolean linkUp)
    {
        this.linkUp = linkUp;
    }

    public long getThroughput()
    {
        return throughput;
    }

    public void setThroughput(long throughput)
    {
        this.throughput = throughput;
    }

    public String getIpcName()
    {
        return ipcName;
    }

    public void setIpcName(String ipcName)
    {
        this.ipcName = ipcName;
    }
}
