/*
 * Carries a ping request whose only field of its own is the target ipAddress, set after the no-arg
 * constructor and null until then.
 */
package com.zennoro.inform.data.port.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDPingPortRCIP extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String ipAddress;

    public TPDPingPortRCIP()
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
}
