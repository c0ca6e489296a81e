/*
 * Adds to TPDCreateVolume a tdvv flag, false by default, and a boxed zeroDetect that stays null
 * unless set.
 */
package com.zennoro.inform.data.provisioning.op;

/**
 * Creates thinly provisioned volumes (deduplicated when tdvv).
 */
public class TPDCreateVolumeTPVV extends TPDCreateVolume
{
    private static final long serialVersionUID = 1L;

    private boolean tdvv;
    private Boolean zeroDetect;

    public boolean isTdvv()
    {
        return tdvv;
    }

    public void setTdvv(boolean tdvv)
    {
        this.tdvv = tdvv;
    }

    public Boolean isZeroDetect()
    {
        return zeroDetect;
    }
}
