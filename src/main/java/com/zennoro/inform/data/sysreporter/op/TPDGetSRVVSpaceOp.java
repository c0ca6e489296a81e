package com.zennoro.inform.data.sysreporter.op;

public class TPDGetSRVVSpaceOp extends com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp
{
}
