package com.zennoro.inform.data.sysreporter;

public class TPDSysReporterPdSpace extends com.zennoro.inform.data.base.TPDBaseObject
{
}
