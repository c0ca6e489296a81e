package com.zennoro.inform.data.sysreporter.alerts;

public enum TPDThresholdAlertType
{
}
