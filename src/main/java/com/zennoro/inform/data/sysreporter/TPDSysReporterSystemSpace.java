package com.zennoro.inform.data.sysreporter;

public class TPDSysReporterSystemSpace extends com.zennoro.inform.data.base.TPDBaseObject
{
}
