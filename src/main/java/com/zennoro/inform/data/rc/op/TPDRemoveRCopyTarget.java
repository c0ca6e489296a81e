/*
 * Operation that names the target to remove through setName from TPDBaseOp and fixes a clearGroups
 * flag at construction.
 */
package com.zennoro.inform.data.rc.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDRemoveRCopyTarget extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private boolean clearGroups;

    public TPDRemoveRCopyTarget(String name, boolean clearGroups)
    {
        setName(name);
        this.clearGroups = clearGroups;
    }

    public boolean isClearGroups()
    {
        return clearGroups;
    }
}
