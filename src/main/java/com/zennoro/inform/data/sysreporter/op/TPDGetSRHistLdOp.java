package com.zennoro.inform.data.sysreporter.op;

public class TPDGetSRHistLdOp extends com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp
{
}
