/*
 * Base for system encryption requests: a base operation that also carries the encryption mode to
 * apply, read through getOperation.
 */
package com.zennoro.inform.data.array.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDSysEncryptionOp extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private TPDControlEncryptionMode operation;

    public TPDControlEncryptionMode getOperation()
    {
        return operation;
    }
}
