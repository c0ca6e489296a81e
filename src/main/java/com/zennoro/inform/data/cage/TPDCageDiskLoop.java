/*
 * Serializable holder for one loop's state, node port and primary-path flag. Only the state has a
 * setter here.
 */
package com.zennoro.inform.data.cage;

import com.zennoro.inform.data.base.TPDComponentState;
import com.zennoro.inform.data.base.TPDLpid;
import java.io.Serializable;

/**
 * One loop (path) to a disk: its state, the node port it runs through and whether it is the disk's primary path.
 */
public class TPDCageDiskLoop implements Serializable
{
    private static final long serialVersionUID = 1L;

    private TPDComponentState state;
    private TPDLpid port;
    /**
     * False unless it is set, so a loop counts as not primary by default.
     */
    private boolean primaryPath;

    public TPDComponentState getState()
    {
        return state;
    }

    public void setState(TPDComponentState state)
    {
        this.state = state;
    }

    public TPDLpid getPort()
    {
        return port;
    }

    public boolean isPrimaryPath()
    {
        return primaryPath;
    }
}
