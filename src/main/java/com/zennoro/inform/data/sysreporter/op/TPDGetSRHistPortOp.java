package com.zennoro.inform.data.sysreporter.op;

public class TPDGetSRHistPortOp extends com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp
{
}
