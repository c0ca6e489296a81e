/*
 * A mutable export record: which volume, host, domain and port an export ties together, whether it
 * is active, and its translated type and path policies. Fibre Channel and iSCSI exports extend it
 * with the host's WWN or iSCSI name. The setters store values as given with no checks, so a field
 * never set stays null, false or 0.
 */
package com.zennoro.inform.data.provisioning;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.port.TPDPortType;

import java.util.List;

/**
 * An export of a volume (or volume set) to a host (or host set) or port at a LUN; the ID is the LUN.
 */
public class TPDVlun extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String volumeName;
    /**
     * Kept as the given String and not parsed, unlike the host WWN in TPDVlunFC, which is turned
     * into a BigInteger.
     */
    private String volumeWwn;
    private String hostName;
    private String domain;
    private boolean active;
    private int monitorInterval;
    private TPDXlatType type;
    private TPDXlatType multiPathType;
    private TPDXlatType failedPathPolicy;
    /**
     * Held as a reference to the TPDLpid passed in.
     */
    private TPDLpid lpid;
    private TPDPortType portType;
    private List<String> activeUIDs;

    public String getVolumeName()
    {
        return volumeName;
    }

    public void setVolumeName(String volumeName)
    {
        this.volumeName = volumeName;
    }

    public void setVolumeWwn(String volumeWwn)
    {
        this.volumeWwn = volumeWwn;
    }

    public String getHostName()
    {
        return hostName;
    }

    public void setHostName(String hostName)
    {
        this.hostName = hostName;
    }

    public String getDomain()
    {
        return domain;
    }

    public void setDomain(String domain)
    {
        this.domain = domain;
    }

    public boolean isActive()
    {
        return active;
    }

    public void setActive(boolean active)
    {
        this.active = active;
    }

    public void setMonitorInterval(int monitorInterval)
    {
        this.monitorInterval = monitorInterval;
    }

    public TPDXlatType getType()
    {
        return type;
    }

    public void setType(TPDXlatType type)
    {
        this.type = type;
    }

    public void setMultiPathType(TPDXlatType multiPathType)
    {
        this.multiPathType = multiPathType;
    }

    public void setFailedPathPolicy(TPDXlatType failedPathPolicy)
    {
        this.failedPathPolicy = failedPathPolicy;
    }

    public TPDLpid getLpid()
    {
        return lpid;
    }

    public void setLpid(TPDLpid lpid)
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

    /**
     * The list is stored as passed, not copied, so later changes to the caller's list show through
     * here.
     */
    public void setActiveUIDs(List<String> activeUIDs)
    {
        this.activeUIDs = activeUIDs;
    }
}
