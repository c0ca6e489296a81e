/*
 * Holds the CPG names for user and copy space and an int count. The names start null and the count
 * starts at 0.
 */
package com.zennoro.inform.data.provisioning.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Moves a volume's spaces to other CPGs.
 */
public class TPDTuneVolumeAL extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String userCpg;
    private String copyCpg;
    private int count;

    public String getUserCpg()
    {
        return userCpg;
    }

    public String getCopyCpg()
    {
        return copyCpg;
    }

    public int getCount()
    {
        return count;
    }
}
