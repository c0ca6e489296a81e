/*
 * Names the remote copy group for a volume removal and carries an autoRemoveVV flag, which is
 * false until set.
 */
package com.zennoro.inform.data.rc.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDRemoveRCopyVolume extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String groupName;
    private boolean autoRemoveVV;

    public TPDRemoveRCopyVolume()
    {
    }

    public String getGroupName()
    {
        return groupName;
    }

    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

    public boolean isAutoRemoveVV()
    {
        return autoRemoveVV;
    }

    public void setAutoRemoveVV(boolean autoRemoveVV)
    {
        this.autoRemoveVV = autoRemoveVV;
    }
}
