/*
 * Parameters for a failover of remote copy groups: a list of group names, the target to act on,
 * and two flags that turn off promotion and snapshot taking.
 */
package com.zennoro.inform.data.rc.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

import java.util.List;

public class TPDRCopyGroupFailover extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    /**
     * The setter stores the caller's list reference as given, so later changes to that list change
     * this operation too. It is null until set.
     */
    private List<String> groupNames;
    private String targetName;
    private boolean noPromote;
    private boolean noSnapshot;

    public TPDRCopyGroupFailover()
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

    public boolean isNoPromote()
    {
        return noPromote;
    }

    public void setNoPromote(boolean noPromote)
    {
        this.noPromote = noPromote;
    }

    public boolean isNoSnapshot()
    {
        return noSnapshot;
    }

    public void setNoSnapshot(boolean noSnapshot)
    {
        this.noSnapshot = noSnapshot;
    }
}
