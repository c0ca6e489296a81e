/*
 * Request op naming a node by ID, together with a timer value. The no-argument constructor leaves
 * both at 0, and neither field has a setter.
 */
package com.zennoro.inform.data.node.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDLocateNode extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private int timer;
    private long ID;

    public TPDLocateNode()
    {
    }

    public TPDLocateNode(int timer, long nodeID)
    {
        this.timer = timer;
        this.ID = nodeID;
    }

    public int getTimer()
    {
        return timer;
    }

    public long getID()
    {
        return ID;
    }
}
