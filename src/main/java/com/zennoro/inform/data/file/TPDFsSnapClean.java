/*
 * Records the progress and result of one reclamation task for the pool named by fspName: its
 * state, strategy, id, start and end times, exit status, log level and running counters. Every
 * field is written through its own setter. Only fspName and taskState can be read back through
 * this class, so code that follows a task's progress reads taskState.
 */
package com.zennoro.inform.data.file;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDOverallState;

/**
 * A snapshot reclamation task on a file storage pool.
 */
public class TPDFsSnapClean extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String fspName;
    /**
     * Null until setTaskState is called; otherwise one of RUNNING, COMPLETED, STOPPED or PAUSED.
     */
    private TPDFsSnapCleanState taskState;
    private TPDFsSnapCleanStrategy strategy;
    private String taskId;
    /**
     * Times and counters are primitive longs, so a value whose setter never ran reads as 0 rather
     * than null.
     */
    private long startTime;
    private long endTime;
    private String exitStatus;
    private long avgFileSizeKb;
    private String logLevel;
    private long numDentriesReclaimed;
    private long numDentriesScanned;
    private long numErrors;
    private long numInodesReclaimed;
    private long numInodesSkipped;
    /**
     * Boxed, unlike the other counters, so it can stay null, and an absent value is kept apart
     * from 0 recovered.
     */
    private Long spaceRecoveredCumulative;
    private TPDOverallState overallState;

    public TPDFsSnapClean()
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

    public TPDFsSnapCleanState getTaskState()
    {
        return taskState;
    }

    public void setTaskState(TPDFsSnapCleanState taskState)
    {
        this.taskState = taskState;
    }

    public void setStrategy(TPDFsSnapCleanStrategy strategy)
    {
        this.strategy = strategy;
    }

    public void setTaskId(String taskId)
    {
        this.taskId = taskId;
    }

    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime)
    {
        this.endTime = endTime;
    }

    public void setExitStatus(String exitStatus)
    {
        this.exitStatus = exitStatus;
    }

    public void setAvgFileSizeKb(long avgFileSizeKb)
    {
        this.avgFileSizeKb = avgFileSizeKb;
    }

    public void setLogLevel(String logLevel)
    {
        this.logLevel = logLevel;
    }

    public void setNumDentriesReclaimed(long numDentriesReclaimed)
    {
        this.numDentriesReclaimed = numDentriesReclaimed;
    }

    public void setNumDentriesScanned(long numDentriesScanned)
    {
        this.numDentriesScanned = numDentriesScanned;
    }

    public void setNumErrors(long numErrors)
    {
        this.numErrors = numErrors;
    }

    public void setNumInodesReclaimed(long numInodesReclaimed)
    {
        this.numInodesReclaimed = numInodesReclaimed;
    }

    public void setNumInodesSkipped(long numInodesSkipped)
    {
        this.numInodesSkipped = numInodesSkipped;
    }

    public void setSpaceRecoveredCumulative(Long spaceRecoveredCumulative)
    {
        this.spaceRecoveredCumulative = spaceRecoveredCumulative;
    }

    public void setOverallState(TPDOverallState overallState)
    {
        this.overallState = overallState;
    }
}
