/*
 * Carries one grow amount, for user space only, with the raid, set, step and prefCh settings and
 * the device speed and type for the added space. All fields are read through getters.
 */
package com.zennoro.inform.data.provisioning.op;

import com.zennoro.inform.data.base.TPDDevSpeed;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.provisioning.TPDSettingValue;

/**
 * Grows the user space of a volume with snapshot space in a copy CPG (-1 when not given).
 */
public class TPDGrowVolumeCPVV extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    /**
     * -1 marks the size as not given, so a consumer must check for it before treating the value as
     * an amount.
     */
    private long growUserSize = -1;
    private TPDSettingValue raid;
    private TPDSettingValue setSize;
    private TPDSettingValue stepSize;
    private TPDSettingValue prefCh;
    private TPDDevSpeed devSpeed;
    private TPDDevType devType;

    public long getGrowUserSize()
    {
        return growUserSize;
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

    public TPDSettingValue getPrefCh()
    {
        return prefCh;
    }

    public TPDDevSpeed getDevSpeed()
    {
        return devSpeed;
    }

    public TPDDevType getDevType()
    {
        return devType;
    }
}
