package com.zennoro.inform.data.sysreporter;

public class TPDSysReporterStatCmp extends com.zennoro.inform.data.base.TPDBaseObject
{
}
