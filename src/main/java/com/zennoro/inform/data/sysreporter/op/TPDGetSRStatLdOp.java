package com.zennoro.inform.data.sysreporter.op;

public class TPDGetSRStatLdOp extends com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp
{
}
