/*
 * Names several physical copies in one list and carries a saveSnapshot flag. getNames returns the
 * stored list itself, so changes made to it reach this request.
 */
package com.zennoro.inform.data.provisioning.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

import java.util.List;

/**
 * Resynchronizes several physical copies.
 */
public class TPDResyncGroupPCopy extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private List<String> names;
    private boolean saveSnapshot;

    public List<String> getNames()
    {
        return names;
    }

    public boolean isSaveSnapshot()
    {
        return saveSnapshot;
    }
}
