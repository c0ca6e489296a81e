/*
 * Request data naming a snapshot by its pool, server, file store and snapshot names, all read
 * through getters.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Removes a snapshot of a file store.
 */
public class TPDRemoveFsSnap extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String fspName;
    private String vfsName;
    private String fstoreName;
    private String snapName;

    public TPDRemoveFsSnap()
    {
    }

    public String getFspName()
    {
        return fspName;
    }

    public String getVfsName()
    {
        return vfsName;
    }

    public String getFstoreName()
    {
        return fstoreName;
    }

    public String getSnapName()
    {
        return snapName;
    }
}
