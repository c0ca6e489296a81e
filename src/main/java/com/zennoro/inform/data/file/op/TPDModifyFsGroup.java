/*
 * Request data holding a list of user names for a group, read through its getter, with no setter.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

import java.util.List;

/**
 * Changes the members of a local group of the file services.
 */
public class TPDModifyFsGroup extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private List<String> users;

    public TPDModifyFsGroup()
    {
    }

    public List<String> getUsers()
    {
        return users;
    }
}
