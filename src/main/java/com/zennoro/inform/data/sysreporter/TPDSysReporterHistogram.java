package com.zennoro.inform.data.sysreporter;

public class TPDSysReporterHistogram extends com.zennoro.inform.data.base.TPDBaseObject
{
}
