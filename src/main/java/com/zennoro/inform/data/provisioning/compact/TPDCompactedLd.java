/*
 * Carries the state, device type, domain, sizes, block counts and flags of one LD as mutable
 * properties, with getters only for the values callers read. The one piece of logic is getUsage.
 * It returns a stored usage when there is one, and otherwise derives a usage from the inherited
 * name and then from cpgID. Because that last fallback compares cpgID with -1, an LD whose CPG ID
 * was never set keeps the default 0 and is classed as CPG_USER, not VOLUME.
 */
package com.zennoro.inform.data.provisioning.compact;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.provisioning.TPDLdUsage;
import com.zennoro.inform.data.provisioning.TPDVolSpaceUsage;

/**
 * The part of an LD that capacity figures need.
 */
public class TPDCompactedLd extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private TPDOverallState overallState;
    private TPDDevType deviceType;
    private String domain;
    /**
     * Read only by getUsage: -1 yields VOLUME, and any other value, including 0 when setCpgID was
     * never called, yields CPG_USER.
     */
    private long cpgID;
    private long size;
    private long rawSize;
    private long usedSize;
    private long snapBlocks;
    private long thinBlocks;
    private int blockSize;
    private TPDVolSpaceUsage spaceUsage;
    /**
     * While this is null, getUsage derives the usage from the name and cpgID instead of returning
     * it.
     */
    private TPDLdUsage usage;
    private long usedRawSize;
    private boolean logging;
    private boolean preserved;
    private boolean preservedMeta;
    private boolean system;

    public void setOverallState(TPDOverallState overallState)
    {
        this.overallState = overallState;
    }

    public TPDDevType getDeviceType()
    {
        return deviceType;
    }

    public void setDeviceType(TPDDevType deviceType)
    {
        this.deviceType = deviceType;
    }

    public String getDomain()
    {
        return domain;
    }

    public void setDomain(String domain)
    {
        this.domain = domain;
    }

    public void setCpgID(long cpgID)
    {
        this.cpgID = cpgID;
    }

    public void setSize(long size)
    {
        this.size = size;
    }

    public long getRawSize()
    {
        return rawSize;
    }

    public void setRawSize(long rawSize)
    {
        this.rawSize = rawSize;
    }

    public void setUsedSize(long usedSize)
    {
        this.usedSize = usedSize;
    }

    public long getSnapBlocks()
    {
        return snapBlocks;
    }

    public void setSnapBlocks(long snapBlocks)
    {
        this.snapBlocks = snapBlocks;
    }

    public long getThinBlocks()
    {
        return thinBlocks;
    }

    public void setThinBlocks(long thinBlocks)
    {
        this.thinBlocks = thinBlocks;
    }

    public void setBlockSize(int blockSize)
    {
        this.blockSize = blockSize;
    }

    public void setSpaceUsage(TPDVolSpaceUsage spaceUsage)
    {
        this.spaceUsage = spaceUsage;
    }

    public TPDLdUsage getUsage()
    {
        // A stored usage takes precedence, so the name and cpgID tests below run only while usage
        // is null.
        if (usage != null)
        {
            return usage;
        }
        // The tests run in this order, so a name such as "x-sa-sd-1" that contains both "-sa-" and
        // "-sd-" reports CPG_ADMIN. A null name skips both tests and falls through to the cpgID
        // check.
        if (name != null && name.contains("-sa-"))
        {
            return TPDLdUsage.CPG_ADMIN;
        }
        if (name != null && name.contains("-sd-"))
        {
            return TPDLdUsage.CPG_DATA;
        }
        // Last fallback, e.g. cpgID 5 gives CPG_USER and cpgID -1 gives VOLUME.
        return cpgID != -1 ? TPDLdUsage.CPG_USER : TPDLdUsage.VOLUME;
    }

    public long getUsedRawSize()
    {
        return usedRawSize;
    }

    public void setLogging(boolean logging)
    {
        this.logging = logging;
    }

    public void setPreserved(boolean preserved)
    {
        this.preserved = preserved;
    }

    public void setPreservedMeta(boolean preservedMeta)
    {
        this.preservedMeta = preservedMeta;
    }

    public boolean isSystem()
    {
        return system;
    }

    public void setSystem(boolean system)
    {
        this.system = system;
    }
}
