/*
 * Holds one file store as a plain serializable record. Three name strings place it under its
 * parent objects, and the other fields describe its comment, identity, last change, security mode
 * and state. Every field is filled through a setter with no checks or conversion. Only the three
 * names can be read back through the methods shown here.
 */
package com.zennoro.inform.data.file;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDOverallState;

import java.util.Calendar;

/**
 * A file store of a virtual file server.
 */
public class TPDFileStore extends TPDBaseObject
{
    /**
     * Fixed at 1, so serialized instances stay compatible while the field set is unchanged; an
     * incompatible change to the fields calls for a new value.
     */
    private static final long serialVersionUID = 1L;

    private String fspName;
    private String vfsName;
    private String fstoreName;
    private String comment;
    private String uuid;
    /**
     * Holds the Calendar passed to the setter, not a copy, so later changes to that Calendar
     * object show through this field.
     */
    private Calendar atlasModified;
    private TPDFileStoreSecurityMode securityMode;
    /**
     * Boxed Boolean, so null stays distinct from false when the setting was never supplied.
     */
    private Boolean secOpErrorSuppression;
    private TPDOverallState overallState;

    /**
     * Leaves every field null; callers fill the store through the setters.
     */
    public TPDFileStore()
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

    public void setComment(String comment)
    {
        this.comment = comment;
    }

    public void setUuid(String uuid)
    {
        this.uuid = uuid;
    }

    public void setAtlasModified(Calendar atlasModified)
    {
        this.atlasModified = atlasModified;
    }

    public void setSecurityMode(TPDFileStoreSecurityMode securityMode)
    {
        this.securityMode = securityMode;
    }

    public void setSecOpErrorSuppression(Boolean secOpErrorSuppression)
    {
        this.secOpErrorSuppression = secOpErrorSuppression;
    }

    public void setOverallState(TPDOverallState overallState)
    {
        this.overallState = overallState;
    }
}
