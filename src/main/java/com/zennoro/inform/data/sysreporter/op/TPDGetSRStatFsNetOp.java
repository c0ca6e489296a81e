package com.zennoro.inform.data.sysreporter.op;

public class TPDGetSRStatFsNetOp extends com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp
{
}
