/*
 * Declares no fields of its own; all request state is inherited from TPDBaseOp.
 */
package com.zennoro.inform.data.provisioning.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Promotes a physical copy to a base volume.
 */
public class TPDPromoteCopy extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;
}
