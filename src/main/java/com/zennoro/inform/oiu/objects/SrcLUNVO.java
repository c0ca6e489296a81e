/*
 * Records one presentation of a volume to a host under a LUN. The volume, host, LUN number and
 * volume set membership are fixed at construction. Host set membership, host set members and
 * persona are filled in afterwards through setters and read false, null and 0 until then.
 */
package com.zennoro.inform.oiu.objects;

import java.util.List;

/**
 * One presentation of a volume of a source array to a host, under a LUN.
 */
public class SrcLUNVO
{
    private final String volumeName;
    private final String hostName;
    /**
     * A primitive long, so a value is always present and there is no null to mean none.
     */
    private final long lun;
    private final VolumeID volumeID;
    private final String hostId;
    private final boolean inVVSet;
    /**
     * Set independently of inVVSet, and the constructor does not check that the two agree.
     */
    private final String volSetName;
    private boolean hostInHostSet;
    /**
     * Stored as given, not copied, and null until setHostSetMembers is called.
     */
    private List<String> hostSetMembers;
    private long persona;

    public SrcLUNVO(String volumeName, String hostName, long lun, VolumeID volumeID, String hostId, boolean inVVSet,
            String volSetName)
    {
        this.volumeName = volumeName;
        this.hostName = hostName;
        this.lun = lun;
        this.volumeID = volumeID;
        this.hostId = hostId;
        this.inVVSet = inVVSet;
        this.volSetName = volSetName;
    }

    public String getVolumeName()
    {
        return volumeName;
    }

    public String getHostName()
    {
        return hostName;
    }

    public long getLun()
    {
        return lun;
    }

    public VolumeID getVolumeID()
    {
        return volumeID;
    }

    public String getHostId()
    {
        return hostId;
    }

    public boolean isInVVSet()
    {
        return inVVSet;
    }

    public String getVolSetName()
    {
        return volSetName;
    }

    public boolean isHostInHostSet()
    {
        return hostInHostSet;
    }

    public void setHostInHostSet(boolean hostInHostSet)
    {
        this.hostInHostSet = hostInHostSet;
    }

    public List<String> getHostSetMembers()
    {
        return hostSetMembers;
    }

    public void setHostSetMembers(List<String> hostSetMembers)
    {
        this.hostSetMembers = hostSetMembers;
    }

    public long getPersona()
    {
        return persona;
    }

    public void setPersona(long persona)
    {
        this.persona = persona;
    }
}
