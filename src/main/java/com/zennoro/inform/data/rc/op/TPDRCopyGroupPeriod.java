/*
 * Pairs a remote copy target name with a period value for a group.
 */
package com.zennoro.inform.data.rc.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDRCopyGroupPeriod extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String targetName;
    /**
     * Stored as a long with no unit conversion or check, and zero until set.
     */
    private long period;

    public TPDRCopyGroupPeriod()
    {
    }

    public String getTargetName()
    {
        return targetName;
    }

    public void setTargetName(String targetName)
    {
        this.targetName = targetName;
    }

    public long getPeriod()
    {
        return period;
    }

    public void setPeriod(long period)
    {
        this.period = period;
    }
}
