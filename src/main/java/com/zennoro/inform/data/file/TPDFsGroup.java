/*
 * Describes a local group of the file services by a numeric groupID, a relativeID string and a
 * list of member users.
 */
package com.zennoro.inform.data.file;

import com.zennoro.inform.data.base.TPDBaseObject;

import java.util.List;

/**
 * A local group of the file services.
 */
public class TPDFsGroup extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    /**
     * Primitive long, so a group whose ID was never set reads 0.
     */
    private long groupID;
    private String relativeID;
    /**
     * Held and returned by reference, so editing the list returned by getUsers changes this
     * group's members; null until setUsers is called.
     */
    private List<String> users;

    public TPDFsGroup()
    {
    }

    public long getGroupID()
    {
        return groupID;
    }

    public void setGroupID(long groupID)
    {
        this.groupID = groupID;
    }

    public void setRelativeID(String relativeID)
    {
        this.relativeID = relativeID;
    }

    public List<String> getUsers()
    {
        return users;
    }

    public void setUsers(List<String> users)
    {
        this.users = users;
    }
}
