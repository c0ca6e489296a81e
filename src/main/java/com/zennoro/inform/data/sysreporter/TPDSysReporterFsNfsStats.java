/*
 * Stores one NFS sample as plain fields, each written by its setter and returned unchanged by its
 * getter, with no checks, conversions or derived values. A new instance reads 0 for every counter
 * and null for xitem until the caller sets them, so an unset counter cannot be told apart from a
 * real zero. Nothing ties the fields to each other: retransmissions may exceed calls, and bad
 * calls may exceed server calls, without any error here.
 */
package com.zennoro.inform.data.sysreporter;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * One System Reporter sample of file service NFS activity: RPC counts of client and server, and NFSv3 and
 * NFSv4 operation counts.
 */
public class TPDSysReporterFsNfsStats extends TPDBaseObject
{
    /**
     * Version tag that Java serialization compares when reading an instance back; changing it
     * makes instances serialized before the change fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Kept exactly as given, with no format check; it stays null when never set.
     */
    private String xitem;
    private long clientRpcCalls;
    private long clientRpcRetrans;
    private long serverRpcCalls;
    private long serverRpcBadCalls;
    /**
     * The NFSv3 counters here and the NFSv4 ones below are kept apart, and no total across
     * versions is stored, so a caller wanting one adds the fields itself.
     */
    private long v3Create;
    private long v3Read;
    private long v3Write;
    private long v3ReadDir;
    private long v3ReadDirPlus;
    private long v4Create;
    private long v4Read;
    private long v4Write;
    /**
     * Reached only through getV4ReDdir and setV4ReDdir, spelled exactly so.
     */
    private long v4ReDdir;

    public TPDSysReporterFsNfsStats()
    {
    }

    public String getXitem()
    {
        return xitem;
    }

    public void setXitem(String xitem)
    {
        this.xitem = xitem;
    }

    public long getClientRpcCalls()
    {
        return clientRpcCalls;
    }

    public void setClientRpcCalls(long clientRpcCalls)
    {
        this.clientRpcCalls = clientRpcCalls;
    }

    public long getClientRpcRetrans()
    {
        return clientRpcRetrans;
    }

    public void setClientRpcRetrans(long clientRpcRetrans)
    {
        this.clientRpcRetrans = clientRpcRetrans;
    }

    public long getServerRpcCalls()
    {
        return serverRpcCalls;
    }

    public void setServerRpcCalls(long serverRpcCalls)
    {
        this.serverRpcCalls = serverRpcCalls;
    }

    public long getServerRpcBadCalls()
    {
        return serverRpcBadCalls;
    }

    public void setServerRpcBadCalls(long serverRpcBadCalls)
    {
        this.serverRpcBadCalls = serverRpcBadCalls;
    }

    public long getV3Create()
    {
        return v3Create;
    }

    public void setV3Create(long v3Create)
    {
        this.v3Create = v3Create;
    }

    public long getV3Read()
    {
        return v3Read;
    }

    public void setV3Read(long v3Read)
    {
        this.v3Read = v3Read;
    }

    public long getV3Write()
    {
        return v3Write;
    }

    public void setV3Write(long v3Write)
    {
        this.v3Write = v3Write;
    }

    public long getV3ReadDir()
    {
        return v3ReadDir;
    }

    public void setV3ReadDir(long v3ReadDir)
    {
        this.v3ReadDir = v3ReadDir;
    }

    public long getV3ReadDirPlus()
    {
        return v3ReadDirPlus;
    }

    public void setV3ReadDirPlus(long v3ReadDirPlus)
    {
        this.v3ReadDirPlus = v3ReadDirPlus;
    }

    public long getV4Create()
    {
        return v4Create;
    }

    public void setV4Create(long v4Create)
    {
        this.v4Create = v4Create;
    }

    public long getV4Read()
    {
        return v4Read;
    }

    public void setV4Read(long v4Read)
    {
        this.v4Read = v4Read;
    }

    public long getV4Write()
    {
        return v4Write;
    }

    public void setV4Write(long v4Write)
    {
        this.v4Write = v4Write;
    }

    public long getV4ReDdir()
    {
        return v4ReDdir;
    }

    public void setV4ReDdir(long v4ReDdir)
    {
        this.v4ReDdir = v4ReDdir;
    }
}
