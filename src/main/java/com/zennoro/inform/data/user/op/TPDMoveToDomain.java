/*
 * Names one object to move and flags its kind as volume, CPG or host; the fields only have
 * getters, so they stay null and false unless filled by other means.
 */
package com.zennoro.inform.data.user.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDMoveToDomain extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String objName;
    private boolean volume;
    private boolean cpg;
    private boolean host;

    public String getObjName()
    {
        return objName;
    }

    public boolean isVolume()
    {
        return volume;
    }

    public boolean isCpg()
    {
        return cpg;
    }

    public boolean isHost()
    {
        return host;
    }
}
