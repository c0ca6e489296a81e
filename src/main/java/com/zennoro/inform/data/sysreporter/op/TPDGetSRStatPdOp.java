package com.zennoro.inform.data.sysreporter.op;

public class TPDGetSRStatPdOp extends com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp
{
}
