/*
 * Carries only the target state; the criterion's name comes from the parent op.
 */
package com.zennoro.inform.data.sysreporter.alerts.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Enables or disables the alert criterion named by getName().
 */
public class TPDModifyThresholdAlertStateOp extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    /**
     * Defaults to false, so an op whose setter is never called asks for disabling.
     */
    private boolean enabled;

    public TPDModifyThresholdAlertStateOp()
    {
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }
}
