package com.zennoro.inform.data.sysreporter;

public class TPDSysReporterResult extends com.zennoro.inform.data.base.TPDBaseObject
{
}
