package com.zennoro.inform.data.sysreporter;

public class TPDSysReporterInfo extends com.zennoro.inform.data.base.TPDBaseObject
{
}
