/*
 * Request type adding no options; everything else is inherited from TPDSysReporterOp.
 */
package com.zennoro.inform.data.sysreporter.op;

/**
 * Asks System Reporter for node cache memory statistics.
 */
public class TPDGetSRStatCmpOp extends TPDSysReporterOp
{
    private static final long serialVersionUID = 1L;

    public TPDGetSRStatCmpOp()
    {
    }
}
