package com.zennoro.inform.data.sysreporter;

public class TPDSysReporterAoMoves extends com.zennoro.inform.data.base.TPDBaseObject
{
}
