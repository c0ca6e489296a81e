/*
 * Builds a domain change request that exposes a new name, comment and retention through getters
 * only; unfilled, the strings read null and the retention 0.
 */
package com.zennoro.inform.data.user.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDSetDomain extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String newDomainName;
    private String comment;
    private long maxVolumeRetention;

    public String getNewDomainName()
    {
        return newDomainName;
    }

    public String getComment()
    {
        return comment;
    }

    public long getMaxVolumeRetention()
    {
        return maxVolumeRetention;
    }
}
