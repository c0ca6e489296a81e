/*
 * Adds no fields; its window, resolution, flags and grouping lists all live in the base query.
 */
package com.zennoro.inform.data.sysreporter.op;

/**
 * Asks System Reporter for port performance.
 */
public class TPDGetSRStatPortOp extends TPDSysReporterOp
{
    private static final long serialVersionUID = 1L;

    public TPDGetSRStatPortOp()
    {
    }
}
