/*
 * Sync request for one remote copy group. The constructor sets the name through setName and fixes
 * the wait and override flags, which have no setters afterwards.
 */
package com.zennoro.inform.data.rc.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDSyncRCopyGroup extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private boolean waitForCompletion;
    private boolean override;
    /**
     * Given to the constructor but still changeable through setTargetName, unlike the two flags.
     */
    private String targetName;

    public TPDSyncRCopyGroup(String name, boolean waitForCompletion, boolean override, String targetName)
    {
        setName(name);
        this.waitForCompletion = waitForCompletion;
        this.override = override;
        this.targetName = targetName;
    }

    public boolean isWaitForCompletion()
    {
        return waitForCompletion;
    }

    public boolean isOverride()
    {
        return override;
    }

    public String getTargetName()
    {
        return targetName;
    }

    public void setTargetName(String targetName)
    {
        this.targetName = targetName;
    }
}
