package com.zennoro.inform.data.objset.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDSetObjectSet extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;


}
