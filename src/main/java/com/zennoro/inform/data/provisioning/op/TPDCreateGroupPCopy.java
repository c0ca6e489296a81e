/*
 * Request to make physical copies of several volumes at once, with one snapshot-keeping flag and
 * one priority shared by every pair.
 */
package com.zennoro.inform.data.provisioning.op;

import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.base.op.TPDBaseOp;

import java.util.List;

/**
 * Makes physical copies of several volumes; each pair is "source:destination".
 */
public class TPDCreateGroupPCopy extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    /**
     * Each entry is one string, e.g. "vol1:vol1copy" copies vol1 into vol1copy.
     */
    private List<String> pairs;
    private boolean saveSnapshot;
    private TPDXlatType priority;

    public List<String> getPairs()
    {
        return pairs;
    }

    public boolean isSaveSnapshot()
    {
        return saveSnapshot;
    }

    public TPDXlatType getPriority()
    {
        return priority;
    }
}
