/*
 * Request to create volumes of one size, placing their user space and snapshot space each through
 * a TPDVolumeSpaceSet. The name-only setters build a fresh TPDVolumeSpaceSet and replace any
 * earlier one. Calling one of them after setUserSpace or setCopySpace therefore discards the
 * values that the earlier call stored.
 */
package com.zennoro.inform.data.provisioning.op;

/**
 * Creates volumes of a given size in a user CPG, with snapshot space in a copy CPG.
 */
public class TPDCreateVolume extends TPDCreateVolumeOp
{
    private static final long serialVersionUID = 1L;

    private long size;
    private TPDVolumeSpaceSet userSpace;
    private TPDVolumeSpaceSet copySpace;
    private boolean shared;

    /** The user CPG, with no allocation warning or limit. */
    public void setUserSpaceCpgName(String cpgName)
    {
        // The two -1 arguments encode the absence of a warning and of a limit. A new object is
        // made on every call.
        this.userSpace = new TPDVolumeSpaceSet(cpgName, -1, -1);
    }

    /** The copy CPG, with no allocation warning or limit. */
    public void setCopySpaceCpgName(String cpgName)
    {
        this.copySpace = new TPDVolumeSpaceSet(cpgName, -1, -1);
    }

    public long getSize()
    {
        return size;
    }

    public void setSize(long size)
    {
        this.size = size;
    }

    public TPDVolumeSpaceSet getUserSpace()
    {
        return userSpace;
    }

    public void setUserSpace(TPDVolumeSpaceSet userSpace)
    {
        this.userSpace = userSpace;
    }

    public TPDVolumeSpaceSet getCopySpace()
    {
        return copySpace;
    }

    public void setCopySpace(TPDVolumeSpaceSet copySpace)
    {
        this.copySpace = copySpace;
    }

    public boolean isShared()
    {
        return shared;
    }

    public void setShared(boolean shared)
    {
        this.shared = shared;
    }
}
