/*
 * Has no members of its own; the report span and options come from the base query.
 */
package com.zennoro.inform.data.sysreporter.op;

/**
 * Asks System Reporter for VLUN performance.
 */
public class TPDGetSRStatVlunOp extends TPDSysReporterOp
{
    private static final long serialVersionUID = 1L;

    public TPDGetSRStatVlunOp()
    {
    }
}
