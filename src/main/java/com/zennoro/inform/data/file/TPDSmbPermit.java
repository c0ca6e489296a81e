/*
 * Pairs a user name with a TPDSmbPermitValue, set either through the two-argument constructor or
 * through setters.
 */
package com.zennoro.inform.data.file;

import java.io.Serializable;

/**
 * A permission of an SMB share: a user and the access it gets.
 */
public class TPDSmbPermit implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String userName;
    /**
     * One of CHANGE, READ, UNKNOWN or FULLCONTROL, or null.
     */
    private TPDSmbPermitValue permitValue;

    /**
     * Leaves both fields null; the other constructor stores its arguments as given, nulls
     * included.
     */
    public TPDSmbPermit()
    {
    }

    public TPDSmbPermit(String userName, TPDSmbPermitValue permitValue)
    {
        this.userName = userName;
        this.permitValue = permitValue;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public TPDSmbPermitValue getPermitValue()
    {
        return permitValue;
    }

    public void setPermitValue(TPDSmbPermitValue permitValue)
    {
        this.permitValue = permitValue;
    }
}
