package com.zennoro.inform.data.sysreporter.alerts.op;

public class TPDCreatePortThresholdAlertOp extends com.zennoro.inform.data.base.op.TPDBaseOp
{
}
