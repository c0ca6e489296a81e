package com.zennoro.inform.data.sysreporter.op;

public class TPDGetSRPdSpaceOp extends com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp
{
}
