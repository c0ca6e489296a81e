/*
 * An abstract base for a share of one protocol. It stores the pool, server, store and share names,
 * the share directory, a comment, the protocol and an overall state, with getters only for the
 * four names. Only subclasses can be created, since the class is abstract.
 */
package com.zennoro.inform.data.file;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDOverallState;

/**
 * A share of a file store, served over one protocol. A share is identified by its share name, file store, virtual
 * file server and file storage pool together.
 */
public abstract class TPDFileShare extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    /**
     * Each of the four name fields starts null and is set on its own; nothing here checks that all
     * four are present.
     */
    private String fspName;
    private String vfsName;
    private String fstoreName;
    private String shareName;
    private String shareDir;
    private String comment;
    /**
     * Set through setProtocol; nothing here derives it from the subclass.
     */
    private TPDFileShareProtocol protocol;
    private TPDOverallState overallState;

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

    public void setOverallState(TPDOverallState overallState)
    {
        this.overallState = overallState;
    }
}
