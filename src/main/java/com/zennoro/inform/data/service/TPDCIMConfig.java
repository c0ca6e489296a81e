/*
 * Records the CIM service settings of an array: array name, states, versions, policy, and the
 * HTTP, HTTPS and SLP ports and states. Values come in through setters. Of these fields, only the
 * service state has a getter here.
 */
package com.zennoro.inform.data.service;

import com.zennoro.inform.data.base.TPDBaseObject;

public class TPDCIMConfig extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String arrayName;
    private String cimState;
    private String serviceState;
    private String pgVersion;
    private String cimVersion;
    private String cimPolicy;
    /**
     * Ports are plain ints that stay zero until set, and no check against valid port numbers is
     * made.
     */
    private int httpsPort;
    private int httpPort;
    /**
     * States are held as strings exactly as given, unlike the Boolean state fields of
     * TPDSetCimConfig.
     */
    private String httpsState;
    private String httpState;
    private String slpState;
    private int slpPort;

    public void setArrayName(String arrayName)
    {
        this.arrayName = arrayName;
    }

    public void setCimState(String cimState)
    {
        this.cimState = cimState;
    }

    public String getServiceState()
    {
        return serviceState;
    }

    public void setServiceState(String serviceState)
    {
        this.serviceState = serviceState;
    }

    public void setPgVersion(String pgVersion)
    {
        this.pgVersion = pgVersion;
    }

    public void setCimVersion(String cimVersion)
    {
        this.cimVersion = cimVersion;
    }

    public void setCimPolicy(String cimPolicy)
    {
        this.cimPolicy = cimPolicy;
    }

    public void setHttpsPort(int httpsPort)
    {
        this.httpsPort = httpsPort;
    }

    public void setHttpPort(int httpPort)
    {
        this.httpPort = httpPort;
    }

    public void setHttpsState(String httpsState)
    {
        this.httpsState = httpsState;
    }

    public void setHttpState(String httpState)
    {
        this.httpState = httpState;
    }

    public void setSlpState(String slpState)
    {
        this.slpState = slpState;
    }

    public void setSlpPort(int slpPort)
    {
        this.slpPort = slpPort;
    }
}
