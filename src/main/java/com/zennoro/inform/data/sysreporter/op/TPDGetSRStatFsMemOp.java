/*
 * Carries only the inherited query settings; the class type is the only thing that sets it apart.
 */
package com.zennoro.inform.data.sysreporter.op;

/**
 * Asks System Reporter for file service memory statistics.
 */
public class TPDGetSRStatFsMemOp extends TPDSysReporterOp
{
    private static final long serialVersionUID = 1L;

    public TPDGetSRStatFsMemOp()
    {
    }
}
