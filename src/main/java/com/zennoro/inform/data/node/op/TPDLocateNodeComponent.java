package com.zennoro.inform.data.node.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDLocateNodeComponent extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;


}
