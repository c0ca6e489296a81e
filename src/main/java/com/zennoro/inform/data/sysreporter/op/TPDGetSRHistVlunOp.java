package com.zennoro.inform.data.sysreporter.op;

public class TPDGetSRHistVlunOp extends com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp
{
}
