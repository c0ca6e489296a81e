/*
 * Describes a request to light up a cage for a set time; subclasses narrow it to one part of the
 * cage.
 */
package com.zennoro.inform.data.array.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDLocateCage extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private int timer;

    public TPDLocateCage()
    {
    }

    public TPDLocateCage(int timer, String cageName)
    {
        this.timer = timer;
        // The cage name is stored in the name field inherited from TPDBaseOp, not in a field of
        // this class.
        setName(cageName);
    }

    public int getTimer()
    {
        return timer;
    }
}
