/*
 * Holds object access settings: a keep-alive flag and timeout, a client limit and read and write
 * block sizes. All are boxed, so each getter returns null for a setting not given instead of zero
 * or false.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Sets the object access settings of the file services.
 */
public class TPDSetObjectProfile extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private Boolean keepAlive;
    private Integer keepAliveTimeout;
    private Integer maxClients;
    private Long rBlockSize;
    private Long wBlockSize;

    public TPDSetObjectProfile()
    {
    }

    public Boolean getKeepAlive()
    {
        return keepAlive;
    }

    public Integer getKeepAliveTimeout()
    {
        return keepAliveTimeout;
    }

    public Integer getMaxClients()
    {
        return maxClients;
    }

    public Long getRBlockSize()
    {
        return rBlockSize;
    }

    public Long getWBlockSize()
    {
        return wBlockSize;
    }
}
