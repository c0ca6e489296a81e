/*
 * Declares nothing beyond its serial version; the base query supplies every report option.
 */
package com.zennoro.inform.data.sysreporter.op;

/**
 * Asks System Reporter for physical disk performance.
 */
public class TPDGetSRStatPdOp extends TPDSysReporterOp
{
    private static final long serialVersionUID = 1L;

    public TPDGetSRStatPdOp()
    {
    }
}
