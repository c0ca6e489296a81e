package com.zennoro.inform.data.sysreporter;

public class TPDSysReporterStatFlashCache extends com.zennoro.inform.data.base.TPDBaseObject
{
}
