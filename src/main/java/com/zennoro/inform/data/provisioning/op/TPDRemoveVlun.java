/*
 * Holds the volume name, set through the inherited setName, along with the LUN ID, the port lpid
 * as a string, the host name and the noVcn flag. It can be built from the separate values or
 * copied from an existing TPDVlun.
 */
package com.zennoro.inform.data.provisioning.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.provisioning.TPDVlun;

/**
 * Removes the export of a volume at a LUN to a host or port.
 */
public class TPDRemoveVlun extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private long lunID;
    private String portLpid;
    private String hostName;
    private boolean noVcn;

    public TPDRemoveVlun()
    {
    }

    public TPDRemoveVlun(String name, long lunID, String portLpid, String hostName, boolean noVcn)
    {
        setName(name);
        this.lunID = lunID;
        this.portLpid = portLpid;
        this.hostName = hostName;
        this.noVcn = noVcn;
    }

    /** Removes this export. */
    public TPDRemoveVlun(TPDVlun vlun, boolean noVcn)
    {
        // vlun must be non-null. Its ID becomes the LUN ID. The lpid is turned into a string only
        // when present, so a missing lpid stays null instead of throwing.
        this(vlun.getVolumeName(), vlun.getID(), vlun.getLpid() == null ? null : vlun.getLpid().toString(),
                vlun.getHostName(), noVcn);
    }

    public long getLunID()
    {
        return lunID;
    }

    public String getPortLpid()
    {
        return portLpid;
    }

    public String getHostName()
    {
        return hostName;
    }
}
