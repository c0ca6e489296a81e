/*
 * Request op with no fields of its own; all it carries comes from TPDBaseOp.
 */
package com.zennoro.inform.data.host.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDSetHostAgent extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    public TPDSetHostAgent()
    {
    }
}
