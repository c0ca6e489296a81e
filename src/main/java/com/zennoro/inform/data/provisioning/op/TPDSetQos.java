/*
 * Carries one QoS rule: target type and name, minimum goals and maximum limits for IOPS and
 * bandwidth, a latency goal, a priority and an enable switch. It is filled in once through the
 * full constructor and read back through getters. The no-argument constructor leaves every number
 * at 0 and every object field null.
 */
package com.zennoro.inform.data.provisioning.op;

import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Sets a QoS rule on a target (volume set, domain or system).
 */
public class TPDSetQos extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private TPDXlatType targetType;
    private TPDXlatType priority;
    /**
     * A Boolean, so it can be null as well as true or false. Unboxing a null value into a boolean
     * throws.
     */
    private Boolean enable;
    private long maxLimitIops;
    private long maxLimitBandwidth;
    private long minGoalIops;
    private long minGoalBandwidth;
    private long latencyGoal;

    public TPDSetQos()
    {
    }

    /**
     * Arguments come in goal-then-limit order (minGoalIops, maxLimitIops, minGoalBandwidth,
     * maxLimitBandwidth), which differs from the field order. Swapped adjacent longs still
     * compile, so match argument positions with care.
     */
    public TPDSetQos(TPDXlatType targetType, String name, long minGoalIops, long maxLimitIops, long minGoalBandwidth,
            long maxLimitBandwidth, Boolean enable, TPDXlatType priority, long latencyGoal)
    {
        setName(name);
        this.targetType = targetType;
        this.minGoalIops = minGoalIops;
        this.maxLimitIops = maxLimitIops;
        this.minGoalBandwidth = minGoalBandwidth;
        this.maxLimitBandwidth = maxLimitBandwidth;
        this.enable = enable;
        this.priority = priority;
        this.latencyGoal = latencyGoal;
    }

    public TPDXlatType getTargetType()
    {
        return targetType;
    }

    public TPDXlatType getPriority()
    {
        return priority;
    }

    public Boolean getEnable()
    {
        return enable;
    }

    public long getMaxLimitIops()
    {
        return maxLimitIops;
    }

    public long getMaxLimitBandwidth()
    {
        return maxLimitBandwidth;
    }

    public long getMinGoalIops()
    {
        return minGoalIops;
    }

    public long getMinGoalBandwidth()
    {
        return minGoalBandwidth;
    }

    public long getLatencyGoal()
    {
        return latencyGoal;
    }
}
