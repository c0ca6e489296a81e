/*
 * Pairs a logical disk's name with one TPDStatsRecord of its counters; both fields start null, and
 * the setters store the given references unchanged, so the caller and this object share one
 * record.
 */
package com.zennoro.inform.data.stats;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * Statistics of a logical disk.
 */
public class TPDLdStatsRecord extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String ldName;
    private TPDStatsRecord record;

    public TPDLdStatsRecord()
    {
    }

    public String getLdName()
    {
        return ldName;
    }

    public void setLdName(String ldName)
    {
        this.ldName = ldName;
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
