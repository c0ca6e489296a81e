/*
 * Request data naming a file storage pool and a requested size, read through getters only. The
 * size is a boxed Long, so it may be null.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Grows a file storage pool to the requested size.
 */
public class TPDFileStoragePoolOp extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String fspName;
    private Long requestedSize;

    public TPDFileStoragePoolOp()
    {
    }

    public String getFspName()
    {
        return fspName;
    }

    public Long getRequestedSize()
    {
        return requestedSize;
    }
}
