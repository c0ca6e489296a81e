/*
 * Pairs a remote copy target name with a policy given as free text.
 */
package com.zennoro.inform.data.rc.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDRCopyGroupPolicy extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String targetName;
    /**
     * Any string, including null, is accepted, and no list of allowed policies is kept here.
     */
    private String policy;

    public TPDRCopyGroupPolicy()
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

    public String getPolicy()
    {
        return policy;
    }

    public void setPolicy(String policy)
    {
        this.policy = policy;
    }
}
