/*
 * Adds nothing to the base query, so its span, resolution and grouping apply unchanged.
 */
package com.zennoro.inform.data.sysreporter.op;

/**
 * Asks System Reporter for file service CPU statistics.
 */
public class TPDGetSRStatFsCpuOp extends TPDSysReporterOp
{
    private static final long serialVersionUID = 1L;

    public TPDGetSRStatFsCpuOp()
    {
    }
}
