/*
 * Adds a user CPG name, a copy space and a user grow size to the common volume-change options. All
 * three have getters and setters.
 */
package com.zennoro.inform.data.provisioning.op;

/**
 * Changes a fully provisioned volume.
 */
public class TPDSetVolumeFP extends TPDSetVolumeOp
{
    private static final long serialVersionUID = 1L;

    private String userCpgName;
    private TPDVolumeSpaceSet copySpace;
    /**
     * Starts at -1, meaning not given, while userCpgName and copySpace start out null.
     */
    private long growUserSize = -1;

    public String getUserCpgName()
    {
        return userCpgName;
    }

    public void setUserCpgName(String userCpgName)
    {
        this.userCpgName = userCpgName;
    }

    public TPDVolumeSpaceSet getCopySpace()
    {
        return copySpace;
    }

    public void setCopySpace(TPDVolumeSpaceSet copySpace)
    {
        this.copySpace = copySpace;
    }

    public long getGrowUserSize()
    {
        return growUserSize;
    }

    public void setGrowUserSize(long growUserSize)
    {
        this.growUserSize = growUserSize;
    }
}
