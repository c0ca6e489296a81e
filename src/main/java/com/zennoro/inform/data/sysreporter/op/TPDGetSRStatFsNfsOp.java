/*
 * Adds no members; callers set the report window and options on the base query.
 */
package com.zennoro.inform.data.sysreporter.op;

/**
 * Asks System Reporter for file service NFS statistics.
 */
public class TPDGetSRStatFsNfsOp extends TPDSysReporterOp
{
    private static final long serialVersionUID = 1L;

    public TPDGetSRStatFsNfsOp()
    {
    }
}
