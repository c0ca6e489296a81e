package com.zennoro.inform.data.sysreporter.alerts.op;

public class TPDModifyThresholdAlertStateOp extends com.zennoro.inform.data.base.op.TPDBaseOp
{
}
