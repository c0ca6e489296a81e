/*
 * Adds nothing to TPDBaseOp; the type alone names the LD creation.
 */
package com.zennoro.inform.data.provisioning.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Creates an LD.
 */
public class TPDCreateLd extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;
}
