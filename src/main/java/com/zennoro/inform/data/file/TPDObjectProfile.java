/*
 * Carries object access tuning values filled through setters: a keep-alive flag and timeout, read
 * and write block sizes, a client limit, and plain and SSL port lists.
 */
package com.zennoro.inform.data.file;

import com.zennoro.inform.data.base.TPDBaseObject;

import java.util.List;

/**
 * The object access settings of the file services.
 */
public class TPDObjectProfile extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    /**
     * The primitive fields default to false or 0 when their setter is never called, so a 0 here
     * can also mean the value was never set.
     */
    private boolean keepAlive;
    private int keepAliveTimeout;
    private long rBlockSize;
    private long wBlockSize;
    private int maxClients;
    /**
     * Ports are held as strings, not numbers, and both lists are kept by reference.
     */
    private List<String> ports;
    private List<String> sslPorts;

    public TPDObjectProfile()
    {
    }

    public void setKeepAlive(boolean keepAlive)
    {
        this.keepAlive = keepAlive;
    }

    public void setKeepAliveTimeout(int keepAliveTimeout)
    {
        this.keepAliveTimeout = keepAliveTimeout;
    }

    public void setRBlockSize(long rBlockSize)
    {
        this.rBlockSize = rBlockSize;
    }

    public void setWBlockSize(long wBlockSize)
    {
        this.wBlockSize = wBlockSize;
    }

    public void setMaxClients(int maxClients)
    {
        this.maxClients = maxClients;
    }

    public void setPorts(List<String> ports)
    {
        this.ports = ports;
    }

    public void setSslPorts(List<String> sslPorts)
    {
        this.sslPorts = sslPorts;
    }
}
