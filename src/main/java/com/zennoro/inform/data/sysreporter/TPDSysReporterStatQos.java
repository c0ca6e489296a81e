/*
 * Extends the shared performance sample with QoS figures, so one object carries both the inherited
 * read, write and total rates and the rule's own wait, queue, rejection, goal and limit values.
 * Like its parent it is plain bean state: setters store values unchecked and nothing here computes
 * one field from another.
 */
package com.zennoro.inform.data.sysreporter;

/**
 * One System Reporter sample of a QoS rule: the performance figures of TPDSysReporterStats plus the wait
 * times, queue and rejection counts and the rule's goals and limits.
 */
public class TPDSysReporterStatQos extends TPDSysReporterStats
{
    private static final long serialVersionUID = 1L;

    /**
     * Wait times are doubles like the inherited service times, while the queue length, rejection
     * count and latency below are whole numbers, so fractional values cannot be held there.
     */
    private double waitTimeRead;
    private double waitTimeWrite;
    /**
     * Stored as set, not derived from the read and write wait times: setting 2.0 and 4.0 leaves
     * this at 0.0 until setWaitTimeTotal is called.
     */
    private double waitTimeTotal;
    private long totalWaitQLen;
    private long totalIoRejected;
    private long latency;
    private int recordsPerRow;
    /**
     * Goals and limits default to 0 when never set, and this class does not tell that apart from
     * an explicit 0.
     */
    private long minGoalIops;
    private long minGoalBandwidth;
    private long maxLimitIops;
    private long maxLimitBandwidth;
    /**
     * Kept as text rather than a number, so its format is whatever the caller supplies.
     */
    private String latencyGoal;

    public TPDSysReporterStatQos()
    {
    }

    public double getWaitTimeRead()
    {
        return waitTimeRead;
    }

    public void setWaitTimeRead(double waitTimeRead)
    {
        this.waitTimeRead = waitTimeRead;
    }

    public double getWaitTimeWrite()
    {
        return waitTimeWrite;
    }

    public void setWaitTimeWrite(double waitTimeWrite)
    {
        this.waitTimeWrite = waitTimeWrite;
    }

    public double getWaitTimeTotal()
    {
        return waitTimeTotal;
    }

    public void setWaitTimeTotal(double waitTimeTotal)
    {
        this.waitTimeTotal = waitTimeTotal;
    }

    public long getTotalWaitQLen()
    {
        return totalWaitQLen;
    }

    public void setTotalWaitQLen(long totalWaitQLen)
    {
        this.totalWaitQLen = totalWaitQLen;
    }

    public long getTotalIoRejected()
    {
        return totalIoRejected;
    }

    public void setTotalIoRejected(long totalIoRejected)
    {
        this.totalIoRejected = totalIoRejected;
    }

    public long getLatency()
    {
        return latency;
    }

    public void setLatency(long latency)
    {
        this.latency = latency;
    }

    public int getRecordsPerRow()
    {
        return recordsPerRow;
    }

    public void setRecordsPerRow(int recordsPerRow)
    {
        this.recordsPerRow = recordsPerRow;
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

    public String getLatencyGoal()
    {
        return latencyGoal;
    }

    public void setLatencyGoal(String latencyGoal)
    {
        this.latencyGoal = latencyGoal;
    }
}
