/*
 * Request data holding a single gateway string, read through its getter.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Changes the gateway of a network route of the file services.
 */
public class TPDModifyFsRoute extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String gateway;

    public TPDModifyFsRoute()
    {
    }

    public String getGateway()
    {
        return gateway;
    }
}
