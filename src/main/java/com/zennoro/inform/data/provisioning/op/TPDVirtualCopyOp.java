/*
 * Holds retention and expiration intervals with zeroDetect and readOnly switches. Fill them all
 * through the four-argument constructor, or use the empty one, which leaves the intervals at 0 and
 * the switches false.
 */
package com.zennoro.inform.data.provisioning.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * A request that makes snapshots (virtual copies); intervals are hours.
 */
public class TPDVirtualCopyOp extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    /**
     * These are plain longs, so unlike the intervals of TPDSetVolumeOp they have no -1 default; an
     * empty construction reports 0.
     */
    private long retentionInterval;
    private long expirationInterval;
    private boolean zeroDetect;
    private boolean readOnly;

    public TPDVirtualCopyOp()
    {
    }

    public TPDVirtualCopyOp(long retentionInterval, long expirationInterval, boolean zeroDetect, boolean readOnly)
    {
        this.retentionInterval = retentionInterval;
        this.expirationInterval = expirationInterval;
        this.zeroDetect = zeroDetect;
        this.readOnly = readOnly;
    }

    public long getRetentionInterval()
    {
        return retentionInterval;
    }

    public long getExpirationInterval()
    {
        return expirationInterval;
    }

    public boolean isZeroDetect()
    {
        return zeroDetect;
    }

    public boolean isReadOnly()
    {
        return readOnly;
    }
}
