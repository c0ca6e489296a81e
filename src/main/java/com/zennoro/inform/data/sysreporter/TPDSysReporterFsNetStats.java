/*
 * Holds one network sample with an xitem string and long counts of packets and bytes in each
 * direction, all assigned by plain setters that check nothing.
 */
package com.zennoro.inform.data.sysreporter;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * One System Reporter sample of file service network traffic: packets and bytes received and sent.
 */
public class TPDSysReporterFsNetStats extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String xitem;
    /**
     * Receive and transmit counts are kept apart, which lets a caller derive an average packet
     * size. For example, rxBytes 15000 over rxPackets 10 gives 1500. If no packets were counted,
     * that division is by zero, and in long arithmetic it throws an ArithmeticException.
     */
    private long rxPackets;
    private long rxBytes;
    private long txPackets;
    private long txBytes;

    public TPDSysReporterFsNetStats()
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

    public long getRxPackets()
    {
        return rxPackets;
    }

    public void setRxPackets(long rxPackets)
    {
        this.rxPackets = rxPackets;
    }

    public long getRxBytes()
    {
        return rxBytes;
    }

    public void setRxBytes(long rxBytes)
    {
        this.rxBytes = rxBytes;
    }

    public long getTxPackets()
    {
        return txPackets;
    }

    public void setTxPackets(long txPackets)
    {
        this.txPackets = txPackets;
    }

    public long getTxBytes()
    {
        return txBytes;
    }

    public void setTxBytes(long txBytes)
    {
        this.txBytes = txBytes;
    }
}
