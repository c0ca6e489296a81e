package com.zennoro.inform.data.pm.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDPMOperation extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;


}
