package com.zennoro.inform.data.sysreporter;

public class TPDSysReporterFsNetStats extends com.zennoro.inform.data.base.TPDBaseObject
{
}
