package com.zennoro.inform.data.sysreporter.op;

public class TPDGetSRCpgSpaceOp extends com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp
{
}
