/*
 * Parameters for reversing remote copy groups: a list of group names plus four independent boolean
 * options, stop, natural, current and local, each false until set.
 */
package com.zennoro.inform.data.rc.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

import java.util.List;

public class TPDRCopyGroupReverse extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    /**
     * Stored by reference, so later changes to the caller's list show up here.
     */
    private List<String> groupNames;
    /**
     * The four options are separate fields, and this class enforces no combination among them.
     */
    private boolean stop;
    private boolean natural;
    private boolean current;
    private boolean local;

    public TPDRCopyGroupReverse()
    {
    }

    public List<String> getGroupNames()
    {
        return groupNames;
    }

    public void setGroupNames(List<String> groupNames)
    {
        this.groupNames = groupNames;
    }

    public boolean isStop()
    {
        return stop;
    }

    public void setStop(boolean stop)
    {
        this.stop = stop;
    }

    public boolean isNatural()
    {
        return natural;
    }

    public void setNatural(boolean natural)
    {
        this.natural = natural;
    }

    public boolean isCurrent()
    {
        return current;
    }

    public void setCurrent(boolean current)
    {
        this.current = current;
    }

    public boolean isLocal()
    {
        return local;
    }

    public void setLocal(boolean local)
    {
        this.local = local;
    }
}
