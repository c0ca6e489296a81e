/*
 * A request type that adds no fields of its own beyond those inherited from TPDBaseOp.
 */
package com.zennoro.inform.data.provisioning.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Asks for QoS statistics.
 */
public class TPDGetQosStatsOp extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;
}
