/*
 * Describes one network route of the file services: network name, health, address, mask, gateway,
 * VLAN tag and route id. Address, mask, gateway and VLAN tag can be read back, while health and
 * route id can only be set.
 */
package com.zennoro.inform.data.file;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * A network route of the file services.
 */
public class TPDFsRoute extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String networkName;
    /**
     * A raw int health code that this class does not map to a state; it reads 0 until set.
     */
    private int healthStateInt;
    private String healthDetails;
    private String ipAddress;
    private String subnetMask;
    private String gateway;
    /**
     * Boxed Integer, so getVlanTag returns null for a route whose tag was never set, and unboxing
     * that result into an int throws NullPointerException.
     */
    private Integer vlanTag;
    private String routeId;

    public TPDFsRoute()
    {
    }

    public void setNetworkName(String networkName)
    {
        this.networkName = networkName;
    }

    public void setHealthStateInt(int healthStateInt)
    {
        this.healthStateInt = healthStateInt;
    }

    public void setHealthDetails(String healthDetails)
    {
        this.healthDetails = healthDetails;
    }

    public String getIpAddress()
    {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress)
    {
        this.ipAddress = ipAddress;
    }

    public String getSubnetMask()
    {
        return subnetMask;
    }

    public void setSubnetMask(String subnetMask)
    {
        this.subnetMask = subnetMask;
    }

    public String getGateway()
    {
        return gateway;
    }

    public void setGateway(String gateway)
    {
        this.gateway = gateway;
    }

    public Integer getVlanTag()
    {
        return vlanTag;
    }

    public void setVlanTag(Integer vlanTag)
    {
        this.vlanTag = vlanTag;
    }

    public void setRouteId(String routeId)
    {
        this.routeId = routeId;
    }
}
