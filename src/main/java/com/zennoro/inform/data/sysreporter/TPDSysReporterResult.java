/*
 * Pairs a list of records with a long time, each set and read back unchanged.
 */
package com.zennoro.inform.data.sysreporter;

import com.zennoro.inform.data.base.TPDBaseObject;

import java.util.List;

/**
 * The answer to a System Reporter query: its records (one per sample time, or per object group in an
 * at-time report) and, for an at-time report, the time (ms) it was taken.
 */
public class TPDSysReporterResult extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private long atTime;
    /**
     * Typed as TPDBaseObject so one list can hold any record class, and a reader casts each entry
     * to the class it expects; the list is held by reference, not copied.
     */
    private List<TPDBaseObject> records;

    public TPDSysReporterResult()
    {
    }

    public long getAtTime()
    {
        return atTime;
    }

    public void setAtTime(long atTime)
    {
        this.atTime = atTime;
    }

    public List<TPDBaseObject> getRecords()
    {
        return records;
    }

    public void setRecords(List<TPDBaseObject> records)
    {
        this.records = records;
    }
}
