/*
 * Adds no options; its type alone selects physical disks over TPDSRHistogramOp.
 */
package com.zennoro.inform.data.sysreporter.op;

/**
 * Asks System Reporter for histograms of physical disks.
 */
public class TPDGetSRHistPdOp extends TPDSRHistogramOp
{
    private static final long serialVersionUID = 1L;

    public TPDGetSRHistPdOp()
    {
    }
}
