package com.zennoro.inform.data.sysreporter.op;

public class TPDGetSRStatFsCpuOp extends com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp
{
}
