/*
 * Start request for a remote copy group. The constructor sets the group name through setName and
 * fixes the noInitialSync flag. The target name is optional and is set afterwards.
 */
package com.zennoro.inform.data.rc.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDStartRCopyGroup extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private boolean noInitialSync;
    private String targetName;

    public TPDStartRCopyGroup(String name, boolean noInitialSync)
    {
        setName(name);
        this.noInitialSync = noInitialSync;
    }

    public boolean isNoInitialSync()
    {
        return noInitialSync;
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
