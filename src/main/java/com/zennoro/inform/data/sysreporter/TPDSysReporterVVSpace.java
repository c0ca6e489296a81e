package com.zennoro.inform.data.sysreporter;

public class TPDSysReporterVVSpace extends com.zennoro.inform.data.base.TPDBaseObject
{
}
