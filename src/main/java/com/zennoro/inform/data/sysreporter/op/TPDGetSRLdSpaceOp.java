package com.zennoro.inform.data.sysreporter.op;

public class TPDGetSRLdSpaceOp extends com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp
{
}
