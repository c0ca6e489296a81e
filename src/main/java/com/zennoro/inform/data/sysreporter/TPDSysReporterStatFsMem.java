package com.zennoro.inform.data.sysreporter;

public class TPDSysReporterStatFsMem extends com.zennoro.inform.data.base.TPDBaseObject
{
}
