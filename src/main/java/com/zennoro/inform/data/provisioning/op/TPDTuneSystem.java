package com.zennoro.inform.data.provisioning.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDTuneSystem extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;
}
