/*
 * Records the WSAPI service settings of an array: server and service state, HTTP and HTTPS state
 * and port, version, sessions in use and session timeout. Values come in through setters, and only
 * the service state can be read back here.
 */
package com.zennoro.inform.data.service;

import com.zennoro.inform.data.base.TPDBaseObject;

public class TPDWSAPIConfig extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String arrayName;
    private String serverState;
    private String serviceState;
    /**
     * States are strings as given, while TPDSetWsapiConfig carries the HTTP and HTTPS states as
     * Boolean.
     */
    private String httpsState;
    private String httpState;
    private int httpPort;
    private int httpsPort;
    private String wsapiVersion;
    private int sessionsInUse;
    /**
     * No unit is attached to the timeout, and it stays zero until set.
     */
    private int sessionTimeout;

    public void setArrayName(String arrayName)
    {
        this.arrayName = arrayName;
    }

    public void setServerState(String serverState)
    {
        this.serverState = serverState;
    }

    public String getServiceState()
    {
        return serviceState;
    }

    public void setServiceState(String serviceState)
    {
        this.serviceState = serviceState;
    }

    public void setHttpsState(String httpsState)
    {
        this.httpsState = httpsState;
    }

    public void setHttpState(String httpState)
    {
        this.httpState = httpState;
    }

    public void setHttpPort(int httpPort)
    {
        this.httpPort = httpPort;
    }

    public void setHttpsPort(int httpsPort)
    {
        this.httpsPort = httpsPort;
    }

    public void setWsapiVersion(String wsapiVersion)
    {
        this.wsapiVersion = wsapiVersion;
    }

    public void setSessionsInUse(int sessionsInUse)
    {
        this.sessionsInUse = sessionsInUse;
    }

    public void setSessionTimeout(int sessionTimeout)
    {
        this.sessionTimeout = sessionTimeout;
    }
}
