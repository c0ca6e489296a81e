/*
 * Holds one boxed MTU size; the constructor assigns nothing, so getMtuSize returns null rather
 * than 0 until the field is set.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Sets the MTU of the file service nodes.
 */
public class TPDSetFsMtu extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private Integer mtuSize;

    public TPDSetFsMtu()
    {
    }

    public Integer getMtuSize()
    {
        return mtuSize;
    }
}
