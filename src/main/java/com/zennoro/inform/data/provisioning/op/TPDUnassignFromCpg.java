/*
 * Declares no fields; any request state comes from TPDBaseOp.
 */
package com.zennoro.inform.data.provisioning.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Takes LDs out of a CPG.
 */
public class TPDUnassignFromCpg extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;
}
