/*
 * Adds nothing to TPDCreateSchedule and only marks a schedule request as a peer motion request by
 * its type.
 */
package com.zennoro.inform.data.federation.op;

import com.zennoro.inform.data.task.op.TPDCreateSchedule;

/**
 * Schedules a peer motion command.
 */
public class TPDCreatePMSched extends TPDCreateSchedule
{
    private static final long serialVersionUID = 1L;

    public TPDCreatePMSched()
    {
    }
}
