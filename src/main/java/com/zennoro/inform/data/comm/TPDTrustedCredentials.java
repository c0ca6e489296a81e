/*
 * Mutable bean pairing an array's login data with two flags and its current connection status.
 * Setters write fields directly with no checks, and both state fields start null until set, so
 * readers must handle null as well as the enum values. Setting connect does not touch
 * connectionState or connectionDetailState.
 */
package com.zennoro.inform.data.comm;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * The credentials the console keeps for an array: its address, the user and password, whether to use a secure
 * connection and to connect at all, and the state of the connection.
 */
public class TPDTrustedCredentials extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String systemAddress;
    private String userName;
    private String password;
    private boolean secure;
    /**
     * connect is only a stored flag; nothing in this class acts on it.
     */
    private boolean connect;
    /**
     * Nothing ties the two state fields together, so a caller that changes one must also change
     * the other if they are to agree.
     */
    private TPDConnectionState connectionState;
    private TPDConnectionDetailState connectionDetailState;

    public TPDTrustedCredentials()
    {
    }

    public String getSystemAddress()
    {
        return systemAddress;
    }

    public void setSystemAddress(String systemAddress)
    {
        this.systemAddress = systemAddress;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public boolean isSecure()
    {
        return secure;
    }

    public void setSecure(boolean secure)
    {
        this.secure = secure;
    }

    public boolean isConnect()
    {
        return connect;
    }

    public void setConnect(boolean connect)
    {
        this.connect = connect;
    }

    public TPDConnectionState getConnectionState()
    {
        return connectionState;
    }

    public void setConnectionState(TPDConnectionState connectionState)
    {
        this.connectionState = connectionState;
    }

    public TPDConnectionDetailState getConnectionDetailState()
    {
        return connectionDetailState;
    }

    public void setConnectionDetailState(TPDConnectionDetailState connectionDetailState)
    {
        this.connectionDetailState = connectionDetailState;
    }
}
