/*
 * Inherits all report options unchanged; only its type tells it apart from the sibling queries.
 */
package com.zennoro.inform.data.sysreporter.op;

/**
 * Asks System Reporter for logical disk performance.
 */
public class TPDGetSRStatLdOp extends TPDSysReporterOp
{
    private static final long serialVersionUID = 1L;

    public TPDGetSRStatLdOp()
    {
    }
}
