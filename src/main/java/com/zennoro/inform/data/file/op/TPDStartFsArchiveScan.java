/*
 * Names the file store to scan through fpgName, vfsName and fstoreName, plus a path string; the
 * constructor assigns nothing, so every field starts null.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Starts an archive validation scan of a file store.
 */
public class TPDStartFsArchiveScan extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String fpgName;
    private String vfsName;
    private String fstoreName;
    private String path;

    public TPDStartFsArchiveScan()
    {
    }

    public String getFpgName()
    {
        return fpgName;
    }

    public String getVfsName()
    {
        return vfsName;
    }

    public String getFstoreName()
    {
        return fstoreName;
    }

    public String getPath()
    {
        return path;
    }
}
