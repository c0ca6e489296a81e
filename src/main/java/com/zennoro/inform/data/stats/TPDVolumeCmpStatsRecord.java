/*
 * Keeps one volume's read and write hit and miss counts, together with its numeric ID and its
 * name. Every count is a long that starts at 0, and the setters accept any value, negative ones
 * included.
 */
package com.zennoro.inform.data.stats;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * Cache memory statistics of one volume: read and write hits and misses.
 */
public class TPDVolumeCmpStatsRecord extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    /**
     * volumeID and volumeName are separate fields that nothing here keeps consistent, and an ID
     * that was never set reads as 0.
     */
    private int volumeID;
    private String volumeName;
    /**
     * A hit ratio comes from these counts. For example, readHits 90 and readMisses 10 give 90 /
     * (90 + 10) = 0.9. Long division would give 0, so a caller must cast to double first, and a
     * volume with both counts at zero divides by zero.
     */
    private long readHits;
    private long readMisses;
    private long writeHits;
    private long writeMisses;

    public TPDVolumeCmpStatsRecord()
    {
    }

    public int getVolumeID()
    {
        return volumeID;
    }

    public void setVolumeID(int volumeID)
    {
        this.volumeID = volumeID;
    }

    public String getVolumeName()
    {
        return volumeName;
    }

    public void setVolumeName(String volumeName)
    {
        this.volumeName = volumeName;
    }

    public long getReadHits()
    {
        return readHits;
    }

    public void setReadHits(long readHits)
    {
        this.readHits = readHits;
    }

    public long getReadMisses()
    {
        return readMisses;
    }

    public void setReadMisses(long readMisses)
    {
        this.readMisses = readMisses;
    }

    public long getWriteHits()
    {
        return writeHits;
    }

    public void setWriteHits(long writeHits)
    {
        this.writeHits = writeHits;
    }

    public long getWriteMisses()
    {
        return writeMisses;
    }

    public void setWriteMisses(long writeMisses)
    {
        this.writeMisses = writeMisses;
    }
}
