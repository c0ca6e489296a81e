package com.zennoro.inform.data.sysreporter;

public class TPDSysReporterFsSmbStats extends com.zennoro.inform.data.base.TPDBaseObject
{
}
