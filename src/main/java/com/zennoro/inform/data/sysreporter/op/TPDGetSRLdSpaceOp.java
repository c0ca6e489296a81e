/*
 * Request type with no fields; everything else is inherited from TPDSysReporterOp.
 */
package com.zennoro.inform.data.sysreporter.op;

/**
 * Asks System Reporter for logical disk space.
 */
public class TPDGetSRLdSpaceOp extends TPDSysReporterOp
{
    private static final long serialVersionUID = 1L;

    public TPDGetSRLdSpaceOp()
    {
    }
}
