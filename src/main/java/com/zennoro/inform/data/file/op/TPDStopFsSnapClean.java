/*
 * Carries the pool name, a pause flag and an array UID, all set once in the constructor; isPause
 * returns true to ask for a pause, false for a stop.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Stops or pauses the snapshot reclamation on a file storage pool.
 */
public class TPDStopFsSnapClean extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String fspoolname;
    private boolean pause;
    private String arrayUID;

    public TPDStopFsSnapClean(String fspoolname, boolean pause, String arrayUID)
    {
        this.fspoolname = fspoolname;
        this.pause = pause;
        this.arrayUID = arrayUID;
    }

    public String getFspoolname()
    {
        return fspoolname;
    }

    public boolean isPause()
    {
        return pause;
    }
}
