/*
 * Holds a single dryRun Boolean, null until set and read through isDryRun.
 */
package com.zennoro.inform.data.provisioning.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Rebalances the system.
 */
public class TPDTuneSystem extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private Boolean dryRun;

    public Boolean isDryRun()
    {
        return dryRun;
    }
}
