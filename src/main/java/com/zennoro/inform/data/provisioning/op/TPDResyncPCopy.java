/*
 * Holds the copy's name, set through the inherited setName, and a saveSnapshot flag. The
 * no-argument constructor leaves the flag false.
 */
package com.zennoro.inform.data.provisioning.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Resynchronizes a physical copy with its source.
 */
public class TPDResyncPCopy extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private boolean saveSnapshot;

    public TPDResyncPCopy()
    {
    }

    public TPDResyncPCopy(String name, boolean saveSnapshot)
    {
        setName(name);
        this.saveSnapshot = saveSnapshot;
    }

    public boolean isSaveSnapshot()
    {
        return saveSnapshot;
    }
}
