/*
 * Stores one SMB sample as plain long fields plus the xitem string, each set and read back
 * unchanged with no checks or derived values. Current counts and their maxima are separate fields,
 * so nothing here keeps a current count at or below its maximum; likewise the read and write
 * sample counts and sums are set independently. A new instance reads 0 for every field and null
 * for xitem, so an unset field looks the same as a real zero.
 */
package com.zennoro.inform.data.sysreporter;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * One System Reporter sample of file service SMB activity: connections, sessions, tree connects and open
 * files with their maxima, and the recorded read and write samples and sums.
 */
public class TPDSysReporterFsSmbStats extends TPDBaseObject
{
    /**
     * Version tag checked by Java serialization; changing it breaks loading of instances
     * serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    private String xitem;
    private long connections;
    /**
     * Set only through setMaxConnections and never raised from connections, so a maximum lower
     * than the current count is returned as given.
     */
    private long maxConnections;
    private long sessions;
    private long maxSessions;
    private long treeConnects;
    private long maxTreeConnects;
    private long openFiles;
    private long maxOpenFiles;
    private long readSampleRecorded;
    private long readSumRecorded;
    /**
     * No ratio of sum to sample count is computed here; a caller deriving one must handle a sample
     * count of 0 itself.
     */
    private long writeSampleRecorded;
    private long writeSumRecorded;

    public TPDSysReporterFsSmbStats()
    {
    }

    public String getXitem()
    {
        return xitem;
    }

    public void setXitem(String xitem)
    {
        this.xitem = xitem;
    }

    public long getConnections()
    {
        return connections;
    }

    public void setConnections(long connections)
    {
        // Any long is accepted, negative values included; nothing here rejects them.
        this.connections = connections;
    }

    public long getMaxConnections()
    {
        return maxConnections;
    }

    public void setMaxConnections(long maxConnections)
    {
        this.maxConnections = maxConnections;
    }

    public long getSessions()
    {
        return sessions;
    }

    public void setSessions(long sessions)
    {
        this.sessions = sessions;
    }

    public long getMaxSessions()
    {
        return maxSessions;
    }

    public void setMaxSessions(long maxSessions)
    {
        this.maxSessions = maxSessions;
    }

    public long getTreeConnects()
    {
        return treeConnects;
    }

    public void setTreeConnects(long treeConnects)
    {
        this.treeConnects = treeConnects;
    }

    public long getMaxTreeConnects()
    {
        return maxTreeConnects;
    }

    public void setMaxTreeConnects(long maxTreeConnects)
    {
        this.maxTreeConnects = maxTreeConnects;
    }

    public long getOpenFiles()
    {
        return openFiles;
    }

    public void setOpenFiles(long openFiles)
    {
        this.openFiles = openFiles;
    }

    public long getMaxOpenFiles()
    {
        return maxOpenFiles;
    }

    public void setMaxOpenFiles(long maxOpenFiles)
    {
        this.maxOpenFiles = maxOpenFiles;
    }

    public long getReadSampleRecorded()
    {
        return readSampleRecorded;
    }

    public void setReadSampleRecorded(long readSampleRecorded)
    {
        this.readSampleRecorded = readSampleRecorded;
    }

    public long getReadSumRecorded()
    {
        return readSumRecorded;
    }

    public void setReadSumRecorded(long readSumRecorded)
    {
        this.readSumRecorded = readSumRecorded;
    }

    public long getWriteSampleRecorded()
    {
        return writeSampleRecorded;
    }

    public void setWriteSampleRecorded(long writeSampleRecorded)
    {
        this.writeSampleRecorded = writeSampleRecorded;
    }

    public long getWriteSumRecorded()
    {
        return writeSumRecorded;
    }

    public void setWriteSumRecorded(long writeSumRecorded)
    {
        this.writeSumRecorded = writeSumRecorded;
    }
}
