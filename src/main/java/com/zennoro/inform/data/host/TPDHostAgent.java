/*
 * Holds what a host agent reports: the host it runs on, by UID and ID, the operating system name,
 * architecture, version and patch level, and when the report was last updated, each through a
 * plain getter and setter.
 */
package com.zennoro.inform.data.host;

import com.zennoro.inform.data.base.TPDBaseObject;

import java.util.Calendar;

/**
 * The host agent of a host: what the agent reports about the operating system of the host.
 */
public class TPDHostAgent extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String hostUID;
    private long hostID;
    private String OS;
    private String architecture;
    private String OSVersion;
    private String OSPatch;
    /**
     * Held by reference: a Calendar is mutable, so changing the one passed to setLastUpdate also
     * changes what getLastUpdate returns.
     */
    private Calendar lastUpdate;

    public TPDHostAgent()
    {
    }

    /**
     * Sets the inherited UID and arrayUID fields directly; all other fields keep their defaults,
     * hostID 0 and the rest null.
     */
    public TPDHostAgent(String UID, String arrayUID)
    {
        this.UID = UID;
        this.arrayUID = arrayUID;
    }

    public String getHostUID()
    {
        return hostUID;
    }

    public void setHostUID(String hostUID)
    {
        this.hostUID = hostUID;
    }

    public long getHostID()
    {
        return hostID;
    }

    public void setHostID(long hostID)
    {
        this.hostID = hostID;
    }

    public String getOS()
    {
        return OS;
    }

    public void setOS(String OS)
    {
        this.OS = OS;
    }

    public String getArchitecture()
    {
        return architecture;
    }

    public void setArchitecture(String architecture)
    {
        this.architecture = architecture;
    }

    public String getOSVersion()
    {
        return OSVersion;
    }

    public void setOSVersion(String OSVersion)
    {
        this.OSVersion = OSVersion;
    }

    public String getOSPatch()
    {
        return OSPatch;
    }

    public void setOSPatch(String OSPatch)
    {
        this.OSPatch = OSPatch;
    }

    public Calendar getLastUpdate()
    {
        return lastUpdate;
    }

    public void setLastUpdate(Calendar lastUpdate)
    {
        this.lastUpdate = lastUpdate;
    }
}
