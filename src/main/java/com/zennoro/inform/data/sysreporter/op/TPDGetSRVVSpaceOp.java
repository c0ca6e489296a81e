/*
 * Declares no fields or methods; every option is set through the inherited base query.
 */
package com.zennoro.inform.data.sysreporter.op;

/**
 * Asks System Reporter for volume space.
 */
public class TPDGetSRVVSpaceOp extends TPDSysReporterOp
{
    private static final long serialVersionUID = 1L;

    public TPDGetSRVVSpaceOp()
    {
    }
}
