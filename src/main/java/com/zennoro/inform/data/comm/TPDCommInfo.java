/*
 * Describes one connection to an array in two stages: address, secure flag, port and client name
 * and version are fixed at construction, while array UID and service ID start null and are filled
 * in through setters later. It implements Serializable directly instead of extending
 * TPDBaseObject.
 */
package com.zennoro.inform.data.comm;

import java.io.Serializable;

/**
 * How a connection to an array is made (address, secure or not, port, client name and version) and, once made,
 * which array it reached (array UID, service ID).
 */
public class TPDCommInfo implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final String connectionIP;
    private final boolean secure;
    /**
     * A port of -1 is stored as is; nothing in this class turns it into a real port number.
     */
    private final int port;
    private final String clientName;
    private final String clientVersion;
    private String arrayUID;
    private String serviceID;

    /**
     * @param port the port to connect to; -1 for the default one
     */
    public TPDCommInfo(String connectionIP, boolean secure, int port, String clientName, String clientVersion)
    {
        this.connectionIP = connectionIP;
        this.secure = secure;
        this.port = port;
        this.clientName = clientName;
        this.clientVersion = clientVersion;
    }

    public String getConnectionIP()
    {
        return connectionIP;
    }

    public boolean isSecure()
    {
        return secure;
    }

    public int getPort()
    {
        return port;
    }

    public String getClientName()
    {
        return clientName;
    }

    public String getClientVersion()
    {
        return clientVersion;
    }

    public String getArrayUID()
    {
        return arrayUID;
    }

    public void setArrayUID(String arrayUID)
    {
        this.arrayUID = arrayUID;
    }

    public String getServiceID()
    {
        return serviceID;
    }

    public void setServiceID(String serviceID)
    {
        this.serviceID = serviceID;
    }

    @Override
    public String toString()
    {
        // Prints only the address and array UID, so an instance whose UID is not yet set prints as
        // TPDCommInfo[<address>, null].
        return "TPDCommInfo[" + connectionIP + ", " + arrayUID + "]";
    }
}
