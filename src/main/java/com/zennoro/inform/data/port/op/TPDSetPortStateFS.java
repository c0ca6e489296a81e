/*
 * Carries a request to set a port's state, with stateUp as its only field; being a primitive, it
 * starts false unless set.
 */
package com.zennoro.inform.data.port.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDSetPortStateFS extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private boolean stateUp;

    public TPDSetPortStateFS()
    {
    }

    public boolean getStateUp()
    {
        return stateUp;
    }

    public void setStateUp(boolean stateUp)
    {
        this.stateUp = stateUp;
    }
}
