package com.zennoro.inform.data.sysreporter.op;

public class TPDSysReporterFlashCache extends com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp
{
}
