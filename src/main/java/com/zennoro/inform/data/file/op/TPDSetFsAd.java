/*
 * Request data holding a user, password and domain from the constructor, plus a leave flag.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Joins (or leaves) an Active Directory domain.
 */
public class TPDSetFsAd extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String user;
    private String password;
    private String domain;
    private Boolean leave;

    /**
     * leave is not set here and stays null.
     */
    public TPDSetFsAd(String user, String password, String domain)
    {
        this.user = user;
        this.password = password;
        this.domain = domain;
    }

    public String getUser()
    {
        return user;
    }

    public String getDomain()
    {
        return domain;
    }

    public Boolean getLeave()
    {
        return leave;
    }
}
