/*
 * Holds one local user's numeric userID, relativeID, enabled flag and group memberships, all
 * filled through setters. Because userID and enabled are primitives, they read as 0 and false
 * until set.
 */
package com.zennoro.inform.data.file;

import com.zennoro.inform.data.base.TPDBaseObject;

import java.util.List;

/**
 * A local user of the file services.
 */
public class TPDFsUser extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private long userID;
    private String relativeID;
    private boolean enabled;
    private String defaultGroup;
    /**
     * Stored and returned by reference without a copy, so edits made through getOtherGroups change
     * this user's list.
     */
    private List<String> otherGroups;

    public TPDFsUser()
    {
    }

    public long getUserID()
    {
        return userID;
    }

    public void setUserID(long userID)
    {
        this.userID = userID;
    }

    public void setRelativeID(String relativeID)
    {
        this.relativeID = relativeID;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public String getDefaultGroup()
    {
        return defaultGroup;
    }

    public void setDefaultGroup(String defaultGroup)
    {
        this.defaultGroup = defaultGroup;
    }

    public List<String> getOtherGroups()
    {
        return otherGroups;
    }

    public void setOtherGroups(List<String> otherGroups)
    {
        this.otherGroups = otherGroups;
    }
}
