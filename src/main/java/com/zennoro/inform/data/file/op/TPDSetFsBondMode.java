/*
 * Holds one boxed bond mode value; the constructor assigns nothing, so getBondMode returns null
 * rather than 0 until set.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Sets the bonding mode of the file service nodes.
 */
public class TPDSetFsBondMode extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private Integer bondMode;

    public TPDSetFsBondMode()
    {
    }

    public Integer getBondMode()
    {
        return bondMode;
    }
}
