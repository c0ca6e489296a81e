/*
 * Request carrying a comment and expiration and retention intervals for a volume. The intervals
 * default to 0 and the comment to null.
 */
package com.zennoro.inform.data.provisioning.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Sets the comment and the expiration and retention intervals (hours) of a volume.
 */
public class TPDDescriptorsVolumeOp extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String comment;
    private long expirationInterval;
    private long retentionInterval;

    public String getComment()
    {
        return comment;
    }

    public long getExpirationInterval()
    {
        return expirationInterval;
    }

    public long getRetentionInterval()
    {
        return retentionInterval;
    }
}
