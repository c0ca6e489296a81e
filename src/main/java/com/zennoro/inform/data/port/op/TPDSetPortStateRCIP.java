/*
 * Carries a request to set a port's state through the stateUP flag, read with isStateUP. A new
 * request has stateUP false until setStateUP is called.
 */
package com.zennoro.inform.data.port.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDSetPortStateRCIP extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private boolean stateUP;

    public TPDSetPortStateRCIP()
    {
    }

    public boolean isStateUP()
    {
        return stateUP;
    }

    public void setStateUP(boolean stateUP)
    {
        this.stateUP = stateUP;
    }
}
