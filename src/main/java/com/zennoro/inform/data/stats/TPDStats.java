/*
 * Holds one direction's counts of operations, errors and bytes, together with a tick value, all as
 * doubles that default to 0. The class is Serializable in its own right, with serialVersionUID
 * fixed at 1.
 */
package com.zennoro.inform.data.stats;

import java.io.Serializable;

/**
 * Counters of one direction (read or write) of a statistics record.
 */
public class TPDStats implements Serializable
{
    private static final long serialVersionUID = 1L;

    private double operations;
    private double errors;
    private double bytes;
    /**
     * Kept beside operations so that a caller can average per operation. For example, ticks 500
     * over operations 100 gives 5. With zero operations, double division gives NaN or infinity and
     * throws no exception.
     */
    private double ticks;

    public TPDStats()
    {
    }

    public double getOperations()
    {
        return operations;
    }

    public void setOperations(double operations)
    {
        this.operations = operations;
    }

    public double getErrors()
    {
        return errors;
    }

    public void setErrors(double errors)
    {
        this.errors = errors;
    }

    public double getBytes()
    {
        return bytes;
    }

    public void setBytes(double bytes)
    {
        this.bytes = bytes;
    }

    public double getTicks()
    {
        return ticks;
    }

    public void setTicks(double ticks)
    {
        this.ticks = ticks;
    }
}
