/*
 * Two counters held as doubles rather than longs, both zero until set.
 */
package com.zennoro.inform.data.stats;

import java.io.Serializable;

/**
 * Frame and byte counters of one direction (receive or send) of an FCoE port.
 */
public class TPDFCoECounts implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * A double holds very large counts but is exact only up to 2^53, so differences between big
     * values can be off slightly.
     */
    private double frames;
    private double bytes;

    public TPDFCoECounts()
    {
    }

    public double getFrames()
    {
        return frames;
    }

    public void setFrames(double frames)
    {
        this.frames = frames;
    }

    public double getBytes()
    {
        return bytes;
    }

    public void setBytes(double bytes)
    {
        this.bytes = bytes;
    }
}
