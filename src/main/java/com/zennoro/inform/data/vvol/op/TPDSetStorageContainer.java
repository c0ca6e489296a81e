package com.zennoro.inform.data.vvol.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDSetStorageContainer extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;
}
