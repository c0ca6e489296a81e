package com.zennoro.inform.data.event.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDRemoveAlert extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;


}
