/*
 * Parameters for restoring remote copy groups: the group names, the target to act on, and a
 * noStart flag.
 */
package com.zennoro.inform.data.rc.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

import java.util.List;

public class TPDRCopyGroupRestore extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    /**
     * The caller's list is kept by reference, not copied, and is null until set.
     */
    private List<String> groupNames;
    private String targetName;
    private boolean noStart;

    public TPDRCopyGroupRestore()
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

    public String getTargetName()
    {
        return targetName;
    }

    public void setTargetName(String targetName)
    {
        this.targetName = targetName;
    }

    public boolean isNoStart()
    {
        return noStart;
    }

    public void setNoStart(boolean noStart)
    {
        this.noStart = noStart;
    }
}
