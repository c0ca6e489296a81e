/*
 * Records the VASA service settings: server name, certificate subject and thumbprint, version,
 * service status, HTTPS port and state, memory usage and a certificate management value.
 * Everything is written through setters, and only the service status has a getter here.
 */
package com.zennoro.inform.data.service;

import com.zennoro.inform.data.base.TPDBaseObject;

public class TPDVASAConfig extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String serverName;
    private String certSubject;
    private String vasaVersion;
    private String serviceStatus;
    /**
     * The int fields stay zero until set and carry no range or unit check.
     */
    private int httpsPort;
    private int memUsage;
    private String httpsState;
    private String certThumbprint;
    /**
     * Kept as a bare int, with no enum or named constants for its values.
     */
    private int certMgmt;

    public void setServerName(String serverName)
    {
        this.serverName = serverName;
    }

    public void setCertSubject(String certSubject)
    {
        this.certSubject = certSubject;
    }

    public void setVasaVersion(String vasaVersion)
    {
        this.vasaVersion = vasaVersion;
    }

    public String getServiceStatus()
    {
        return serviceStatus;
    }

    public void setServiceStatus(String serviceStatus)
    {
        this.serviceStatus = serviceStatus;
    }

    public void setHttpsPort(int httpsPort)
    {
        this.httpsPort = httpsPort;
    }

    public void setMemUsage(int memUsage)
    {
        this.memUsage = memUsage;
    }

    public void setHttpsState(String httpsState)
    {
        this.httpsState = httpsState;
    }

    public void setCertThumbprint(String certThumbprint)
    {
        this.certThumbprint = certThumbprint;
    }

    public void setCertMgmt(int certMgmt)
    {
        this.certMgmt = certMgmt;
    }
}
