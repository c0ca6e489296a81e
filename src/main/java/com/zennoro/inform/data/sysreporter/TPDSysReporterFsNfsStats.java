package com.zennoro.inform.data.sysreporter;

public class TPDSysReporterFsNfsStats extends com.zennoro.inform.data.base.TPDBaseObject
{
}
