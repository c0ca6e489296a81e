/*
 * Carries the raid and set size settings and a disk pattern string. All three are null until set
 * and are read back through getters.
 */
package com.zennoro.inform.data.provisioning.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.provisioning.TPDSettingValue;

/**
 * LD settings of a space estimate.
 */
public class TPDLdSettingsOp extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private TPDSettingValue raid;
    private TPDSettingValue setSize;
    private String diskPattern;

    public TPDSettingValue getRaid()
    {
        return raid;
    }

    public TPDSettingValue getSetSize()
    {
        return setSize;
    }

    public String getDiskPattern()
    {
        return diskPattern;
    }
}
