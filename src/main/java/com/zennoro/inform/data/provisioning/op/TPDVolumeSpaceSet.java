/*
 * Holds a CPG name with an allocation warning and limit. The name can be changed after
 * construction, while the two numbers are set only by the three-argument constructor.
 */
package com.zennoro.inform.data.provisioning.op;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * The CPG of one space of a volume to create or change, with its allocation warning and limit (-1 when not
 * given).
 */
public class TPDVolumeSpaceSet extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String cpgName;
    /**
     * Both numbers default to -1. For example, new TPDVolumeSpaceSet() followed by setCpgName("x")
     * gives CPG "x" with no warning and no limit.
     */
    private long allocWarning = -1;
    private long allocLimit = -1;

    public TPDVolumeSpaceSet()
    {
    }

    public TPDVolumeSpaceSet(String cpgName, long allocWarning, long allocLimit)
    {
        this.cpgName = cpgName;
        this.allocWarning = allocWarning;
        this.allocLimit = allocLimit;
    }

    public String getCpgName()
    {
        return cpgName;
    }

    public void setCpgName(String cpgName)
    {
        this.cpgName = cpgName;
    }

    public long getAllocWarning()
    {
        return allocWarning;
    }

    public long getAllocLimit()
    {
        return allocLimit;
    }
}
