/*
 * Request data naming a scan job by pool, server and file store names and a numeric job ID.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Removes an archive validation scan.
 */
public class TPDRemoveFsArchiveScan extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String fpgName;
    private String vfsName;
    private String fstoreName;
    /**
     * This is a primitive long, so an unset ID is 0 rather than null.
     */
    private long jobId;

    public TPDRemoveFsArchiveScan()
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
}
