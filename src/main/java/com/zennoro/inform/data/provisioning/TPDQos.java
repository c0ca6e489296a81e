/*
 * A mutable bean for one QoS rule, where each field has a plain getter and setter with no checks.
 * Numbers never set stay 0, and the translated types stay null.
 */
package com.zennoro.inform.data.provisioning;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDXlatType;

/**
 * A QoS rule on a target (volume set, domain or system).
 */
public class TPDQos extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private TPDXlatType targetType;
    private TPDXlatType priority;
    /**
     * Read through getEnable rather than an is-prefixed getter, and false until setEnable is
     * called.
     */
    private boolean enable;
    /**
     * The limits and goals are plain longs with no range check, so any value the caller passes is
     * kept as is. Nothing in this class gives 0 a special meaning.
     */
    private long maxLimitIops;
    private long maxLimitBandwidth;
    private long minGoalIops;
    private long minGoalBandwidth;
    private long latencyGoal;

    public boolean getEnable()
    {
        return enable;
    }

    public TPDXlatType getTargetType()
    {
        return targetType;
    }

    public void setTargetType(TPDXlatType targetType)
    {
        this.targetType = targetType;
    }

    public TPDXlatType getPriority()
    {
        return priority;
    }

    public void setPriority(TPDXlatType priority)
    {
        this.priority = priority;
    }

    public void setEnable(boolean enable)
    {
        this.enable = enable;
    }

    public long getMaxLimitIops()
    {
        return maxLimitIops;
    }

    public void setMaxLimitIops(long maxLimitIops)
    {
        this.maxLimitIops = maxLimitIops;
    }

    public long getMaxLimitBandwidth()
    {
        return maxLimitBandwidth;
    }

    public void setMaxLimitBandwidth(long maxLimitBandwidth)
    {
        this.maxLimitBandwidth = maxLimitBandwidth;
    }

    public long getMinGoalIops()
    {
        return minGoalIops;
    }

    public void setMinGoalIops(long minGoalIops)
    {
        this.minGoalIops = minGoalIops;
    }

    public long getMinGoalBandwidth()
    {
        return minGoalBandwidth;
    }

    public void setMinGoalBandwidth(long minGoalBandwidth)
    {
        this.minGoalBandwidth = minGoalBandwidth;
    }

    public long getLatencyGoal()
    {
        return latencyGoal;
    }

    public void setLatencyGoal(long latencyGoal)
    {
        this.latencyGoal = latencyGoal;
    }
}
