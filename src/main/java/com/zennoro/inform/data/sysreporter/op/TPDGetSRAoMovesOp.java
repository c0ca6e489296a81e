/*
 * Adds no options of its own; everything else is inherited from TPDSysReporterOp.
 */
package com.zennoro.inform.data.sysreporter.op;

/**
 * Asks System Reporter for adaptive optimization region moves.
 */
public class TPDGetSRAoMovesOp extends TPDSysReporterOp
{
    private static final long serialVersionUID = 1L;

    public TPDGetSRAoMovesOp()
    {
    }
}
