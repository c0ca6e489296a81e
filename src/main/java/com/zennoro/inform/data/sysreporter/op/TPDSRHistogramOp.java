package com.zennoro.inform.data.sysreporter.op;

public class TPDSRHistogramOp extends com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp
{
}
