/*
 * Records one archive validation scan of a file store, located by fpgName, vfsName and fstoreName
 * and identified by jobId. The counts of validated, skipped, failed and inconsistent files are
 * primitive longs that read 0 until set, while the start time is kept as a string. The names,
 * jobId and jobStatus can be read back; the counts and path can only be set.
 */
package com.zennoro.inform.data.file;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * An archive validation scan of a file store.
 */
public class TPDFsArchiveScan extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String fpgName;
    private String vfsName;
    private String fstoreName;
    private long jobId;
    private String jobPath;
    private String jobStatus;
    /**
     * A String here, unlike the long start time of TPDFsAntivirusScan, so this class does no time
     * parsing.
     */
    private String startTime;
    private long nfValidated;
    private long nfSkipped;
    private long nJobError;
    private long nContInconsistent;
    private long nMetaInconsistent;

    public TPDFsArchiveScan()
    {
    }

    public String getFpgName()
    {
        return fpgName;
    }

    public void setFpgName(String fpgName)
    {
        this.fpgName = fpgName;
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

    public long getJobId()
    {
        return jobId;
    }

    public void setJobId(long jobId)
    {
        this.jobId = jobId;
    }

    public void setJobPath(String jobPath)
    {
        this.jobPath = jobPath;
    }

    public String getJobStatus()
    {
        return jobStatus;
    }

    public void setJobStatus(String jobStatus)
    {
        this.jobStatus = jobStatus;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    public void setNfValidated(long nfValidated)
    {
        this.nfValidated = nfValidated;
    }

    public void setNfSkipped(long nfSkipped)
    {
        this.nfSkipped = nfSkipped;
    }

    /**
     * Under the JavaBeans naming rule, setNJobError maps to the property name "NJobError" rather
     * than to the field name nJobError, because its first two letters are capitals; the same holds
     * for the other setN setters.
     */
    public void setNJobError(long nJobError)
    {
        this.nJobError = nJobError;
    }

    public void setNContInconsistent(long nContInconsistent)
    {
        this.nContInconsistent = nContInconsistent;
    }

    public void setNMetaInconsistent(long nMetaInconsistent)
    {
        this.nMetaInconsistent = nMetaInconsistent;
    }
}
