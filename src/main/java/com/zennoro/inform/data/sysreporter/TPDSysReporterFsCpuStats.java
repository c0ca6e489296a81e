package com.zennoro.inform.data.sysreporter;

public class TPDSysReporterFsCpuStats extends com.zennoro.inform.data.base.TPDBaseObject
{
}
