package com.zennoro.inform.data.provisioning.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Asks for file-provisioning-group statistics of the system reporter.
 */
public class TPDGetSRStatFsFpgOp extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;
}
