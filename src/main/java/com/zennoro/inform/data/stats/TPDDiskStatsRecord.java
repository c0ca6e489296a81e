/*
 * Wraps one TPDStatsRecord and adds no counters of its own. The record is null until set.
 */
package com.zennoro.inform.data.stats;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * Statistics of a physical disk; the ID is the disk's.
 */
public class TPDDiskStatsRecord extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private TPDStatsRecord record;

    public TPDDiskStatsRecord()
    {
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
