/*
 * Request data naming a file store by pool, virtual server and store name, with a new comment,
 * security mode and error-suppression flag. All are read through getters only.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.file.TPDFileStoreSecurityMode;

/**
 * Changes a file store.
 */
public class TPDModifyFileStore extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String fspName;
    private String vfsName;
    private String fstoreName;
    private String comment;
    private TPDFileStoreSecurityMode secMode;
    /**
     * This is boxed, so null, meaning not given, is distinct from false.
     */
    private Boolean secopSuppressErrors;

    public TPDModifyFileStore()
    {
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
