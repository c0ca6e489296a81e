/*
 * Carries no fields of its own; the operation is named by its type, with anything else inherited
 * from TPDBaseOp.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Starts an antivirus scan of the file stores of a virtual file server.
 */
public class TPDStartFsAntivirusScan extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    public TPDStartFsAntivirusScan()
    {
    }
}
