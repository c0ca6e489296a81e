package com.zennoro.inform.data.sysreporter.op;

public class TPDGetSRStatVlunOp extends com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp
{
}
