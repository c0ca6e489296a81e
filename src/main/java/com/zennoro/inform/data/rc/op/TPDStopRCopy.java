/*
 * Parameters for stopping remote copy, with two independent flags, stopGroups and clear, both
 * false until set.
 */
package com.zennoro.inform.data.rc.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDStopRCopy extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private boolean stopGroups;
    /**
     * No rule links clear to stopGroups, and each is read on its own.
     */
    private boolean clear;

    public TPDStopRCopy()
    {
    }

    public boolean isStopGroups()
    {
        return stopGroups;
    }

    public void setStopGroups(boolean stopGroups)
    {
        this.stopGroups = stopGroups;
    }

    public boolean isClear()
    {
        return clear;
    }

    public void setClear(boolean clear)
    {
        this.clear = clear;
    }
}
