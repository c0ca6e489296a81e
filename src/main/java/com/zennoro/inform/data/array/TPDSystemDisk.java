/*
 * Holds the reported state of one physical disk in the array. This covers its identity (type, WWN,
 * model, maker, serial, firmware), its place (position and last position, cage, magazine, the node
 * and loop paths), its capacity in chunks, error counters, wear and temperature, and its health as
 * an overall state plus lists of degraded, failed and additional state entries. Values come in
 * through setters and go out through getters. setOverallStateFromString is the only method with
 * logic: it turns a state name into a TPDOverallState.
 */
package com.zennoro.inform.data.array;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDComponentState;
import com.zennoro.inform.data.base.TPDDevSpeed;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.base.TPDDiskPosition;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.cage.TPDCageDiskLoop;
import java.math.BigInteger;

public class TPDSystemDisk extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private TPDDevType devType;
    private TPDDiskPosition position;
    /**
     * Kept apart from position so the disk's previous place can be held next to its current one.
     */
    private TPDDiskPosition lastPosition;
    private TPDComponentState FWState;
    private TPDLpid tocLoopA0;
    private TPDLpid tocLoopB0;
    /**
     * A BigInteger holds values wider than a signed long, so a WWN with its top bit set still
     * reads back as a positive number.
     */
    private BigInteger WWN;
    private String model;
    private String manufacturer;
    private String serialNumber;
    private String FWVersion;
    private long cage;
    private long magazine;
    /**
     * The size fields are plain longs that are stored as given, and nothing here checks how they
     * relate to each other.
     */
    private long rawSize;
    private long mfgCapacity;
    private long consumableSize;
    private long failedCapacity;
    /**
     * chunkSize and totalChunks are set on their own, so the class never derives one from the
     * other or from the sizes above.
     */
    private long chunkSize;
    /**
     * This is an int, while the sizes are longs, so a chunk count above Integer.MAX_VALUE cannot
     * be stored here.
     */
    private int totalChunks;
    /**
     * These are split into normal and spare chunk groups, both of type TPDDiskChunks.
     */
    private TPDDiskChunks normalChunks;
    private TPDDiskChunks spareChunks;
    /**
     * The corrected and uncorrected read and write error counts are kept as four separate
     * counters, each set as given.
     */
    private long uncorrReadErrors;
    private long uncorrWriteErrors;
    private long corrReadErrors;
    private long corrWriteErrors;
    /**
     * This is stored as given, and the setter does not clamp it to the range 0 to 100.
     */
    private int lifeLeftPercent;
    private boolean ldAllocateable;
    /**
     * The current, lowest and highest temperatures are each kept in a short.
     */
    private short temp;
    private short minTemp;
    private short maxTemp;
    /**
     * There are four node numbers and four toc node numbers, one per slot 0 to 3, set through
     * their own setters.
     */
    private int node0;
    private int node1;
    private int node2;
    private int node3;
    private int tocNode0;
    private int tocNode1;
    private int tocNode2;
    private int tocNode3;
    /**
     * This flag goes with the four loop fields below, which cover the A0, B0, A1 and B1 loops.
     */
    private boolean quadPort;
    private TPDXlatType SEDState;
    private TPDDevSpeed speed;
    private TPDCageDiskLoop loopA0;
    private TPDCageDiskLoop loopB0;
    private TPDCageDiskLoop loopA1;
    private TPDCageDiskLoop loopB1;
    private TPDOverallState overallState;
    /**
     * These three arrays list the state entries that stand beside overallState.
     */
    private TPDXlatType[] degradedStates;
    private TPDXlatType[] failedStates;
    private TPDXlatType[] additionalStates;

    public TPDDevType getDevType()
    {
        return devType;
    }

    public void setDevType(TPDDevType devType)
    {
        this.devType = devType;
    }

    public TPDDiskPosition getPosition()
    {
        return position;
    }

    public void setPosition(TPDDiskPosition position)
    {
        this.position = position;
    }

    public void setLastPosition(TPDDiskPosition lastPosition)
    {
        this.lastPosition = lastPosition;
    }

    public void setFWState(TPDComponentState fwState)
    {
        this.FWState = fwState;
    }

    public void setTocLoopA0(TPDLpid tocLoopA0)
    {
        this.tocLoopA0 = tocLoopA0;
    }

    public void setTocLoopB0(TPDLpid tocLoopB0)
    {
        this.tocLoopB0 = tocLoopB0;
    }

    public BigInteger getWWN()
    {
        return WWN;
    }

    public void setWWN(BigInteger wwn)
    {
        this.WWN = wwn;
    }

    public String getModel()
    {
        return model;
    }

    public void setModel(String model)
    {
        this.model = model;
    }

    public void setManufacturer(String manufacturer)
    {
        this.manufacturer = manufacturer;
    }

    public void setSerialNumber(String serialNumber)
    {
        this.serialNumber = serialNumber;
    }

    public void setFWVersion(String fwVersion)
    {
        this.FWVersion = fwVersion;
    }

    public long getCage()
    {
        return cage;
    }

    public long getMagazine()
    {
        return magazine;
    }

    public void setRawSize(long rawSize)
    {
        this.rawSize = rawSize;
    }

    public long getMfgCapacity()
    {
        return mfgCapacity;
    }

    public void setMfgCapacity(long mfgCapacity)
    {
        this.mfgCapacity = mfgCapacity;
    }

    public long getConsumableSize()
    {
        return consumableSize;
    }

    public void setConsumableSize(long consumableSize)
    {
        this.consumableSize = consumableSize;
    }

    public long getFailedCapacity()
    {
        return failedCapacity;
    }

    public long getChunkSize()
    {
        return chunkSize;
    }

    public void setChunkSize(long chunkSize)
    {
        this.chunkSize = chunkSize;
    }

    public int getTotalChunks()
    {
        return totalChunks;
    }

    public void setTotalChunks(int totalChunks)
    {
        this.totalChunks = totalChunks;
    }

    public TPDDiskChunks getNormalChunks()
    {
        return normalChunks;
    }

    public TPDDiskChunks getSpareChunks()
    {
        return spareChunks;
    }

    public void setUncorrReadErrors(long uncorrReadErrors)
    {
        this.uncorrReadErrors = uncorrReadErrors;
    }

    public void setUncorrWriteErrors(long uncorrWriteErrors)
    {
        this.uncorrWriteErrors = uncorrWriteErrors;
    }

    public void setCorrReadErrors(long corrReadErrors)
    {
        this.corrReadErrors = corrReadErrors;
    }

    public void setCorrWriteErrors(long corrWriteErrors)
    {
        this.corrWriteErrors = corrWriteErrors;
    }

    public void setLifeLeftPercent(int lifeLeftPercent)
    {
        this.lifeLeftPercent = lifeLeftPercent;
    }

    public void setLdAllocateable(boolean ldAllocateable)
    {
        this.ldAllocateable = ldAllocateable;
    }

    public void setTemp(short temp)
    {
        this.temp = temp;
    }

    public void setMinTemp(short minTemp)
    {
        this.minTemp = minTemp;
    }

    public void setMaxTemp(short maxTemp)
    {
        this.maxTemp = maxTemp;
    }

    public void setNode0(int node0)
    {
        this.node0 = node0;
    }

    public void setNode1(int node1)
    {
        this.node1 = node1;
    }

    public void setNode2(int node2)
    {
        this.node2 = node2;
    }

    public void setNode3(int node3)
    {
        this.node3 = node3;
    }

    public void setTocNode0(int tocNode0)
    {
        this.tocNode0 = tocNode0;
    }

    public void setTocNode1(int tocNode1)
    {
        this.tocNode1 = tocNode1;
    }

    public void setTocNode2(int tocNode2)
    {
        this.tocNode2 = tocNode2;
    }

    public void setTocNode3(int tocNode3)
    {
        this.tocNode3 = tocNode3;
    }

    public void setQuadPort(boolean quadPort)
    {
        this.quadPort = quadPort;
    }

    public void setSEDState(TPDXlatType sedState)
    {
        this.SEDState = sedState;
    }

    public TPDDevSpeed getSpeed()
    {
        return speed;
    }

    public void setSpeed(TPDDevSpeed speed)
    {
        this.speed = speed;
    }

    public TPDCageDiskLoop getLoopA0()
    {
        return loopA0;
    }

    public TPDCageDiskLoop getLoopB0()
    {
        return loopB0;
    }

    public TPDCageDiskLoop getLoopA1()
    {
        return loopA1;
    }

    public TPDCageDiskLoop getLoopB1()
    {
        return loopB1;
    }

    public TPDOverallState getOverallState()
    {
        return overallState;
    }

    public void setOverallState(TPDOverallState overallState)
    {
        this.overallState = overallState;
    }

    /**
     * This stores the caller's array itself rather than a copy, so later changes to that array
     * show through this object; the same holds for the two setters that follow.
     */
    public void setDegradedStates(TPDXlatType[] degradedStates)
    {
        this.degradedStates = degradedStates;
    }

    public void setFailedStates(TPDXlatType[] failedStates)
    {
        this.failedStates = failedStates;
    }

    public void setAdditionalStates(TPDXlatType[] additionalStates)
    {
        this.additionalStates = additionalStates;
    }

    /** Whether logical disks may be allocated on this disk. */
    public boolean lsLdAllocateable()
    {
        return ldAllocateable;
    }

    /** Sets the overall state from its name in any case ("normal", "FAILED"...); an unknown name gives UNKNOWN. */
    public void setOverallStateFromString(String state)
    {
        // UNKNOWN is the starting value, so a name that matches no constant leaves it in place. A
        // null argument matches nothing, because equalsIgnoreCase returns false for null. The name
        // " normal" with a leading space also gives UNKNOWN, because the name is not trimmed.
        TPDOverallState result = TPDOverallState.UNKNOWN;
        // The loop visits every constant and does not stop early, so if two constant names matched
        // ignoring case, the later one would win.
        for (TPDOverallState s : TPDOverallState.values())
        {
            if (s.name().equalsIgnoreCase(state))
            {
                result = s;
            }
        }
        this.overallState = result;
    }
}
