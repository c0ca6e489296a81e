/*
 * Holds the inputs of an iSCSI ping request, a target ipAddress and an optional vlanId, as a
 * TPDBaseOp filled through setters after the no-arg constructor; both fields start null.
 */
package com.zennoro.inform.data.port.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDPingPortISCSI extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String ipAddress;
    private Integer vlanId;

    public TPDPingPortISCSI()
    {
    }

    public String getIpAddress()
    {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress)
    {
        this.ipAddress = ipAddress;
    }

    public Integer getVlanId()
    {
        return vlanId;
    }

    public void setVlanId(Integer vlanId)
    {
        this.vlanId = vlanId;
    }
}
