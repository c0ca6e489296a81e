/*
 * Adds no options; its type alone selects logical disks over TPDSRHistogramOp.
 */
package com.zennoro.inform.data.sysreporter.op;

/**
 * Asks System Reporter for histograms of logical disks.
 */
public class TPDGetSRHistLdOp extends TPDSRHistogramOp
{
    private static final long serialVersionUID = 1L;

    public TPDGetSRHistLdOp()
    {
    }
}
