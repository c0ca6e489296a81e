/*
 * Holds one peer system's record with every field kept as a string, plus the list of paths to the
 * peer. Each field has a plain getter and setter, and nothing is parsed or checked here.
 */
package com.zennoro.inform.data.federation;

import com.zennoro.inform.data.base.TPDBaseObject;

import java.util.List;

/**
 * A peer system as the array records it (showpeer), with the paths to it.
 */
public class TPDPeer extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    /**
     * Kept as text, unlike TPDPeerPath, which holds its WWN as a BigInteger.
     */
    private String nodewwn;
    private String type;
    private String peerName;
    /**
     * Stored as a single string; nothing here splits it into separate addresses.
     */
    private String iplist;
    /**
     * The last sent and received values are kept exactly as given, with no parsing into dates or
     * numbers.
     */
    private String lastsent;
    private String lastrecv;
    /**
     * A string rather than a boolean, so any text the source gives is kept as it is.
     */
    private String encrypted;
    private String vendor;
    /**
     * Null until setPaths is called; the setter keeps the list passed in.
     */
    private List<TPDPeerPath> paths;

    public TPDPeer()
    {
    }

    public String getNodewwn()
    {
        return nodewwn;
    }

    public void setNodewwn(String nodewwn)
    {
        this.nodewwn = nodewwn;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getPeerName()
    {
        return peerName;
    }

    public void setPeerName(String peerName)
    {
        this.peerName = peerName;
    }

    public String getIplist()
    {
        return iplist;
    }

    public void setIplist(String iplist)
    {
        this.iplist = iplist;
    }

    public String getLastsent()
    {
        return lastsent;
    }

    public void setLastsent(String lastsent)
    {
        this.lastsent = lastsent;
    }

    public String getLastrecv()
    {
        return lastrecv;
    }

    public void setLastrecv(String lastrecv)
    {
        this.lastrecv = lastrecv;
    }

    public String getEncrypted()
    {
        return encrypted;
    }

    public void setEncrypted(String encrypted)
    {
        this.encrypted = encrypted;
    }

    public String getVendor()
    {
        return vendor;
    }

    public void setVendor(String vendor)
    {
        this.vendor = vendor;
    }

    public List<TPDPeerPath> getPaths()
    {
        return paths;
    }

    public void setPaths(List<TPDPeerPath> paths)
    {
        this.paths = paths;
    }
}
