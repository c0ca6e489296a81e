/*
 * Holds an LD as a mutable bean filled through setters, and derives two answers from that state.
 * getUsage prefers a stored usage and otherwise works it out from the name and cpgID, where
 * cpgID's starting value of -1 stands for no CPG. getUsedRawSize scales usedSize by the ratio of
 * rawSize to size. getDeviceType reads settings and returns null when none are set. The node
 * fields, flags and times are stored as given.
 */
package com.zennoro.inform.data.provisioning;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.TPDXlatType;

import java.util.GregorianCalendar;

/**
 * A logical disk: its size, owner nodes, settings and what it is used for.
 */
public class TPDLd extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private TPDOverallState overallState;
    private String domain;
    private long size;
    private long usedSize;
    private long rawSize;
    private long blockSize;
    /**
     * Starts at -1 because getUsage treats -1 as no CPG. An LD never given a cpgID is therefore
     * taken as a volume's own space, and so is one set back to -1.
     */
    private long cpgID = -1;
    private TPDVolSpaceUsage spaceUsage;
    private TPDLdUsage usage;
    /**
     * ownerNode, the three backupNode fields and the four toc node fields are stored as their
     * setters give them; nothing here relates them.
     */
    private long ownerNode;
    private long backupNode;
    private long backupNode2;
    private long backupNode3;
    private long tocOwnerNode;
    private long tocBackupNode;
    private long tocBackupNode2;
    private long tocBackupNode3;
    private int refCount;
    private short totalNodes;
    private long snapBlocks;
    private long thinBlocks;
    private boolean logging;
    private boolean preserved;
    private boolean preservedMeta;
    private boolean writeThru;
    private String pattern;
    private boolean system;
    private GregorianCalendar createTime;
    private TPDXlatType minAvailability;
    private TPDLdData settings;

    /**
     * What the LD holds. When not recorded, it is read off the name of a CPG's LDs (-sa- admin, -sd- snapshot
     * data); other LDs of a CPG hold user space, and LDs without a CPG hold a volume's own space.
     */
    public TPDLdUsage getUsage()
    {
        if (usage != null)
        {
            return usage;
        }
        // The checks run in order, so a name holding both -sa- and -sd- counts as admin; a null
        // name skips both and falls through to the cpgID test.
        if (name != null && name.contains("-sa-"))
        {
            return TPDLdUsage.CPG_ADMIN;
        }
        if (name != null && name.contains("-sd-"))
        {
            return TPDLdUsage.CPG_DATA;
        }
        // Example: with usage null, the name "ld.usr.0" and cpgID 3 give CPG_USER, while the same
        // name with cpgID -1 gives VOLUME.
        return cpgID != -1 ? TPDLdUsage.CPG_USER : TPDLdUsage.VOLUME;
    }

    public TPDDevType getDeviceType()
    {
        // Null when no settings are set, so callers must allow for a null device type.
        return settings == null ? null : settings.getDevType();
    }

    /** The raw size of the used part, at the same overhead as the whole LD. */
    public long getUsedRawSize()
    {
        // The product is taken in double so usedSize * rawSize cannot overflow a long, and size 0
        // returns 0 rather than dividing by it. Example: size 100, usedSize 40 and rawSize 150
        // give 40 * 150 / 100 = 60. The cast drops any fraction, and values above 2^53 are no
        // longer exact in a double.
        return size == 0 ? 0 : (long) ((double) usedSize * rawSize / size);
    }

    /**
     * Narrows to short, keeping the low 16 bits, so 40000 becomes -25536. A short argument picks
     * the overload below instead, which stores it as given.
     */
    public void setTotalNodes(int totalNodes)
    {
        this.totalNodes = (short) totalNodes;
    }

    public TPDOverallState getOverallState()
    {
        return overallState;
    }

    public void setOverallState(TPDOverallState overallState)
    {
        this.overallState = overallState;
    }

    public String getDomain()
    {
        return domain;
    }

    public void setDomain(String domain)
    {
        this.domain = domain;
    }

    public long getSize()
    {
        return size;
    }

    public void setSize(long size)
    {
        this.size = size;
    }

    public long getUsedSize()
    {
        return usedSize;
    }

    public void setUsedSize(long usedSize)
    {
        this.usedSize = usedSize;
    }

    public long getRawSize()
    {
        return rawSize;
    }

    public void setRawSize(long rawSize)
    {
        this.rawSize = rawSize;
    }

    public long getBlockSize()
    {
        return blockSize;
    }

    public long getCpgID()
    {
        return cpgID;
    }

    public void setCpgID(long cpgID)
    {
        this.cpgID = cpgID;
    }

    public TPDVolSpaceUsage getSpaceUsage()
    {
        return spaceUsage;
    }

    public void setSpaceUsage(TPDVolSpaceUsage spaceUsage)
    {
        this.spaceUsage = spaceUsage;
    }

    public void setOwnerNode(long ownerNode)
    {
        this.ownerNode = ownerNode;
    }

    public void setBackupNode(long backupNode)
    {
        this.backupNode = backupNode;
    }

    public void setBackupNode2(long backupNode2)
    {
        this.backupNode2 = backupNode2;
    }

    public void setBackupNode3(long backupNode3)
    {
        this.backupNode3 = backupNode3;
    }

    public void setTocOwnerNode(long tocOwnerNode)
    {
        this.tocOwnerNode = tocOwnerNode;
    }

    public void setTocBackupNode(long tocBackupNode)
    {
        this.tocBackupNode = tocBackupNode;
    }

    public void setTocBackupNode2(long tocBackupNode2)
    {
        this.tocBackupNode2 = tocBackupNode2;
    }

    public void setTocBackupNode3(long tocBackupNode3)
    {
        this.tocBackupNode3 = tocBackupNode3;
    }

    public void setRefCount(int refCount)
    {
        this.refCount = refCount;
    }

    public void setTotalNodes(short totalNodes)
    {
        this.totalNodes = totalNodes;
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

    public boolean isLogging()
    {
        return logging;
    }

    public void setLogging(boolean logging)
    {
        this.logging = logging;
    }

    public boolean isPreserved()
    {
        return preserved;
    }

    public void setPreserved(boolean preserved)
    {
        this.preserved = preserved;
    }

    public boolean isPreservedMeta()
    {
        return preservedMeta;
    }

    public void setPreservedMeta(boolean preservedMeta)
    {
        this.preservedMeta = preservedMeta;
    }

    public void setWriteThru(boolean writeThru)
    {
        this.writeThru = writeThru;
    }

    public void setPattern(String pattern)
    {
        this.pattern = pattern;
    }

    public boolean isSystem()
    {
        return system;
    }

    public void setCreateTime(GregorianCalendar createTime)
    {
        this.createTime = createTime;
    }

    public void setMinAvailability(TPDXlatType minAvailability)
    {
        this.minAvailability = minAvailability;
    }

    public TPDLdData getSettings()
    {
        return settings;
    }

    public void setSettings(TPDLdData settings)
    {
        this.settings = settings;
    }
}
