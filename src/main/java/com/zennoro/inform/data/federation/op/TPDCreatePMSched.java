package com.zennoro.inform.data.federation.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDCreatePMSched extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    public TPDCreatePMSched()
    {
    }
}
