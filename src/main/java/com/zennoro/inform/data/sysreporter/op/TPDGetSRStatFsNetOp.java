/*
 * Defines no fields or logic; time window, resolution and grouping are all inherited settings.
 */
package com.zennoro.inform.data.sysreporter.op;

/**
 * Asks System Reporter for file service network statistics.
 */
public class TPDGetSRStatFsNetOp extends TPDSysReporterOp
{
    private static final long serialVersionUID = 1L;

    public TPDGetSRStatFsNetOp()
    {
    }
}
