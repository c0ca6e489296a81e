/*
 * One SNMP manager entry: address, community string, port, version and user name, all kept as
 * strings.
 */
package com.zennoro.inform.data.snmp;

import com.zennoro.inform.data.base.TPDBaseObject;

public class TPDSNMPMgr extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String ipAddress;
    private String communityString;
    /**
     * The port is a String, not a number, so no numeric parsing or range check happens here.
     */
    private String port;
    private String version;
    private String userName;

    public String getIpAddress()
    {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress)
    {
        this.ipAddress = ipAddress;
    }

    /**
     * The community string can be set, but this class offers no getter for it.
     */
    public void setCommunityString(String communityString)
    {
        this.communityString = communityString;
    }

    public String getPort()
    {
        return port;
    }

    public void setPort(String port)
    {
        this.port = port;
    }

    public String getVersion()
    {
        return version;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }
}
