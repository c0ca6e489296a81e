package com.zennoro.inform.data.sysreporter.alerts;

public class TPDThresholdAlert extends com.zennoro.inform.data.base.TPDBaseObject
{
}
