/*
 * Declares no query settings of its own; every option comes from the base query.
 */
package com.zennoro.inform.data.sysreporter.op;

/**
 * Asks System Reporter for node CPU statistics.
 */
public class TPDGetSRStatCpuOp extends TPDSysReporterOp
{
    private static final long serialVersionUID = 1L;

    public TPDGetSRStatCpuOp()
    {
    }
}
