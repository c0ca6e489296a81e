package com.zennoro.inform.data.sysreporter.alerts.op;

public class TPDThresholdAlertOp extends com.zennoro.inform.data.base.op.TPDBaseOp
{
}
