/*
 * Selects a remote copy mode for one target of a group through three independent boolean fields.
 */
package com.zennoro.inform.data.rc.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDRCopyGroupMode extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String targetName;
    /**
     * The three flags correspond by name to SYNC, PERIODIC and ASYNC in TPDRemoteCopyMode. Nothing
     * here stops more than one of them, or none, from being true.
     */
    private boolean sync;
    private boolean periodic;
    private boolean async;

    public TPDRCopyGroupMode()
    {
    }

    public String getTargetName()
    {
        return targetName;
    }

    public void setTargetName(String targetName)
    {
        this.targetName = targetName;
    }

    public boolean isSync()
    {
        return sync;
    }

    public void setSync(boolean sync)
    {
        this.sync = sync;
    }

    public boolean isPeriodic()
    {
        return periodic;
    }

    public void setPeriodic(boolean periodic)
    {
        this.periodic = periodic;
    }

    public boolean isAsync()
    {
        return async;
    }

    public void setAsync(boolean async)
    {
        this.async = async;
    }
}
