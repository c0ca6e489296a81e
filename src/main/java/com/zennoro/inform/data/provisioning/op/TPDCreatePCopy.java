/*
 * Request to copy one volume into a destination volume. The source is named by the inherited name,
 * and the request also carries a snapshot-keeping flag and a priority.
 */
package com.zennoro.inform.data.provisioning.op;

import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Makes a physical copy of a volume into a destination volume.
 */
public class TPDCreatePCopy extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String destination;
    private boolean saveSnapshot;
    private TPDXlatType priority;

    public TPDCreatePCopy()
    {
    }

    /**
     * The source volume name goes to the inherited setName; the destination and options are stored
     * as passed.
     */
    public TPDCreatePCopy(String name, String destination, boolean saveSnapshot, TPDXlatType priority)
    {
        setName(name);
        this.destination = destination;
        this.saveSnapshot = saveSnapshot;
        this.priority = priority;
    }

    public String getDestination()
    {
        return destination;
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
