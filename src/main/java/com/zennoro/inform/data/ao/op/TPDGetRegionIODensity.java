package com.zennoro.inform.data.ao.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDGetRegionIODensity extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;
}
