/*
 * Pairs a local and a remote volume for remote copy. Both are fixed by the constructor, and either
 * may be null.
 */
package com.zennoro.inform.data.rc.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.provisioning.TPDVolume;

/**
 * A local volume and the remote volume it is copied to.
 */
public class TPDVolumePair extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private TPDVolume local;
    private TPDVolume remote;
    private boolean autoCreate;

    public TPDVolumePair(TPDVolume local, TPDVolume remote)
    {
        this.local = local;
        this.remote = remote;
    }

    public TPDVolume getLocal()
    {
        return local;
    }

    public TPDVolume getRemote()
    {
        return remote;
    }

    public boolean isAutoCreate()
    {
        return autoCreate;
    }

    /**
     * Returns null rather than throwing when the local volume is null, and getRemoteName follows
     * the same rule for the remote side.
     */
    public String getLocalName()
    {
        return local == null ? null : local.getName();
    }

    public String getRemoteName()
    {
        return remote == null ? null : remote.getName();
    }
}
