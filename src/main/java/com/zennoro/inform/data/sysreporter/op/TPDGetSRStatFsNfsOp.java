package com.zennoro.inform.data.sysreporter.op;

public class TPDGetSRStatFsNfsOp extends com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp
{
}
