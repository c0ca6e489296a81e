package com.zennoro.inform.data.sysreporter.op;

public class TPDGetSRStatQosOp extends com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp
{
}
