/*
 * Adds nothing to TPDBaseOp; the type alone names the volume check.
 */
package com.zennoro.inform.data.provisioning.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Checks a volume.
 */
public class TPDCheckVolume extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;
}
