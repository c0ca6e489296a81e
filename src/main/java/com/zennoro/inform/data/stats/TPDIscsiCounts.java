/*
 * Five counters for one layer: sent and received packets and bytes, plus errors. All are doubles
 * that start at zero.
 */
package com.zennoro.inform.data.stats;

import java.io.Serializable;

/**
 * Packet, byte and error counters of one protocol layer of an iSCSI port.
 */
public class TPDIscsiCounts implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * TPDIscsiStatsRecord reuses this same type for its Ethernet, IP, TCP and iSCSI layers, so a
     * change to these fields applies to all four.
     */
    private double txPackets;
    private double txBytes;
    private double rxPackets;
    private double rxBytes;
    /**
     * A single error total with no direction; errors are not split into send and receive.
     */
    private double errors;

    public TPDIscsiCounts()
    {
    }

    public double getTxPackets()
    {
        return txPackets;
    }

    public void setTxPackets(double txPackets)
    {
        this.txPackets = txPackets;
    }

    public double getTxBytes()
    {
        return txBytes;
    }

    public void setTxBytes(double txBytes)
    {
        this.txBytes = txBytes;
    }

    public double getRxPackets()
    {
        return rxPackets;
    }

    public void setRxPackets(double rxPackets)
    {
        this.rxPackets = rxPackets;
    }

    public double getRxBytes()
    {
        return rxBytes;
    }

    public void setRxBytes(double rxBytes)
    {
        this.rxBytes = rxBytes;
    }

    public double getErrors()
    {
        return errors;
    }

    public void setErrors(double errors)
    {
        this.errors = errors;
    }
}
