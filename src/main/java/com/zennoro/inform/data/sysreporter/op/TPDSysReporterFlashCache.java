package com.zennoro.inform.data.sysreporter.op;

/**
 * Asks System Reporter for adaptive flash cache statistics.
 */
public class TPDSysReporterFlashCache extends TPDSysReporterOp
{
    private static final long serialVersionUID = 1L;

    public TPDSysReporterFlashCache()
    {
    }
}
