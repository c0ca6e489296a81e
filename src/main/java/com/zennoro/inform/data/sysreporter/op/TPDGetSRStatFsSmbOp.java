/*
 * Holds no state of its own beyond the settings inherited from the base query.
 */
package com.zennoro.inform.data.sysreporter.op;

/**
 * Asks System Reporter for file service SMB statistics.
 */
public class TPDGetSRStatFsSmbOp extends TPDSysReporterOp
{
    private static final long serialVersionUID = 1L;

    public TPDGetSRStatFsSmbOp()
    {
    }
}
