package com.zennoro.inform.data.sysreporter.alerts;

public class TPDThresholdAlertCondition extends com.zennoro.inform.data.base.TPDBaseObject
{
}
