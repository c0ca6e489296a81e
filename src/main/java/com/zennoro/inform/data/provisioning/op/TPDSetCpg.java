/*
 * Collects the changes for one CPG: a new name, three growth sizes, the raid, set, step, row,
 * prefCh and avail settings, and a disk pattern. Only the new name has a setter in this class;
 * every other field is only read back through getters.
 */
package com.zennoro.inform.data.provisioning.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.provisioning.TPDSettingValue;

/**
 * Changes a CPG. Growth sizes are MiB, -1 when not given.
 */
public class TPDSetCpg extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String newName;
    /**
     * All three growth fields start at -1. A request that sets only the limit therefore still
     * reports -1 for the increment and the warning.
     */
    private long growthIncrement = -1;
    private long growthLimit = -1;
    private long growthWarning = -1;
    /**
     * The LD settings and the disk pattern stay null until filled, and each getter returns the
     * stored object.
     */
    private TPDSettingValue raid;
    private TPDSettingValue setSize;
    private TPDSettingValue stepSize;
    private TPDSettingValue rowSize;
    private TPDSettingValue prefCh;
    private TPDSettingValue avail;
    private String diskPattern;

    public String getNewName()
    {
        return newName;
    }

    public void setNewName(String newName)
    {
        this.newName = newName;
    }

    public long getGrowthIncrement()
    {
        return growthIncrement;
    }

    public long getGrowthLimit()
    {
        return growthLimit;
    }

    public long getGrowthWarning()
    {
        return growthWarning;
    }

    public TPDSettingValue getRaid()
    {
        return raid;
    }

    public TPDSettingValue getSetSize()
    {
        return setSize;
    }

    public TPDSettingValue getStepSize()
    {
        return stepSize;
    }

    public TPDSettingValue getRowSize()
    {
        return rowSize;
    }

    public TPDSettingValue getPrefCh()
    {
        return prefCh;
    }

    public TPDSettingValue getAvail()
    {
        return avail;
    }

    public String getDiskPattern()
    {
        return diskPattern;
    }
}
