package com.zennoro.inform.data.sysreporter;

public class TPDSysReporterFileTypeInfo extends com.zennoro.inform.data.base.TPDBaseObject
{
}
