/*
 * Carries an optional numeric groupID, a relativeID and the member user names; all are boxed
 * values or references, so each may be null.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

import java.util.List;

/**
 * Creates a local group of the file services; the name is the group name.
 */
public class TPDCreateFsGroup extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private Long groupID;
    private String relativeID;
    /**
     * Returned by reference from getUsers, without a copy.
     */
    private List<String> users;

    public TPDCreateFsGroup()
    {
    }

    public Long getGroupID()
    {
        return groupID;
    }

    public String getRelativeID()
    {
        return relativeID;
    }

    public List<String> getUsers()
    {
        return users;
    }
}
