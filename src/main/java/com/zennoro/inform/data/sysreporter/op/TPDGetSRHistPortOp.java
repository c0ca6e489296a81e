/*
 * Adds no options; its type alone selects ports over TPDSRHistogramOp.
 */
package com.zennoro.inform.data.sysreporter.op;

/**
 * Asks System Reporter for histograms of ports.
 */
public class TPDGetSRHistPortOp extends TPDSRHistogramOp
{
    private static final long serialVersionUID = 1L;

    public TPDGetSRHistPortOp()
    {
    }
}
