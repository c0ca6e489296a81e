/*
 * Carries a file store creation request, read through getters: the names, a comment, an optional
 * security mode and an error-suppression flag.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.file.TPDFileStoreSecurityMode;

/**
 * Creates a file store on a virtual file server.
 */
public class TPDCreateFileStore extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String fstoreName;
    private String fspName;
    private String vfsName;
    private String comment;
    private TPDFileStoreSecurityMode secMode;
    /**
     * The constructor leaves secMode and secopSuppressErrors null, and no setter is declared, so
     * for objects built that way both getters return null.
     */
    private Boolean secopSuppressErrors;

    /**
     * No no-argument constructor is declared, so code that creates one must pass all four values,
     * nulls allowed.
     */
    public TPDCreateFileStore(String fstoreName, String fspName, String vfsName, String comment)
    {
        this.fstoreName = fstoreName;
        this.fspName = fspName;
        this.vfsName = vfsName;
        this.comment = comment;
    }

    public String getFstoreName()
    {
        return fstoreName;
    }

    public String getFspName()
    {
        return fspName;
    }

    public String getVfsName()
    {
        return vfsName;
    }

    public String getComment()
    {
        return comment;
    }

    public TPDFileStoreSecurityMode getSecMode()
    {
        return secMode;
    }

    public Boolean getSecopSuppressErrors()
    {
        return secopSuppressErrors;
    }
}
