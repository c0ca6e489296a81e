/*
 * Defines no extra state, so all options are the ones the base query holds.
 */
package com.zennoro.inform.data.sysreporter.op;

/**
 * Asks System Reporter for system space.
 */
public class TPDGetSRSysSpaceOp extends TPDSysReporterOp
{
    private static final long serialVersionUID = 1L;

    public TPDGetSRSysSpaceOp()
    {
    }
}
