/*
 * Records one antivirus scan of a file store. The three names locate the store, reportingId
 * identifies the scan, and the other fields carry its path, state, counters and times. Counters
 * and rates are strings stored unchanged, while the start and end times are primitive longs that
 * read 0 until they are set. Only the names and reportingId can be read back here.
 */
package com.zennoro.inform.data.file;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * An antivirus scan of a file store.
 */
public class TPDFsAntivirusScan extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String fspName;
    private String vfsName;
    private String fstoreName;
    private String reportingId;
    private String path;
    private String state;
    private String noOfInodesScanned;
    private String noOfInodesSkipped;
    /**
     * Strings, so the average size and rate keep whatever format they were given; nothing is
     * parsed here.
     */
    private String avgFileSizeKb;
    private String avgMbps;
    /**
     * Primitive long, so an unset start or end time is 0 rather than null, and it cannot be told
     * apart from a real value of 0.
     */
    private long startTime;
    private long endTime;

    public TPDFsAntivirusScan()
    {
    }

    public String getFspName()
    {
        return fspName;
    }

    public void setFspName(String fspName)
    {
        this.fspName = fspName;
    }

    public String getVfsName()
    {
        return vfsName;
    }

    public void setVfsName(String vfsName)
    {
        this.vfsName = vfsName;
    }

    public String getFstoreName()
    {
        return fstoreName;
    }

    public void setFstoreName(String fstoreName)
    {
        this.fstoreName = fstoreName;
    }

    public String getReportingId()
    {
        return reportingId;
    }

    public void setReportingId(String reportingId)
    {
        this.reportingId = reportingId;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    public void setNoOfInodesScanned(String noOfInodesScanned)
    {
        this.noOfInodesScanned = noOfInodesScanned;
    }

    public void setNoOfInodesSkipped(String noOfInodesSkipped)
    {
        this.noOfInodesSkipped = noOfInodesSkipped;
    }

    public void setAvgFileSizeKb(String avgFileSizeKb)
    {
        this.avgFileSizeKb = avgFileSizeKb;
    }

    public void setAvgMbps(String avgMbps)
    {
        this.avgMbps = avgMbps;
    }

    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime)
    {
        this.endTime = endTime;
    }
}
