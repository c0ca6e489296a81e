package com.zennoro.inform.data.sysreporter.op;

public class TPDGetSRHistPdOp extends com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp
{
}
