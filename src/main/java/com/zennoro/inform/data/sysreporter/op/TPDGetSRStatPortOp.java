package com.zennoro.inform.data.sysreporter.op;

public class TPDGetSRStatPortOp extends com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp
{
}
