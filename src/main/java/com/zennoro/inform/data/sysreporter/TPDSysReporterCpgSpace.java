package com.zennoro.inform.data.sysreporter;

public class TPDSysReporterCpgSpace extends com.zennoro.inform.data.base.TPDBaseObject
{
}
