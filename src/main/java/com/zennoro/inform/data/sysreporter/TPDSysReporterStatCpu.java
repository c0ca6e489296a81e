package com.zennoro.inform.data.sysreporter;

public class TPDSysReporterStatCpu extends com.zennoro.inform.data.base.TPDBaseObject
{
}
