/*
 * Request to export a volume, named by the inherited name, to a host or port at a LUN, with a
 * count and two flags.
 */
package com.zennoro.inform.data.provisioning.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Exports a volume (or "set:" volume set) to a host (or "set:" host set) or port at a LUN ("N+" for the next
 * free one from N).
 */
public class TPDCreateVlun extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    /**
     * Kept as a String rather than a number, so forms like "5+" pass through unparsed.
     */
    private String lunID;
    private String portLpid;
    private String hostName;
    /**
     * Defaults to 0 under the no-arg constructor; the full constructor stores it as passed.
     */
    private int count;
    private boolean noVcn;
    private boolean override;

    public TPDCreateVlun()
    {
    }

    public TPDCreateVlun(String name, int count, String lunID, String portLpid, String hostName, boolean noVcn,
            boolean override)
    {
        setName(name);
        this.count = count;
        this.lunID = lunID;
        this.portLpid = portLpid;
        this.hostName = hostName;
        this.noVcn = noVcn;
        this.override = override;
    }

    public String getLunID()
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
