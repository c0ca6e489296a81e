package com.zennoro.inform.data.sysreporter.op;

public class TPDSysReporterOp extends com.zennoro.inform.data.base.op.TPDBaseOp
{
}
