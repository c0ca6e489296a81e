/*
 * Request data naming a virtual IP address by pool, server and policy ID, with no address fields.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Removes a virtual IP address of a virtual file server, found by its policy ID.
 */
public class TPDRemoveVirtualIp extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String fspName;
    private String vfsName;
    private String policyId;

    public TPDRemoveVirtualIp()
    {
    }

    public String getFspName()
    {
        return fspName;
    }

    public String getVfsName()
    {
        return vfsName;
    }

    public String getPolicyId()
    {
        return policyId;
    }
}
