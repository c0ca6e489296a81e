/*
 * Carries no state of its own; its parameters all come from TPDSysReporterOp, and only the type
 * differs.
 */
package com.zennoro.inform.data.rc.op;

import com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp;

/**
 * Asks System Reporter for remote copy link statistics.
 */
public class TPDGetSRStatRCopyLinkOp extends TPDSysReporterOp
{
    private static final long serialVersionUID = 1L;

    public TPDGetSRStatRCopyLinkOp()
    {
    }
}
