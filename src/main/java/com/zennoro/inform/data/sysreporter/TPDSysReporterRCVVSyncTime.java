package com.zennoro.inform.data.sysreporter;

public class TPDSysReporterRCVVSyncTime extends com.zennoro.inform.data.base.TPDBaseObject
{
}
