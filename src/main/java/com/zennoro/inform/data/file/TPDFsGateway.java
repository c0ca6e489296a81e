/*
 * Records the default gateway of the file services as an address and a gatewayCuid, both stored as
 * the strings given; this class has no getters.
 */
package com.zennoro.inform.data.file;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * The default gateway of the file services.
 */
public class TPDFsGateway extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String gatewayAddress;
    private String gatewayCuid;

    public TPDFsGateway()
    {
    }

    public void setGatewayAddress(String gatewayAddress)
    {
        this.gatewayAddress = gatewayAddress;
    }

    public void setGatewayCuid(String gatewayCuid)
    {
        this.gatewayCuid = gatewayCuid;
    }
}
