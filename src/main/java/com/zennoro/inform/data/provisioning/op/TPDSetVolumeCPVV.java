/*
 * Adds a user grow size and a copy space (a TPDVolumeSpaceSet with CPG, warning and limit) to the
 * common volume-change options.
 */
package com.zennoro.inform.data.provisioning.op;

/**
 * Changes a volume with snapshot space in a copy CPG.
 */
public class TPDSetVolumeCPVV extends TPDSetVolumeOp
{
    private static final long serialVersionUID = 1L;

    private long growUserSize = -1;
    /**
     * Null until set. The getter returns the same object, so edits made to it change this request.
     */
    private TPDVolumeSpaceSet copySpace;

    public long getGrowUserSize()
    {
        return growUserSize;
    }

    public void setGrowUserSize(long growUserSize)
    {
        this.growUserSize = growUserSize;
    }

    public TPDVolumeSpaceSet getCopySpace()
    {
        return copySpace;
    }

    public void setCopySpace(TPDVolumeSpaceSet copySpace)
    {
        this.copySpace = copySpace;
    }
}
