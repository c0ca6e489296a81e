/*
 * Carries a snapshot request: a retain count, the fspName, vfsName and fstoreName of the target,
 * and a tag. All are fixed at construction and read through getters.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Takes a snapshot of a file store, keeping at most the given number of snapshots.
 */
public class TPDCreateFsSnap extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private Long retainCnt;
    private String fspName;
    private String vfsName;
    private String fstoreName;
    private String tag;

    public TPDCreateFsSnap(long retainCnt, String fspName, String vfsName, String fstoreName, String tag)
    {
        // The primitive long argument is boxed here, so getRetainCnt does not return null for an
        // object built by this constructor; for example, 5 is stored as Long 5.
        this.retainCnt = retainCnt;
        this.fspName = fspName;
        this.vfsName = vfsName;
        this.fstoreName = fstoreName;
        this.tag = tag;
    }

    public Long getRetainCnt()
    {
        return retainCnt;
    }

    public String getFspName()
    {
        return fspName;
    }

    public String getVfsName()
    {
        return vfsName;
    }

    public String getFstoreName()
    {
        return fstoreName;
    }

    public String getTag()
    {
        return tag;
    }
}
