/*
 * An operation type that adds no fields to TPDBaseOp.
 */
package com.zennoro.inform.data.array.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDSetNetStartParam extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;
}
