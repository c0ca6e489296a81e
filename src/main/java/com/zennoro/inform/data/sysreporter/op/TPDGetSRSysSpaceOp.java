package com.zennoro.inform.data.sysreporter.op;

public class TPDGetSRSysSpaceOp extends com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp
{
}
