package com.zennoro.inform.data.sysreporter;

public class TPDSysReporterPdSpaceCapacity extends com.zennoro.inform.data.base.TPDBaseObject
{
}
