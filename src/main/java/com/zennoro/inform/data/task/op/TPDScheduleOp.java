/*
 * Forms the shared base of schedule requests: a recurrence and a no-alert flag on top of the
 * inherited name.
 */
package com.zennoro.inform.data.task.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.task.TPDScheduleRecurrence;

public class TPDScheduleOp extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private TPDScheduleRecurrence recurrence;
    private boolean noAlert;

    public TPDScheduleOp()
    {
    }

    public TPDScheduleOp(String name, TPDScheduleRecurrence recurrence)
    {
        // The name goes through the inherited setter; the recurrence is stored by reference, and
        // noAlert stays false.
        setName(name);
        this.recurrence = recurrence;
    }

    public TPDScheduleRecurrence getRecurrence()
    {
        return recurrence;
    }

    public boolean isNoAlert()
    {
        return noAlert;
    }
}
