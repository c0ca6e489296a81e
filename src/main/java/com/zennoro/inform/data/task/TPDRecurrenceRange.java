/*
 * Only from has a getter, and to is set only by the two-argument constructor; a single value is a
 * range with equal ends, e.g. (5, 5) for minute 5, while the no-argument form gives 0 to 0.
 */
package com.zennoro.inform.data.task;

import java.io.Serializable;

/**
 * A range of one field of a schedule's recurrence (minutes, hours...), from and to inclusive.
 */
public class TPDRecurrenceRange implements Serializable
{
    private static final long serialVersionUID = 1L;

    private int from;
    private int to;

    public TPDRecurrenceRange()
    {
    }

    public TPDRecurrenceRange(int from, int to)
    {
        this.from = from;
        this.to = to;
    }

    public int getFrom()
    {
        return from;
    }
}
