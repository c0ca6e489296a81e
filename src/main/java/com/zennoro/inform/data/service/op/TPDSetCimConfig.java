package com.zennoro.inform.data.service.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDSetCimConfig extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;


}
