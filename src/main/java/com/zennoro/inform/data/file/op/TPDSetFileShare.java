/*
 * Shared base for the share requests. It holds the share name, pool, server, file store, directory
 * and comment. Subclass constructors write these protected fields directly, and only the pool and
 * file store names have public setters for filling them in later.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Base of the requests that create, change or remove a file share. The file store name defaults to the share name.
 */
public class TPDSetFileShare extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    /**
     * Protected so subclass constructors can assign them. Nothing in this class gives them
     * defaults, so an unset field stays null.
     */
    protected String shareName;
    protected String fspName;
    protected String vfsName;
    protected String fstoreName;
    protected String shareDir;
    protected String comment;

    public TPDSetFileShare()
    {
    }

    public String getShareName()
    {
        return shareName;
    }

    public String getFspName()
    {
        return fspName;
    }

    public void setFspName(String fspName)
    {
        this.fspName = fspName;
    }

    public String getVfsName()
    {
        return vfsName;
    }

    public String getFstoreName()
    {
        return fstoreName;
    }

    public void setFstoreName(String fstoreName)
    {
        this.fstoreName = fstoreName;
    }

    public String getShareDir()
    {
        return shareDir;
    }

    public String getComment()
    {
        return comment;
    }
}
