/*
 * Describes one path to a peer: the remote WWN, the local port position string and a host-port
 * flag.
 */
package com.zennoro.inform.data.federation;

import com.zennoro.inform.data.base.TPDBaseObject;

import java.math.BigInteger;

/**
 * A path to a peer: the remote WWN and the local port position ("n s p").
 */
public class TPDPeerPath extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    /**
     * Held as a BigInteger rather than a long, so a 64-bit value with its top bit set stays
     * positive.
     */
    private BigInteger wwn;
    private String lpid;
    /**
     * False unless setHostPort sets it.
     */
    private boolean hostPort;

    public TPDPeerPath()
    {
    }

    public BigInteger getWwn()
    {
        return wwn;
    }

    public void setWwn(BigInteger wwn)
    {
        this.wwn = wwn;
    }

    public String getLpid()
    {
        return lpid;
    }

    public void setLpid(String lpid)
    {
        this.lpid = lpid;
    }

    public boolean isHostPort()
    {
        return hostPort;
    }

    public void setHostPort(boolean hostPort)
    {
        this.hostPort = hostPort;
    }
}
