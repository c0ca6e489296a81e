/*
 * Describes one target of a group being created, built in one constructor call that takes all six
 * values. Period, volume pairs and freq have no setters, so they are fixed once built, while
 * targetName, policy and mode can still be changed afterwards.
 */
package com.zennoro.inform.data.rc.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

import java.util.List;

/**
 * A target of a remote copy group being created: its copy mode, period or frequency, policy and volume pairs.
 */
public class TPDCreateGroupTarget extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String targetName;
    private long period;
    private List<TPDVolumePair> volumePairs;
    private TPDRCopyGroupPolicy policy;
    private TPDRemoteCopyMode mode;
    private long freq;

    public TPDCreateGroupTarget(String targetName, long period, List<TPDVolumePair> volumePairs, TPDRCopyGroupPolicy policy, TPDRemoteCopyMode mode, long freq)
    {
        this.targetName = targetName;
        this.period = period;
        // The list passed in is stored as is, so later changes the caller makes to it show up
        // here.
        this.volumePairs = volumePairs;
        this.policy = policy;
        this.mode = mode;
        // Both period and freq are taken as given; the constructor does no check on either,
        // including zero or negative values.
        this.freq = freq;
    }

    public String getTargetName()
    {
        return targetName;
    }

    public void setTargetName(String targetName)
    {
        this.targetName = targetName;
    }

    public long getPeriod()
    {
        return period;
    }

    public List<TPDVolumePair> getVolumePairs()
    {
        return volumePairs;
    }

    public TPDRCopyGroupPolicy getPolicy()
    {
        return policy;
    }

    public void setPolicy(TPDRCopyGroupPolicy policy)
    {
        this.policy = policy;
    }

    public TPDRemoteCopyMode getMode()
    {
        return mode;
    }

    public void setMode(TPDRemoteCopyMode mode)
    {
        this.mode = mode;
    }

    public long getFreq()
    {
        return freq;
    }
}
