/*
 * Adds user, copy and admin grow sizes to the common volume-change options; each size has a getter
 * and a setter.
 */
package com.zennoro.inform.data.provisioning.op;

/**
 * Changes a base volume, growing its spaces (-1 when not given).
 */
public class TPDSetVolumeBase extends TPDSetVolumeOp
{
    private static final long serialVersionUID = 1L;

    /**
     * Each size starts at -1. Setting only the copy size to 1024 leaves the user and admin sizes
     * at -1, meaning not given.
     */
    private long growUserSize = -1;
    private long growCopySize = -1;
    private long growAdminSize = -1;

    public long getGrowUserSize()
    {
        return growUserSize;
    }

    public void setGrowUserSize(long growUserSize)
    {
        this.growUserSize = growUserSize;
    }

    public long getGrowCopySize()
    {
        return growCopySize;
    }

    public void setGrowCopySize(long growCopySize)
    {
        this.growCopySize = growCopySize;
    }

    public long getGrowAdminSize()
    {
        return growAdminSize;
    }

    public void setGrowAdminSize(long growAdminSize)
    {
        this.growAdminSize = growAdminSize;
    }
}
