/*
 * Names the file store by fpgName, vfsName and fstoreName and the scan by jobId, with pause
 * choosing a pause over a stop. jobId and pause are primitives, so they read 0 and false until
 * set.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Stops or pauses an archive validation scan.
 */
public class TPDStopFsArchiveScan extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String fpgName;
    private String vfsName;
    private String fstoreName;
    private long jobId;
    private boolean pause;

    public TPDStopFsArchiveScan()
    {
    }

    public String getFpgName()
    {
        return fpgName;
    }

    public String getVfsName()
    {
        return vfsName;
    }

    public String getFstoreName()
    {
        return fstoreName;
    }

    public long getJobId()
    {
        return jobId;
    }

    public boolean getPause()
    {
        return pause;
    }
}
