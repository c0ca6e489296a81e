/*
 * Stop request for one remote copy group. The constructor names the group through setName and
 * takes a force flag, and a target name can be added.
 */
package com.zennoro.inform.data.rc.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDStopRCopyGroup extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private boolean force;
    private String targetName;

    public TPDStopRCopyGroup(String name, boolean force)
    {
        setName(name);
        this.force = force;
    }

    /**
     * Same as the two-argument form but also fixes the target. The shorter form leaves the target
     * null.
     */
    public TPDStopRCopyGroup(String name, boolean force, String targetName)
    {
        setName(name);
        this.force = force;
        this.targetName = targetName;
    }

    public boolean isForce()
    {
        return force;
    }

    public void setForce(boolean force)
    {
        this.force = force;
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
