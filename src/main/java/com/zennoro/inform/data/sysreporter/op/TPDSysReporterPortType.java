package com.zennoro.inform.data.sysreporter.op;

public enum TPDSysReporterPortType
{
}
