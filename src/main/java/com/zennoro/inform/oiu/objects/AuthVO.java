/*
 * Bundles the login settings for a source array into one object whose fields are set once in the
 * constructor and only read afterwards.
 */
package com.zennoro.inform.oiu.objects;

import com.zennoro.inform.api.TPDAuthenticationMethod;

/**
 * How to log in to a source array: address, port, user, password and the array's ID there.
 */
public class AuthVO
{
    private final String ipAddress;
    private final String userName;
    private final String password;
    private final String uid;
    /**
     * Kept as the long given; no port range is enforced.
     */
    private final long port;
    private final boolean secure;
    private final TPDAuthenticationMethod authMethod;

    /**
     * Stores the arguments unchecked. Four String parameters come first, in the order address,
     * user, password, UID, so swapping two of them still compiles.
     */
    public AuthVO(String ipAddress, String userName, String password, String uid, long port, boolean secure,
            TPDAuthenticationMethod authMethod)
    {
        this.ipAddress = ipAddress;
        this.userName = userName;
        this.password = password;
        this.uid = uid;
        this.port = port;
        this.secure = secure;
        this.authMethod = authMethod;
    }

    public String getIpAddress()
    {
        return ipAddress;
    }

    public String getUserName()
    {
        return userName;
    }

    public String getPassword()
    {
        return password;
    }

    public String getUid()
    {
        return uid;
    }

    public long getPort()
    {
        return port;
    }

    public boolean isSecure()
    {
        return secure;
    }

    public TPDAuthenticationMethod getAuthMethod()
    {
        return authMethod;
    }
}
