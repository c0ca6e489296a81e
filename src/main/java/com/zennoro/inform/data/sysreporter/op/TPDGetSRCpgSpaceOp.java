/*
 * Request type with no fields; everything else is inherited from TPDSysReporterOp.
 */
package com.zennoro.inform.data.sysreporter.op;

/**
 * Asks System Reporter for CPG space.
 */
public class TPDGetSRCpgSpaceOp extends TPDSysReporterOp
{
    private static final long serialVersionUID = 1L;

    public TPDGetSRCpgSpaceOp()
    {
    }
}
