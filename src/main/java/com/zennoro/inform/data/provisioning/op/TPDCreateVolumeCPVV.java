/*
 * Adds to TPDCreateVolumeAL a TPDVolumeSpaceSet naming the copy CPG for snapshot space; it stays
 * null until set.
 */
package com.zennoro.inform.data.provisioning.op;

/**
 * Creates volumes on LDs of their own, with snapshot space in a copy CPG.
 */
public class TPDCreateVolumeCPVV extends TPDCreateVolumeAL
{
    private static final long serialVersionUID = 1L;

    private TPDVolumeSpaceSet copySpace;

    public TPDVolumeSpaceSet getCopySpace()
    {
        return copySpace;
    }

    public void setCopySpace(TPDVolumeSpaceSet copySpace)
    {
        this.copySpace = copySpace;
    }
}
