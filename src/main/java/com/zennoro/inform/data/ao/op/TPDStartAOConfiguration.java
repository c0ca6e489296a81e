/*
 * Holds the options for starting an AO run: a dry-run flag, a time window in seconds, a run-time
 * limit in hours, a compaction mode, a minimum IOPS and a filter list, all read through getters.
 */
package com.zennoro.inform.data.ao.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

import java.util.List;

/**
 * Starts an adaptive-optimization run of a configuration.
 */
public class TPDStartAOConfiguration extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private boolean dryRun;
    /**
     * Boxed, so each of these limits stays null when it is not given, while dryRun is a primitive
     * and defaults to false.
     */
    private Long beginTimeSeconds;
    private Long endTimeSeconds;
    private Long maxRunHours;
    private TPDCompactCpgMode compactCpgMode;
    private Long minIOPS;
    /**
     * Returned as stored, not copied.
     */
    private List<String> filterByList;

    public boolean isDryRun()
    {
        return dryRun;
    }

    public Long getBeginTimeSeconds()
    {
        return beginTimeSeconds;
    }

    public Long getEndTimeSeconds()
    {
        return endTimeSeconds;
    }

    public Long getMaxRunHours()
    {
        return maxRunHours;
    }

    public TPDCompactCpgMode getCompactCpgMode()
    {
        return compactCpgMode;
    }

    public Long getMinIOPS()
    {
        return minIOPS;
    }

    public List<String> getFilterByList()
    {
        return filterByList;
    }
}
