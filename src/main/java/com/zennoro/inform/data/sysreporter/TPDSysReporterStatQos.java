package com.zennoro.inform.data.sysreporter;

public class TPDSysReporterStatQos extends com.zennoro.inform.data.base.TPDBaseObject
{
}
