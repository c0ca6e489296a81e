/*
 * Holds a gateway address and a boxed delete flag; isDeleteGateway returns the Boolean itself, so
 * unboxing it while null throws a NullPointerException.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Sets (or deletes) the default gateway of the file services.
 */
public class TPDSetFsGateway extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String gatewayAddress;
    private Boolean deleteGateway;

    public TPDSetFsGateway()
    {
    }

    public String getGatewayAddress()
    {
        return gatewayAddress;
    }

    public Boolean isDeleteGateway()
    {
        return deleteGateway;
    }
}
