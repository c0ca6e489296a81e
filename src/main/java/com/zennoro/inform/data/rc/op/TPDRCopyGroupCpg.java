/*
 * Names the user and snapshot CPGs of a remote copy group on the source and on up to two targets.
 * Each target is identified by its name alongside its own pair of CPGs. Two boolean flags ask for
 * the user or snapshot CPG to be unset. All values are plain bean properties with no checks, so
 * strings stay null and flags stay false until set.
 */
package com.zennoro.inform.data.rc.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * The CPGs of a remote copy group on the source and on each target.
 */
public class TPDRCopyGroupCpg extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String sourceUserCpg;
    private String sourceSnapCpg;
    /**
     * This target name goes with the two targetOne CPG fields below it, and nothing but the naming
     * ties them together.
     */
    private String targetOneName;
    private String targetOneUserCpg;
    private String targetOneSnapCpg;
    /**
     * The second target slot is laid out the same way as target one, and all three of its values
     * stay null unless set.
     */
    private String targetTwoName;
    private String targetTwoUserCpg;
    private String targetTwoSnapCpg;
    /**
     * The unset flags sit beside the CPG names. Setting a name does not clear a flag, and setting
     * a flag does not clear a name.
     */
    private boolean unsetUserCpg;
    private boolean unsetSnapCpg;

    public TPDRCopyGroupCpg()
    {
    }

    public String getSourceUserCpg()
    {
        return sourceUserCpg;
    }

    public void setSourceUserCpg(String sourceUserCpg)
    {
        this.sourceUserCpg = sourceUserCpg;
    }

    public String getSourceSnapCpg()
    {
        return sourceSnapCpg;
    }

    public void setSourceSnapCpg(String sourceSnapCpg)
    {
        this.sourceSnapCpg = sourceSnapCpg;
    }

    public String getTargetOneName()
    {
        return targetOneName;
    }

    public void setTargetOneName(String targetOneName)
    {
        this.targetOneName = targetOneName;
    }

    public String getTargetOneUserCpg()
    {
        return targetOneUserCpg;
    }

    public void setTargetOneUserCpg(String targetOneUserCpg)
    {
        this.targetOneUserCpg = targetOneUserCpg;
    }

    public String getTargetOneSnapCpg()
    {
        return targetOneSnapCpg;
    }

    public void setTargetOneSnapCpg(String targetOneSnapCpg)
    {
        this.targetOneSnapCpg = targetOneSnapCpg;
    }

    public String getTargetTwoName()
    {
        return targetTwoName;
    }

    public void setTargetTwoName(String targetTwoName)
    {
        this.targetTwoName = targetTwoName;
    }

    public String getTargetTwoUserCpg()
    {
        return targetTwoUserCpg;
    }

    public void setTargetTwoUserCpg(String targetTwoUserCpg)
    {
        this.targetTwoUserCpg = targetTwoUserCpg;
    }

    public String getTargetTwoSnapCpg()
    {
        return targetTwoSnapCpg;
    }

    public void setTargetTwoSnapCpg(String targetTwoSnapCpg)
    {
        this.targetTwoSnapCpg = targetTwoSnapCpg;
    }

    public boolean isUnsetUserCpg()
    {
        return unsetUserCpg;
    }

    public void setUnsetUserCpg(boolean unsetUserCpg)
    {
        this.unsetUserCpg = unsetUserCpg;
    }

    public boolean isUnsetSnapCpg()
    {
        return unsetSnapCpg;
    }

    public void setUnsetSnapCpg(boolean unsetSnapCpg)
    {
        this.unsetSnapCpg = unsetSnapCpg;
    }
}
