package com.zennoro.inform.data.sysreporter.op;

public class TPDGetSRStatFsSmbOp extends com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp
{
}
