/*
 * Holds the device type, RAID setting and set size of one kind of LD. Each is a plain mutable
 * property with no checks. TPDCompactedVolume keeps one of these records for each of its admin,
 * snapshot and user spaces. Until their setters run, the fields stay null or 0.
 */
package com.zennoro.inform.data.provisioning.compact;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.provisioning.TPDRaid;

/**
 * The part of LD settings that capacity figures need.
 */
public class TPDCompactLdData extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private TPDDevType devType;
    private TPDRaid raid;
    private int setSize;

    public TPDDevType getDevType()
    {
        return devType;
    }

    public void setDevType(TPDDevType devType)
    {
        this.devType = devType;
    }

    public TPDRaid getRaid()
    {
        return raid;
    }

    public void setRaid(TPDRaid raid)
    {
        this.raid = raid;
    }

    public int getSetSize()
    {
        return setSize;
    }

    public void setSetSize(int setSize)
    {
        this.setSize = setSize;
    }
}
