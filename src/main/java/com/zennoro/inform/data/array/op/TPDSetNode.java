/*
 * Carries a node change request naming a node, one of its power supplies, and that supply's serial
 * number.
 */
package com.zennoro.inform.data.array.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDSetNode extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    /**
     * This is a Long, so it can be null when no node is given, while psID is a primitive long that
     * defaults to 0.
     */
    private Long nodeID;
    private long psID;
    private String psSerialNumber;

    public Long getNodeID()
    {
        return nodeID;
    }

    public long getPsID()
    {
        return psID;
    }

    public String getPsSerialNumber()
    {
        return psSerialNumber;
    }
}
