/*
 * Holds no fields beyond what TPDBaseOp provides.
 */
package com.zennoro.inform.data.provisioning.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Removes an LD.
 */
public class TPDRemoveLd extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;
}
