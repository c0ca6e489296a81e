/*
 * Carries a request to locate the system: which nodes to include, for how long, and whether to
 * leave the cages out.
 */
package com.zennoro.inform.data.array.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;
import java.util.List;

public class TPDLocateSys extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    /**
     * The getter hands back this list itself, so callers share it with the request.
     */
    private List<Integer> nodesList;
    private int timer;
    private boolean noCages;

    public List<Integer> getNodesList()
    {
        return nodesList;
    }

    public int getTimer()
    {
        return timer;
    }

    public boolean isNoCages()
    {
        return noCages;
    }
}
