/*
 * Carries one snapshot record as plain state: the fspName, vfsName and fstoreName it belongs to, a
 * creation time and an overall state. Only the three names can be read back through this class;
 * createTime and overallState are set through setters alone.
 */
package com.zennoro.inform.data.file;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDOverallState;

import java.util.Calendar;

/**
 * A snapshot of a file store.
 */
public class TPDFsSnap extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String fspName;
    private String vfsName;
    private String fstoreName;
    /**
     * The Calendar is held by reference, so a caller that later changes the object it passed in
     * also changes this snapshot's time.
     */
    private Calendar createTime;
    private TPDOverallState overallState;

    public TPDFsSnap()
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

    public void setCreateTime(Calendar createTime)
    {
        this.createTime = createTime;
    }

    public void setOverallState(TPDOverallState overallState)
    {
        this.overallState = overallState;
    }
}
