/*
 * Carries a user creation request: a password, an enabled flag, an optional userID and relativeID,
 * and group names. Only the password has a setter; the other fields are read through getters and
 * are boxed values or references, so each may be null.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

import java.util.List;

/**
 * Creates a local user of the file services; the name is the user name.
 */
public class TPDCreateFsUser extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    /**
     * Stored as a plain String and returned as given by getPassword.
     */
    private String password;
    private Boolean enabled;
    private Long userID;
    private String relativeID;
    private String defaultGroup;
    private List<String> otherGroups;

    public TPDCreateFsUser()
    {
    }

    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public Boolean getEnabled()
    {
        return enabled;
    }

    public Long getUserID()
    {
        return userID;
    }

    public String getRelativeID()
    {
        return relativeID;
    }

    public String getDefaultGroup()
    {
        return defaultGroup;
    }

    public List<String> getOtherGroups()
    {
        return otherGroups;
    }
}
