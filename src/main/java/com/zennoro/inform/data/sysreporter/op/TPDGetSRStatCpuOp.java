package com.zennoro.inform.data.sysreporter.op;

public class TPDGetSRStatCpuOp extends com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp
{
}
