package com.zennoro.inform.data.sysreporter.op;

public class TPDGetSRAoMovesOp extends com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp
{
}
