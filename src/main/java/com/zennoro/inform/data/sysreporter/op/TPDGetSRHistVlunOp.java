/*
 * Adds no options; its type alone selects VLUNs over TPDSRHistogramOp.
 */
package com.zennoro.inform.data.sysreporter.op;

/**
 * Asks System Reporter for histograms of VLUNs.
 */
public class TPDGetSRHistVlunOp extends TPDSRHistogramOp
{
    private static final long serialVersionUID = 1L;

    public TPDGetSRHistVlunOp()
    {
    }
}
