/*
 * Carries the address, subnet, gateway and optional VLAN tag of a route, read through getters.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Adds a network route to the file services.
 */
public class TPDCreateFsRoute extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String ipAddress;
    private String subnet;
    private String gateway;
    /**
     * Integer, so a route with no VLAN tag keeps null rather than 0.
     */
    private Integer vlanTag;

    public TPDCreateFsRoute()
    {
    }

    public String getIpAddress()
    {
        return ipAddress;
    }

    public String getSubnet()
    {
        return subnet;
    }

    public String getGateway()
    {
        return gateway;
    }

    public Integer getVlanTag()
    {
        return vlanTag;
    }
}
