/*
 * Carries a ping request with no fields of its own beyond what TPDBaseOp holds.
 */
package com.zennoro.inform.data.port.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDPingPortRCFC extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    public TPDPingPortRCFC()
    {
    }
}
