/*
 * Operation with no fields beyond those it inherits from TPDBaseOp.
 */
package com.zennoro.inform.data.rc.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDModifyRCopyJournal extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    public TPDModifyRCopyJournal()
    {
    }
}
