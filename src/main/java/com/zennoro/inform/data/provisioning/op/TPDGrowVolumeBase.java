/*
 * Holds three grow amounts, for user, copy and admin space, and the settings to use for the added
 * space: raid, set size, step size and prefCh as TPDSettingValue, plus device speed and type.
 * Every field is read through a getter.
 */
package com.zennoro.inform.data.provisioning.op;

import com.zennoro.inform.data.base.TPDDevSpeed;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.provisioning.TPDSettingValue;

/**
 * Grows a base volume's spaces, with the LD settings for the new space.
 */
public class TPDGrowVolumeBase extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    /**
     * Defaults to 0, not the -1 used by TPDGrowVolumeCPVV and the set requests. The copy and admin
     * sizes below also start at 0.
     */
    private long growUserSize;
    private long growCopySize;
    private long growAdminSize;
    /**
     * The settings and device fields below are null until filled, and each getter returns the
     * stored object as is.
     */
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

    public long getGrowCopySize()
    {
        return growCopySize;
    }

    public long getGrowAdminSize()
    {
        return growAdminSize;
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
