/*
 * Pairs a remote copy target name with a frequency value for a group.
 */
package com.zennoro.inform.data.rc.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDRCopyGroupFreq extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String targetName;
    /**
     * A plain long with no unit or range check here, and zero until set.
     */
    private long freq;

    public TPDRCopyGroupFreq()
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

    public long getFreq()
    {
        return freq;
    }

    public void setFreq(long freq)
    {
        this.freq = freq;
    }
}
