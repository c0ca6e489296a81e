/*
 * Names the volume, the host and the port (as a TPDLpid, with its TPDPortType) that together
 * identify one VLUN, and keeps that VLUN's counters in a single TPDStatsRecord. The FC and iSCSI
 * subclasses each add one host identifier and inherit all these fields. Every setter assigns a
 * single field without any check.
 */
package com.zennoro.inform.data.stats;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.port.TPDPortType;

/**
 * Statistics of a VLUN, which its volume, host and port (lpid) identify; the subclasses add the host's
 * FC WWN or iSCSI name.
 */
public class TPDVlunStatsRecord extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String volumeName;
    private String hostName;
    /**
     * The port's identifier and its type are stored independently, so the class does not check
     * that portType agrees with the port that lpid names.
     */
    private TPDLpid lpid;
    private TPDPortType portType;
    /**
     * This record is null until set, and the setter shares the given instance rather than copying
     * it.
     */
    private TPDStatsRecord record;

    public TPDVlunStatsRecord()
    {
    }

    public String getVolumeName()
    {
        return volumeName;
    }

    public void setVolumeName(String volumeName)
    {
        this.volumeName = volumeName;
    }

    public String getHostName()
    {
        return hostName;
    }

    public void setHostName(String hostName)
    {
        this.hostName = hostName;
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

    public TPDStatsRecord getRecord()
    {
        return record;
    }

    public void setRecord(TPDStatsRecord record)
    {
        this.record = record;
    }
}
