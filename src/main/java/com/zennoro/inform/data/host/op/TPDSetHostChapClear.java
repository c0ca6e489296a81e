/*
 * Request op whose only field is targetOnly, which is false unless setTargetOnly is called.
 * Everything else it carries comes from TPDBaseOp.
 */
package com.zennoro.inform.data.host.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDSetHostChapClear extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private boolean targetOnly;

    public TPDSetHostChapClear()
    {
    }

    public boolean isTargetOnly()
    {
        return targetOnly;
    }

    public void setTargetOnly(boolean targetOnly)
    {
        this.targetOnly = targetOnly;
    }
}
