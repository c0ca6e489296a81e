package com.zennoro.inform.data.file;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * A share of a file store, served over one protocol. A share is identified by its share name, file store, virtual
 * file server and file storage pool together.
 */
public abstract class TPDFileShare extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    protected String fspName;
    protected String vfsName;
    protected String fstoreName;
    protected String shareName;
    protected String shareDir;
    protected String comment;
    protected TPDFileShareProtocol protocol;

    public TPDFileShare()
    {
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

    public void setVfsName(String vfsName)
    {
        this.vfsName = vfsName;
    }

    public String getFstoreName()
    {
        return fstoreName;
    }

    public void setFstoreName(String fstoreName)
    {
        this.fstoreName = fstoreName;
    }

    public String getShareName()
    {
        return shareName;
    }

    public void setShareName(String shareName)
    {
        this.shareName = shareName;
    }

    public void setShareDir(String shareDir)
    {
        this.shareDir = shareDir;
    }

    public void setComment(String comment)
    {
        this.comment = comment;
    }

    public void setProtocol(TPDFileShareProtocol protocol)
    {
        this.protocol = protocol;
    }
}
