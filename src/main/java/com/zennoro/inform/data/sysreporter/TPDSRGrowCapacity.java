/*
 * Carries two settings, an amount and a percentage flag. The class is Serializable with
 * serialVersionUID 1.
 */
package com.zennoro.inform.data.sysreporter;

import java.io.Serializable;

/**
 * A request to grow the space of the System Reporter database: by growVolume GiB, or by growVolume percent
 * of the current size when percentage is set. A growVolume of -1 asks for no growth.
 */
public class TPDSRGrowCapacity implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Starts at -1, so a newly built request asks for no growth until setGrowVolume is called. The
     * setter checks no range, so 0 and other negative values are also passed through as given.
     */
    private long growVolume = -1;
    /**
     * Defaults to false, so unless this flag is set, growVolume is read as GiB.
     */
    private boolean percentage;

    public TPDSRGrowCapacity()
    {
    }

    public long getGrowVolume()
    {
        return growVolume;
    }

    public void setGrowVolume(long growVolume)
    {
        this.growVolume = growVolume;
    }

    public boolean isPercentage()
    {
        return percentage;
    }

    public void setPercentage(boolean percentage)
    {
        this.percentage = percentage;
    }
}
