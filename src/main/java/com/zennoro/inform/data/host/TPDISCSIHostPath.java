/*
 * Extends the common host path with the iSCSI name of the initiator and its IP address, each read
 * and set through a plain getter and setter.
 */
package com.zennoro.inform.data.host;

public class TPDISCSIHostPath extends TPDHostPath
{
    private static final long serialVersionUID = 1L;

    private String ISCSIName;
    private String IPAddress;

    public TPDISCSIHostPath()
    {
    }

    public String getISCSIName()
    {
        return ISCSIName;
    }

    public void setISCSIName(String ISCSIName)
    {
        this.ISCSIName = ISCSIName;
    }

    public String getIPAddress()
    {
        return IPAddress;
    }

    public void setIPAddress(String IPAddress)
    {
        this.IPAddress = IPAddress;
    }
}
