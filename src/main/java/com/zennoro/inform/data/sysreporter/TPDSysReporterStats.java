/*
 * Models one performance sample as plain bean state shared by other sample types, such as the QoS
 * sample that extends it. Each metric comes as a read, write and total triple. Setters store
 * values unchecked, every unset number reads as 0.0 and xitem as null, and no method ties one
 * field to another.
 */
package com.zennoro.inform.data.sysreporter;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * One System Reporter performance sample: I/O rates, throughput, service times and I/O sizes for reads,
 * writes and their total, with queue length and busy percentage. xitem names the sample: its time, its
 * object group, or "Min", "Max" or "Avg" for a summary.
 */
public class TPDSysReporterStats extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    /**
     * Nothing here marks a summary row other than this label, so code that averages a list of
     * samples has to skip the Min, Max and Avg rows by comparing it.
     */
    private String xitem;
    private double iopsRead;
    private double iopsWrite;
    /**
     * Totals are stored, not computed: after setIopsRead(100) and setIopsWrite(50), getIopsTotal
     * still returns 0.0 until setIopsTotal(150) is called, and nothing checks that the three
     * agree.
     */
    private double iopsTotal;
    private double ioKBpsRead;
    private double ioKBpsWrite;
    private double ioKBpsTotal;
    private double svcTimeMsRead;
    private double svcTimeMsWrite;
    private double svcTimeMsTotal;
    /**
     * I/O sizes are held independently of rate and throughput; for example 100 IOPS at 800 KB/s
     * implies 8 KB per I/O, but this class neither computes nor checks that.
     */
    private double ioSizeKBRead;
    private double ioSizeKBWrite;
    private double ioSizeKBTotal;
    /**
     * A double here, while the QoS subclass keeps its total wait queue length as a long, so the
     * two are not interchangeable without conversion.
     */
    private double totalQLen;
    private double avgBusyPercent;

    public TPDSysReporterStats()
    {
    }

    public String getXitem()
    {
        return xitem;
    }

    public void setXitem(String xitem)
    {
        this.xitem = xitem;
    }

    public double getIopsRead()
    {
        return iopsRead;
    }

    public void setIopsRead(double iopsRead)
    {
        this.iopsRead = iopsRead;
    }

    public double getIopsWrite()
    {
        return iopsWrite;
    }

    public void setIopsWrite(double iopsWrite)
    {
        this.iopsWrite = iopsWrite;
    }

    public double getIopsTotal()
    {
        return iopsTotal;
    }

    public void setIopsTotal(double iopsTotal)
    {
        this.iopsTotal = iopsTotal;
    }

    public double getIoKBpsRead()
    {
        return ioKBpsRead;
    }

    public void setIoKBpsRead(double ioKBpsRead)
    {
        this.ioKBpsRead = ioKBpsRead;
    }

    public double getIoKBpsWrite()
    {
        return ioKBpsWrite;
    }

    public void setIoKBpsWrite(double ioKBpsWrite)
    {
        this.ioKBpsWrite = ioKBpsWrite;
    }

    public double getIoKBpsTotal()
    {
        return ioKBpsTotal;
    }

    public void setIoKBpsTotal(double ioKBpsTotal)
    {
        this.ioKBpsTotal = ioKBpsTotal;
    }

    public double getSvcTimeMsRead()
    {
        return svcTimeMsRead;
    }

    public void setSvcTimeMsRead(double svcTimeMsRead)
    {
        this.svcTimeMsRead = svcTimeMsRead;
    }

    public double getSvcTimeMsWrite()
    {
        return svcTimeMsWrite;
    }

    public void setSvcTimeMsWrite(double svcTimeMsWrite)
    {
        this.svcTimeMsWrite = svcTimeMsWrite;
    }

    public double getSvcTimeMsTotal()
    {
        return svcTimeMsTotal;
    }

    public void setSvcTimeMsTotal(double svcTimeMsTotal)
    {
        this.svcTimeMsTotal = svcTimeMsTotal;
    }

    public double getIoSizeKBRead()
    {
        return ioSizeKBRead;
    }

    public void setIoSizeKBRead(double ioSizeKBRead)
    {
        this.ioSizeKBRead = ioSizeKBRead;
    }

    public double getIoSizeKBWrite()
    {
        return ioSizeKBWrite;
    }

    public void setIoSizeKBWrite(double ioSizeKBWrite)
    {
        this.ioSizeKBWrite = ioSizeKBWrite;
    }

    public double getIoSizeKBTotal()
    {
        return ioSizeKBTotal;
    }

    public void setIoSizeKBTotal(double ioSizeKBTotal)
    {
        this.ioSizeKBTotal = ioSizeKBTotal;
    }

    public double getTotalQLen()
    {
        return totalQLen;
    }

    public void setTotalQLen(double totalQLen)
    {
        this.totalQLen = totalQLen;
    }

    public double getAvgBusyPercent()
    {
        return avgBusyPercent;
    }

    public void setAvgBusyPercent(double avgBusyPercent)
    {
        this.avgBusyPercent = avgBusyPercent;
    }
}
