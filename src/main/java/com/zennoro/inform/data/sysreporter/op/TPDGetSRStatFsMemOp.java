package com.zennoro.inform.data.sysreporter.op;

public class TPDGetSRStatFsMemOp extends com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp
{
}
