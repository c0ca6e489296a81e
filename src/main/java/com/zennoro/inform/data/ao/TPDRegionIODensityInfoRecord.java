/*
 * Carries, for one CPG or volume, the minimum, maximum and average IO rates for reads, for writes
 * and for both together, the space in bytes, and six bucket lists of Doubles. The values are
 * filled in one by one through setters, and only the combined minimum and maximum rates can be
 * read back here.
 */
package com.zennoro.inform.data.ao;

import com.zennoro.inform.data.base.TPDBaseObject;

import java.util.List;

/**
 * Region IO density of one CPG (or volume): IO rates and space per IO-rate bucket.
 */
public class TPDRegionIODensityInfoRecord extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    /**
     * Set as given; nothing here ties it to cpgName.
     */
    private String xitem;
    private String cpgName;
    private long readMinIORate;
    private long readMaxIORate;
    private long readAvgIORate;
    private long writeMinIORate;
    private long writeMaxIORate;
    private long writeAvgIORate;
    private long minIORate;
    private long maxIORate;
    /**
     * A double, unlike the long read and write averages, so the combined average keeps its
     * fraction.
     */
    private double avgIORate;
    private long spaceBytes;
    /**
     * The six bucket lists are separate lists, and nothing here checks that they have the same
     * length or line up index by index.
     */
    private List<Double> IORateBuckets;
    private List<Double> readIORateBuckets;
    private List<Double> writeIORateBuckets;
    private List<Double> spaceMBBuckets;
    private List<Double> readSpaceMBBuckets;
    private List<Double> writeSpaceMBBuckets;

    public void setXitem(String xitem)
    {
        this.xitem = xitem;
    }

    public void setCpgName(String cpgName)
    {
        this.cpgName = cpgName;
    }

    public void setReadMinIORate(long readMinIORate)
    {
        this.readMinIORate = readMinIORate;
    }

    public void setReadMaxIORate(long readMaxIORate)
    {
        this.readMaxIORate = readMaxIORate;
    }

    public void setReadAvgIORate(long readAvgIORate)
    {
        this.readAvgIORate = readAvgIORate;
    }

    public void setWriteMinIORate(long writeMinIORate)
    {
        this.writeMinIORate = writeMinIORate;
    }

    public void setWriteMaxIORate(long writeMaxIORate)
    {
        this.writeMaxIORate = writeMaxIORate;
    }

    public void setWriteAvgIORate(long writeAvgIORate)
    {
        this.writeAvgIORate = writeAvgIORate;
    }

    public long getMinIORate()
    {
        return minIORate;
    }

    public void setMinIORate(long minIORate)
    {
        this.minIORate = minIORate;
    }

    public long getMaxIORate()
    {
        return maxIORate;
    }

    public void setMaxIORate(long maxIORate)
    {
        this.maxIORate = maxIORate;
    }

    public void setAvgIORate(double avgIORate)
    {
        this.avgIORate = avgIORate;
    }

    public void setSpaceBytes(long spaceBytes)
    {
        this.spaceBytes = spaceBytes;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show here; every
     * bucket setter below works the same way.
     */
    public void setIORateBuckets(List<Double> IORateBuckets)
    {
        this.IORateBuckets = IORateBuckets;
    }

    public void setReadIORateBuckets(List<Double> readIORateBuckets)
    {
        this.readIORateBuckets = readIORateBuckets;
    }

    public void setWriteIORateBuckets(List<Double> writeIORateBuckets)
    {
        this.writeIORateBuckets = writeIORateBuckets;
    }

    public void setSpaceMBBuckets(List<Double> spaceMBBuckets)
    {
        this.spaceMBBuckets = spaceMBBuckets;
    }

    public void setReadSpaceMBBuckets(List<Double> readSpaceMBBuckets)
    {
        this.readSpaceMBBuckets = readSpaceMBBuckets;
    }

    public void setWriteSpaceMBBuckets(List<Double> writeSpaceMBBuckets)
    {
        this.writeSpaceMBBuckets = writeSpaceMBBuckets;
    }
}
