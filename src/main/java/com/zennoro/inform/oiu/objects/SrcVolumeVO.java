/*
 * Describes one volume of a source array. Identity, WWNs, sizes, presentations, provisioning and
 * migration status are fixed by the constructor. The remaining values start at null or false and
 * are filled in later through setters, so a reader must allow for them being unset. Sizes are kept
 * as text, not numbers. SrcVolumeVO does not override equals or hashCode, so as a key in the maps
 * that ISourceArray returns it matches only the very same object.
 */
package com.zennoro.inform.oiu.objects;

import com.zennoro.inform.oiu.utils.MigrationEligibilityStatusEnum;
import com.zennoro.inform.oiu.utils.VolumeEmulationTypeEnum;
import com.zennoro.inform.oiu.utils.VolumeProvisionTypeEnum;
import com.zennoro.inform.oiu.utils.VolumeRedundancyEnum;
import com.zennoro.inform.oiu.utils.WWN128;
import com.zennoro.inform.oiu.utils.WWN64;

import java.util.List;

/**
 * A volume of a source array.
 */
public class SrcVolumeVO
{
    private final String name;
    private final VolumeRedundancyEnum redundancy;
    private final String diskGroupName;
    /**
     * Text, not a number. It must be parsed before sizes are compared or added, and it may be
     * null.
     */
    private final String sizeInGB;
    private final String arrayID;
    /**
     * VolumeID compares by its text, so two IDs with equal text match even though two SrcVolumeVO
     * objects holding them do not.
     */
    private final VolumeID objectID;
    /**
     * Both a 128-bit and a 64-bit WWN are kept. Either may be null, and is128 is set separately
     * through its setter.
     */
    private final WWN128 lunWWID;
    /**
     * Kept as passed, not copied, so a caller that changes the list afterwards changes what
     * getPresentations returns.
     */
    private final List<String> presentations;
    private final String comments;
    private final VolumeProvisionTypeEnum provisionType;
    private final String friendlyIdentifier;
    private final String mgmtLockDescription;
    private final String requestedSizeInGB;
    /**
     * Fixed at construction, unlike dedupe and zeroDetect, which stay false until their setters
     * run.
     */
    private final boolean thp;
    private final MigrationEligibilityStatusEnum migrationStatus;
    private final WWN64 lun64WWID;
    /**
     * From here on the fields are mutable and read null or false until set. Nothing forces them to
     * be set before the getters are called.
     */
    private String domain;
    private boolean dedupe;
    private VolumeEmulationTypeEnum emulationType;
    /**
     * Text like sizeInGB, so both must be parsed before they can be compared.
     */
    private String allocatedSizeInGB;
    private boolean force;
    private boolean inVVSet;
    /**
     * A primitive, so it reads false until setIs128(true) is called.
     */
    private boolean is128;
    private String priority;
    /**
     * Bytes as text. Parse it as a long rather than an int: for example, 4 GB is 4294967296 bytes,
     * which is beyond Integer.MAX_VALUE of 2147483647.
     */
    private String sizeInBytes;
    private String mgmtLockState;
    private String operationalState;
    private boolean zeroDetect;

    public SrcVolumeVO(String name, VolumeRedundancyEnum redundancy, String diskGroupName, String sizeInGB,
            String arrayID, VolumeID objectID, WWN128 lunWWID, List<String> presentations, String comments,
            VolumeProvisionTypeEnum provisionType, String friendlyIdentifier, String mgmtLockDescription,
            String requestedSizeInGB, boolean thp, MigrationEligibilityStatusEnum migrationStatus, WWN64 lun64WWID)
    {
        this.name = name;
        this.redundancy = redundancy;
        this.diskGroupName = diskGroupName;
        this.sizeInGB = sizeInGB;
        this.arrayID = arrayID;
        this.objectID = objectID;
        this.lunWWID = lunWWID;
        this.presentations = presentations;
        this.comments = comments;
        this.provisionType = provisionType;
        this.friendlyIdentifier = friendlyIdentifier;
        this.mgmtLockDescription = mgmtLockDescription;
        this.requestedSizeInGB = requestedSizeInGB;
        this.thp = thp;
        this.migrationStatus = migrationStatus;
        this.lun64WWID = lun64WWID;
    }

    public String getName()
    {
        return name;
    }

    public VolumeRedundancyEnum getRedundancy()
    {
        return redundancy;
    }

    public String getDiskGroupName()
    {
        return diskGroupName;
    }

    public String getSizeInGB()
    {
        return sizeInGB;
    }

    public String getArrayID()
    {
        return arrayID;
    }

    public VolumeID getObjectID()
    {
        return objectID;
    }

    public WWN128 getLunWWID()
    {
        return lunWWID;
    }

    public List<String> getPresentations()
    {
        return presentations;
    }

    public String getComments()
    {
        return comments;
    }

    public VolumeProvisionTypeEnum getProvisionType()
    {
        return provisionType;
    }

    public String getFriendlyIdentifier()
    {
        return friendlyIdentifier;
    }

    public String getMgmtLockDescription()
    {
        return mgmtLockDescription;
    }

    public String getRequestedSizeInGB()
    {
        return requestedSizeInGB;
    }

    public boolean isThp()
    {
        return thp;
    }

    public MigrationEligibilityStatusEnum getMigrationStatus()
    {
        return migrationStatus;
    }

    public WWN64 getLun64WWID()
    {
        return lun64WWID;
    }

    public String getDomain()
    {
        return domain;
    }

    public boolean isDedupe()
    {
        return dedupe;
    }

    public VolumeEmulationTypeEnum getEmulationType()
    {
        return emulationType;
    }

    public String getAllocatedSizeInGB()
    {
        return allocatedSizeInGB;
    }

    public boolean isForce()
    {
        return force;
    }

    public boolean isInVVSet()
    {
        return inVVSet;
    }

    public boolean getIs128()
    {
        return is128;
    }

    public String getPriority()
    {
        return priority;
    }

    public String getSizeInBytes()
    {
        return sizeInBytes;
    }

    public String getMgmtLockState()
    {
        return mgmtLockState;
    }

    public String getOperationalState()
    {
        return operationalState;
    }

    public boolean isZeroDetect()
    {
        return zeroDetect;
    }

    public void setDomain(String domain)
    {
        this.domain = domain;
    }

    public void setDedupe(boolean dedupe)
    {
        this.dedupe = dedupe;
    }

    public void setEmulationType(VolumeEmulationTypeEnum emulationType)
    {
        this.emulationType = emulationType;
    }

    public void setAllocatedSizeInGB(String allocatedSizeInGB)
    {
        this.allocatedSizeInGB = allocatedSizeInGB;
    }

    public void setForce(boolean force)
    {
        this.force = force;
    }

    public void setInVVSet(boolean inVVSet)
    {
        this.inVVSet = inVVSet;
    }

    public void setIs128(boolean is128)
    {
        this.is128 = is128;
    }

    public void setPriority(String priority)
    {
        this.priority = priority;
    }

    public void setSizeInBytes(String sizeInBytes)
    {
        this.sizeInBytes = sizeInBytes;
    }

    public void setMgmtLockState(String mgmtLockState)
    {
        this.mgmtLockState = mgmtLockState;
    }

    public void setOperationalState(String operationalState)
    {
        this.operationalState = operationalState;
    }

    public void setZeroDetect(boolean zeroDetect)
    {
        this.zeroDetect = zeroDetect;
    }
}
