package com.zennoro.inform.data.sysreporter.op;

public class TPDGetSRStatCmpOp extends com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp
{
}
