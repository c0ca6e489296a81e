package com.zennoro.inform.data.sysreporter;

public class TPDSysReporterStats extends com.zennoro.inform.data.base.TPDBaseObject
{
}
