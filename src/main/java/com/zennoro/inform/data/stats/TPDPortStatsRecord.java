/*
 * Keeps a port's TPDLpid beside two independent TPDStatsRecord objects, so the data counters and
 * the control counters never share fields and each can be replaced on its own.
 */
package com.zennoro.inform.data.stats;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDLpid;

/**
 * Statistics of a port: the data and control records.
 */
public class TPDPortStatsRecord extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private TPDLpid lpid;
    /**
     * These fields stay null until set. Each setter stores the reference it is given without
     * copying, so a record handed in stays shared with the caller, and a record left unset reads
     * back as null.
     */
    private TPDStatsRecord dataRecord;
    private TPDStatsRecord ctlRecord;

    public TPDPortStatsRecord()
    {
    }

    public TPDLpid getLpid()
    {
        return lpid;
    }

    public void setLpid(TPDLpid lpid)
    {
        this.lpid = lpid;
    }

    public TPDStatsRecord getDataRecord()
    {
        return dataRecord;
    }

    public void setDataRecord(TPDStatsRecord dataRecord)
    {
        this.dataRecord = dataRecord;
    }

    public TPDStatsRecord getCtlRecord()
    {
        return ctlRecord;
    }

    public void setCtlRecord(TPDStatsRecord ctlRecord)
    {
        this.ctlRecord = ctlRecord;
    }
}
