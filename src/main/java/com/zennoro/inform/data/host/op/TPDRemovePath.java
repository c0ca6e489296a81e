/*
 * Request to remove one path from the host named by the inherited name. The path is iSCSI when
 * iscsi is true and FC otherwise, and force is passed along as given.
 */
package com.zennoro.inform.data.host.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDRemovePath extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String path;
    private boolean iscsi;
    private boolean force;

    public TPDRemovePath(String name, String path, boolean iscsi, boolean force)
    {
        setName(name);
        this.path = path;
        this.iscsi = iscsi;
        this.force = force;
    }

    public String getPath()
    {
        return path;
    }

    public boolean isIscsi()
    {
        return iscsi;
    }

    public boolean isForce()
    {
        return force;
    }
}
