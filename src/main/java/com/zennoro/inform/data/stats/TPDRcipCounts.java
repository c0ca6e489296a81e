/*
 * Holds one direction's raw counters for an IP port. The packet, byte, error and drop counts are
 * doubles, while the read time ticksAtRead is kept as an exact long. The class implements
 * Serializable itself, and its fixed serialVersionUID of 1 means that a field change still lets
 * older serialized forms load.
 */
package com.zennoro.inform.data.stats;

import java.io.Serializable;

/**
 * Counters of one direction (receive or send) of an IP port.
 */
public class TPDRcipCounts implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * A long and not a double, so the tick value is never rounded. If a caller divides one of the
     * double counters by the difference of two such tick values, the result is still a double,
     * with no cast needed.
     */
    private long ticksAtRead;
    private double packets;
    private double bytes;
    private double errors;
    private double dropped;

    public TPDRcipCounts()
    {
    }

    public long getTicksAtRead()
    {
        return ticksAtRead;
    }

    public void setTicksAtRead(long ticksAtRead)
    {
        this.ticksAtRead = ticksAtRead;
    }

    public double getPackets()
    {
        return packets;
    }

    public void setPackets(double packets)
    {
        this.packets = packets;
    }

    public double getBytes()
    {
        return bytes;
    }

    public void setBytes(double bytes)
    {
        this.bytes = bytes;
    }

    public double getErrors()
    {
        return errors;
    }

    public void setErrors(double errors)
    {
        this.errors = errors;
    }

    public double getDropped()
    {
        return dropped;
    }

    public void setDropped(double dropped)
    {
        this.dropped = dropped;
    }
}
