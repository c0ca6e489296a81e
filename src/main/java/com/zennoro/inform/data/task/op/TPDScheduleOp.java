package com.zennoro.inform.data.task.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDScheduleOp extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;


}
