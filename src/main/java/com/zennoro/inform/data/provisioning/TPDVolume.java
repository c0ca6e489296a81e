/*
 * Holds one virtual volume as an immutable record of its state, built through the nested Builder
 * by callers or by Jackson, which the class annotation points at the Builder's set-prefixed
 * methods and build(). The Builder starts every CPG, parent, copy and child ID at -1, and the
 * derived queries rely on that: getType, getTpType, isVirtualCopy, isPhysicalCopy and hasCopySpace
 * all compare IDs against -1. The space and settings queries fall back to 0 or null when a
 * sub-object is absent. newBuilder(copy) gives a Builder seeded from an existing volume, which is
 * how an altered volume is made.
 */
package com.zennoro.inform.data.provisioning;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDBaseSetObject;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.TPDXlatType;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.List;

/**
 * A virtual volume: its CPGs, LD settings, spaces, policy, copy relations and remote-copy state. IDs of
 * CPGs, parents, copies and children are -1 when there is none.
 */
@JsonDeserialize(builder = TPDVolume.Builder.class)
public class TPDVolume extends TPDBaseSetObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    /** The state text of a volume that is a remote-copy snapshot. */
    private static final String RCOPY_SNAPSHOT_STATE = "snap";

    private final boolean started;
    private final int masterNode;
    private final int replicantNode;
    private final int replicantNode2;
    private final BigInteger WWN;
    private final int userTuneTask;
    private final int copyTuneTask;
    private final long physicalCopyTask;
    private final int blockSize;
    private final int sectorsPerTrack;
    private final int headsPerCylinder;
    private final int vlunSectorSize;
    private final String arrayName;
    private final Calendar atlasCreated;
    private final Calendar atlasModified;
    private final Calendar createTime;
    /**
     * Null means the volume has no expiration time, and getExpirationTimeRemainder then returns 0;
     * retentionTime below follows the same rule.
     */
    private final Calendar expirationTime;
    private final Calendar retentionTime;
    private final Calendar spaceCalcTime;
    private final String comments;
    /**
     * -1 means no user CPG. Any other value makes getTpType return FP, but only when baseTP is
     * false.
     */
    private final long userCpgID;
    private final String userCpgName;
    /**
     * -1 means no copy CPG. Any other value makes hasCopySpace true whatever the snap space holds.
     */
    private final long copyCpgID;
    private final String copyCpgName;
    private final long parentID;
    /**
     * Any value but -1 marks a physical copy, and it also rules out a virtual copy in
     * isVirtualCopy.
     */
    private final long physParentID;
    /**
     * A value other than -1, together with physParentID at -1, marks a virtual copy.
     */
    private final long copyOfID;
    private final String copyOfName;
    private final long roChildID;
    private final long rwChildID;
    private final boolean readOnly;
    /**
     * Decides thin versus full provisioning. When true, getTpType returns TPVV before the CPG and
     * copy-space checks run, and tdvv then splits the volume into thin or TDVV.
     */
    private final boolean baseTP;
    /**
     * Only read together with baseTP; when baseTP is false it affects none of the provisioning
     * queries.
     */
    private final boolean tdvv;
    private final boolean snapDynamic;
    private final boolean snapDisabled;
    private final boolean multiSpace;
    private final boolean peer;
    private final boolean supports2SD;
    private final boolean exported;
    private final boolean physCopyInProgress;
    /**
     * The user pair and the copy pair are filled by setAllocWarning, setAllocLimit and their
     * 2-suffixed forms, not by setters named after these fields.
     */
    private final long userAllocWarning;
    private final long userAllocLimit;
    private final long copyAllocWarning;
    private final long copyAllocLimit;
    /**
     * One settings object per space, each of which may be null. getDeviceType reads only the user
     * settings.
     */
    private final TPDLdData userLdSettings;
    private final TPDLdData snapLdSettings;
    private final TPDLdData adminLdSettings;
    /**
     * The snap space's total feeds hasCopySpace, and the user space's used figure feeds
     * getUsedSize.
     */
    private final TPDVolumeSpace userSpace;
    private final TPDVolumeSpace snapSpace;
    private final TPDVolumeSpace adminSpace;
    /**
     * Its total is what getTotalSpace returns.
     */
    private final TPDSpace virtualSpace;
    private final TPDSpaceAlerts userSpaceAlerts;
    private final TPDSpaceAlerts snapSpaceAlerts;
    private final TPDSpaceAlerts adminSpaceAlerts;
    private final TPDVolumePolicy policy;
    private final List<TPDBaseObject> cpgSpaceDistribution;
    private List<String> setUIDs;
    private final String tpvvCompr;
    private final TPDRCopyVolumeAccess remoteCopyAccess;
    private final String remoteCopyGroup;
    private final TPDXlatType remoteCopyState;
    /**
     * Compared against RCOPY_SNAPSHOT_STATE by isRemoteCopySnapshot. remoteCopyState, the
     * translated form, is not read by any query in this class.
     */
    private final String textRCopyState;

    /**
     * Copies every Builder field once. Calendars, lists and sub-objects are the Builder's own
     * references, not duplicates.
     */
    protected TPDVolume(Builder builder)
    {
        super(builder);
        this.started = builder.started;
        this.masterNode = builder.masterNode;
        this.replicantNode = builder.replicantNode;
        this.replicantNode2 = builder.replicantNode2;
        this.WWN = builder.WWN;
        this.userTuneTask = builder.userTuneTask;
        this.copyTuneTask = builder.copyTuneTask;
        this.physicalCopyTask = builder.physicalCopyTask;
        this.blockSize = builder.blockSize;
        this.sectorsPerTrack = builder.sectorsPerTrack;
        this.headsPerCylinder = builder.headsPerCylinder;
        this.vlunSectorSize = builder.vlunSectorSize;
        this.arrayName = builder.arrayName;
        this.atlasCreated = builder.atlasCreated;
        this.atlasModified = builder.atlasModified;
        this.createTime = builder.createTime;
        this.expirationTime = builder.expirationTime;
        this.retentionTime = builder.retentionTime;
        this.spaceCalcTime = builder.spaceCalcTime;
        this.comments = builder.comments;
        this.userCpgID = builder.userCpgID;
        this.userCpgName = builder.userCpgName;
        this.copyCpgID = builder.copyCpgID;
        this.copyCpgName = builder.copyCpgName;
        this.parentID = builder.parentID;
        this.physParentID = builder.physParentID;
        this.copyOfID = builder.copyOfID;
        this.copyOfName = builder.copyOfName;
        this.roChildID = builder.roChildID;
        this.rwChildID = builder.rwChildID;
        this.readOnly = builder.readOnly;
        this.baseTP = builder.baseTP;
        this.tdvv = builder.tdvv;
        this.snapDynamic = builder.snapDynamic;
        this.snapDisabled = builder.snapDisabled;
        this.multiSpace = builder.multiSpace;
        this.peer = builder.peer;
        this.supports2SD = builder.supports2SD;
        this.exported = builder.exported;
        this.physCopyInProgress = builder.physCopyInProgress;
        this.userAllocWarning = builder.userAllocWarning;
        this.userAllocLimit = builder.userAllocLimit;
        this.copyAllocWarning = builder.copyAllocWarning;
        this.copyAllocLimit = builder.copyAllocLimit;
        this.userLdSettings = builder.userLdSettings;
        this.snapLdSettings = builder.snapLdSettings;
        this.adminLdSettings = builder.adminLdSettings;
        this.userSpace = builder.userSpace;
        this.snapSpace = builder.snapSpace;
        this.adminSpace = builder.adminSpace;
        this.virtualSpace = builder.virtualSpace;
        this.userSpaceAlerts = builder.userSpaceAlerts;
        this.snapSpaceAlerts = builder.snapSpaceAlerts;
        this.adminSpaceAlerts = builder.adminSpaceAlerts;
        this.policy = builder.policy;
        this.cpgSpaceDistribution = builder.cpgSpaceDistribution;
        this.setUIDs = builder.setUIDs;
        this.tpvvCompr = builder.tpvvCompr;
        this.remoteCopyAccess = builder.remoteCopyAccess;
        this.remoteCopyGroup = builder.remoteCopyGroup;
        this.remoteCopyState = builder.remoteCopyState;
        this.textRCopyState = builder.textRCopyState;
    }

    /** What kind of volume this is, read off its copy relations. */
    public enum VolumeType
    {
        /**
         * Chosen by getType when physParentID and copyOfID are both -1.
         */
        BASE,
        PHYSICAL_COPY,
        VIRTUAL_COPY
    }

    public VolumeType getType()
    {
        // Tested first, though the order does not change the result: isVirtualCopy requires
        // physParentID == -1, so the two cases never overlap.
        if (isPhysicalCopy())
        {
            return VolumeType.PHYSICAL_COPY;
        }
        // For example, physParentID -1 with copyOfID 7 gives VIRTUAL_COPY, and both at -1 give
        // BASE.
        return isVirtualCopy() ? VolumeType.VIRTUAL_COPY : VolumeType.BASE;
    }

    /**
     * Thin (TPVV) when its base is thinly provisioned, fully provisioned from a CPG (FP) when it has a user CPG,
     * otherwise a volume on its own LDs: CPVV when it has copy space, BASE when it has none.
     */
    public TPDTpType getTpType()
    {
        // baseTP wins over every check below, so a thin volume that also has a user CPG is still
        // TPVV.
        if (baseTP)
        {
            return TPDTpType.TPVV;
        }
        // Reached only for fully provisioned volumes. For example, userCpgID 3 gives FP whatever
        // the copy space holds.
        if (userCpgID != -1)
        {
            return TPDTpType.FP;
        }
        // With no user CPG, a copy CPG of 5 or a snap-space total of 1024 gives CPVV. A copy CPG
        // of -1 with a snap space that is null or 0 gives BASE.
        return hasCopySpace() ? TPDTpType.CPVV : TPDTpType.BASE;
    }

    public boolean isThinProvisioned()
    {
        // Exactly one of isThinProvisioned, isTdvvProvisioned and isFullyProvisioned holds for any
        // volume, since the first two split baseTP by tdvv and the third is its negation.
        return baseTP && !tdvv;
    }

    public boolean isTdvvProvisioned()
    {
        return baseTP && tdvv;
    }

    public boolean isFullyProvisioned()
    {
        return !baseTP;
    }

    /** A snapshot: a copy of another volume that is not a physical copy. */
    public boolean isVirtualCopy()
    {
        // For example, copyOfID 7 with physParentID -1 gives true, while a physical copy of the
        // same volume gives false.
        return copyOfID != -1 && physParentID == -1;
    }

    public boolean isPhysicalCopy()
    {
        // Depends only on physParentID. copyOfID is not consulted, so a physical copy counts as
        // one even when copyOfID is -1.
        return physParentID != -1;
    }

    public boolean isRemoteCopySnapshot()
    {
        // Called on the constant, so a null textRCopyState gives false rather than an exception.
        // The match is exact and case-sensitive.
        return RCOPY_SNAPSHOT_STATE.equals(textRCopyState);
    }

    /** Whether snapshots of this volume have space: a copy CPG, or snap space of its own. */
    public boolean hasCopySpace()
    {
        // Short-circuits, so a copy CPG makes snapSpace irrelevant. A null snapSpace counts as no
        // snap space, and so does a total of exactly 0.
        return copyCpgID != -1 || (snapSpace != null && snapSpace.getTotal() > 0);
    }

    public boolean isInSet()
    {
        // setNames comes from TPDBaseSetObject. Null and empty both mean the volume is in no set.
        return setNames != null && !setNames.isEmpty();
    }

    public boolean isPolicySystem()
    {
        // A null policy counts as not a system policy.
        return policy != null && policy.isSystem();
    }

    /** The device type of the user space. */
    public TPDDevType getDeviceType()
    {
        // Null when the user LD settings are missing, so callers must handle that case as well as
        // a device type that was never set.
        return userLdSettings == null ? null : userLdSettings.getDevType();
    }

    /** The virtual size of the volume. */
    public long getTotalSpace()
    {
        // Returns 0 both when virtualSpace is missing and when its total is 0; the two cases
        // cannot be told apart here.
        return virtualSpace == null ? 0 : virtualSpace.getTotal();
    }

    /** The user space in use. */
    public long getUsedSize()
    {
        // Returns 0 both when userSpace is missing and when its used figure is 0.
        return userSpace == null ? 0 : userSpace.getUsed();
    }

    /** Seconds until the retention time passes; 0 when there is none or it has passed. */
    public long getRetentionTimeRemainder()
    {
        return secondsUntil(retentionTime);
    }

    /** Seconds until the volume expires; 0 when it has no expiration time or it has passed. */
    public long getExpirationTimeRemainder()
    {
        return secondsUntil(expirationTime);
    }

    /**
     * Measured against the system clock at call time, so repeated calls shrink toward 0. The
     * result is truncated to whole seconds: 2,500 ms ahead gives 2, 999 ms ahead gives 0, and a
     * time already past gives 0 rather than a negative number.
     */
    private static long secondsUntil(Calendar time)
    {
        if (time == null)
        {
            return 0;
        }
        // Both operands are milliseconds since the epoch, so the Calendar's time zone does not
        // change the difference.
        long millis = time.getTimeInMillis() - System.currentTimeMillis();
        return millis > 0 ? millis / 1000 : 0;
    }

    public int getMasterNode()
    {
        return masterNode;
    }

    public int getReplicantNode()
    {
        return replicantNode;
    }

    public int getReplicantNode2()
    {
        return replicantNode2;
    }

    public BigInteger getWWN()
    {
        return WWN;
    }

    public int getCopyTuneTask()
    {
        return copyTuneTask;
    }

    public long getPhysicalCopyTask()
    {
        return physicalCopyTask;
    }

    public int getSectorsPerTrack()
    {
        return sectorsPerTrack;
    }

    public int getHeadsPerCylinder()
    {
        return headsPerCylinder;
    }

    public int getVlunSectorSize()
    {
        return vlunSectorSize;
    }

    public String getArrayName()
    {
        return arrayName;
    }

    public Calendar getAtlasCreated()
    {
        return atlasCreated;
    }

    public Calendar getAtlasModified()
    {
        return atlasModified;
    }

    public long getUserCpgID()
    {
        return userCpgID;
    }

    public String getUserCpgName()
    {
        return userCpgName;
    }

    public long getCopyCpgID()
    {
        return copyCpgID;
    }

    public String getCopyCpgName()
    {
        return copyCpgName;
    }

    public long getParentID()
    {
        return parentID;
    }

    public long getPhysParentID()
    {
        return physParentID;
    }

    public long getCopyOfID()
    {
        return copyOfID;
    }

    public String getCopyOfName()
    {
        return copyOfName;
    }

    public long getRoChildID()
    {
        return roChildID;
    }

    public long getRwChildID()
    {
        return rwChildID;
    }

    public boolean isReadOnly()
    {
        return readOnly;
    }

    public boolean isBaseTP()
    {
        return baseTP;
    }

    public boolean isSnapDynamic()
    {
        return snapDynamic;
    }

    public boolean isSnapDisabled()
    {
        return snapDisabled;
    }

    public boolean isMultiSpace()
    {
        return multiSpace;
    }

    public boolean isPeer()
    {
        return peer;
    }

    public boolean isSupports2SD()
    {
        return supports2SD;
    }

    public boolean isExported()
    {
        return exported;
    }

    public long getUserAllocWarning()
    {
        return userAllocWarning;
    }

    public long getUserAllocLimit()
    {
        return userAllocLimit;
    }

    public long getCopyAllocWarning()
    {
        return copyAllocWarning;
    }

    public long getCopyAllocLimit()
    {
        return copyAllocLimit;
    }

    public TPDLdData getUserLdSettings()
    {
        return userLdSettings;
    }

    public TPDLdData getSnapLdSettings()
    {
        return snapLdSettings;
    }

    public TPDLdData getAdminLdSettings()
    {
        return adminLdSettings;
    }

    public TPDVolumeSpace getUserSpace()
    {
        return userSpace;
    }

    public TPDVolumeSpace getSnapSpace()
    {
        return snapSpace;
    }

    public TPDVolumeSpace getAdminSpace()
    {
        return adminSpace;
    }

    public TPDSpace getVirtualSpace()
    {
        return virtualSpace;
    }

    public TPDVolumePolicy getPolicy()
    {
        return policy;
    }

    public List<TPDBaseObject> getCpgSpaceDistribution()
    {
        return cpgSpaceDistribution;
    }

    public List<String> getSetUIDs()
    {
        return setUIDs;
    }

    /**
     * Replaces the list on an already built volume. It is the one field a caller can change after
     * build.
     */
    public void setSetUIDs(List<String> setUIDs)
    {
        this.setUIDs = setUIDs;
    }

    public String getTpvvCompr()
    {
        return tpvvCompr;
    }

    public String getRemoteCopyGroup()
    {
        return remoteCopyGroup;
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    /**
     * Null gives an empty Builder with every ID at -1. Otherwise every field, base and set-object
     * state included, starts from the given volume.
     */
    public static Builder newBuilder(TPDVolume copy)
    {
        if (copy == null)
        {
            return newBuilder();
        }
        return new Builder(copy);
    }

    /**
     * Jackson maps JSON properties onto the set-prefixed methods here and in the base builders,
     * then calls build(). Each setter returns this Builder so calls chain.
     */
    @JsonPOJOBuilder(withPrefix = "set")
    public static class Builder<T extends Builder> extends TPDBaseSetObject.Builder<Builder>
    {
        private boolean started;
        private int masterNode;
        private int replicantNode;
        private int replicantNode2;
        private BigInteger WWN;
        private int userTuneTask;
        private int copyTuneTask;
        private long physicalCopyTask;
        private int blockSize;
        private int sectorsPerTrack;
        private int headsPerCylinder;
        private int vlunSectorSize;
        /**
         * arrayName, atlasCreated and atlasModified have no setter in this Builder, so only
         * newBuilder(copy) fills them.
         */
        private String arrayName;
        private Calendar atlasCreated;
        private Calendar atlasModified;
        private Calendar createTime;
        private Calendar expirationTime;
        private Calendar retentionTime;
        private Calendar spaceCalcTime;
        private String comments;
        /**
         * These -1 defaults make the derived queries treat an unset relation as none. A Builder
         * that never sets them yields a volume that getType and getTpType both report as BASE,
         * provided baseTP and the snap space are also left unset.
         */
        private long userCpgID = -1;
        private String userCpgName;
        private long copyCpgID = -1;
        private String copyCpgName;
        private long parentID = -1;
        private long physParentID = -1;
        private long copyOfID = -1;
        private String copyOfName;
        private long roChildID = -1;
        private long rwChildID = -1;
        private boolean readOnly;
        private boolean baseTP;
        private boolean tdvv;
        private boolean snapDynamic;
        private boolean snapDisabled;
        private boolean multiSpace;
        private boolean peer;
        private boolean supports2SD;
        private boolean exported;
        private boolean physCopyInProgress;
        private long userAllocWarning;
        private long userAllocLimit;
        private long copyAllocWarning;
        private long copyAllocLimit;
        private TPDLdData userLdSettings;
        private TPDLdData snapLdSettings;
        private TPDLdData adminLdSettings;
        private TPDVolumeSpace userSpace;
        private TPDVolumeSpace snapSpace;
        private TPDVolumeSpace adminSpace;
        private TPDSpace virtualSpace;
        private TPDSpaceAlerts userSpaceAlerts;
        private TPDSpaceAlerts snapSpaceAlerts;
        private TPDSpaceAlerts adminSpaceAlerts;
        private TPDVolumePolicy policy;
        private List<TPDBaseObject> cpgSpaceDistribution;
        private List<String> setUIDs;
        private String tpvvCompr;
        private TPDRCopyVolumeAccess remoteCopyAccess;
        private String remoteCopyGroup;
        private TPDXlatType remoteCopyState;
        private String textRCopyState;

        public Builder()
        {
        }

        /**
         * Protected, unlike TPDLdData's package-private copy constructor, so subclass builders can
         * seed themselves from a volume. Every reference field is shared with the source volume,
         * not duplicated.
         */
        protected Builder(TPDVolume copy)
        {
            super(copy);
            this.started = copy.started;
            this.masterNode = copy.masterNode;
            this.replicantNode = copy.replicantNode;
            this.replicantNode2 = copy.replicantNode2;
            this.WWN = copy.WWN;
            this.userTuneTask = copy.userTuneTask;
            this.copyTuneTask = copy.copyTuneTask;
            this.physicalCopyTask = copy.physicalCopyTask;
            this.blockSize = copy.blockSize;
            this.sectorsPerTrack = copy.sectorsPerTrack;
            this.headsPerCylinder = copy.headsPerCylinder;
            this.vlunSectorSize = copy.vlunSectorSize;
            this.arrayName = copy.arrayName;
            this.atlasCreated = copy.atlasCreated;
            this.atlasModified = copy.atlasModified;
            this.createTime = copy.createTime;
            this.expirationTime = copy.expirationTime;
            this.retentionTime = copy.retentionTime;
            this.spaceCalcTime = copy.spaceCalcTime;
            this.comments = copy.comments;
            this.userCpgID = copy.userCpgID;
            this.userCpgName = copy.userCpgName;
            this.copyCpgID = copy.copyCpgID;
            this.copyCpgName = copy.copyCpgName;
            this.parentID = copy.parentID;
            this.physParentID = copy.physParentID;
            this.copyOfID = copy.copyOfID;
            this.copyOfName = copy.copyOfName;
            this.roChildID = copy.roChildID;
            this.rwChildID = copy.rwChildID;
            this.readOnly = copy.readOnly;
            this.baseTP = copy.baseTP;
            this.tdvv = copy.tdvv;
            this.snapDynamic = copy.snapDynamic;
            this.snapDisabled = copy.snapDisabled;
            this.multiSpace = copy.multiSpace;
            this.peer = copy.peer;
            this.supports2SD = copy.supports2SD;
            this.exported = copy.exported;
            this.physCopyInProgress = copy.physCopyInProgress;
            this.userAllocWarning = copy.userAllocWarning;
            this.userAllocLimit = copy.userAllocLimit;
            this.copyAllocWarning = copy.copyAllocWarning;
            this.copyAllocLimit = copy.copyAllocLimit;
            this.userLdSettings = copy.userLdSettings;
            this.snapLdSettings = copy.snapLdSettings;
            this.adminLdSettings = copy.adminLdSettings;
            this.userSpace = copy.userSpace;
            this.snapSpace = copy.snapSpace;
            this.adminSpace = copy.adminSpace;
            this.virtualSpace = copy.virtualSpace;
            this.userSpaceAlerts = copy.userSpaceAlerts;
            this.snapSpaceAlerts = copy.snapSpaceAlerts;
            this.adminSpaceAlerts = copy.adminSpaceAlerts;
            this.policy = copy.policy;
            this.cpgSpaceDistribution = copy.cpgSpaceDistribution;
            this.setUIDs = copy.setUIDs;
            this.tpvvCompr = copy.tpvvCompr;
            this.remoteCopyAccess = copy.remoteCopyAccess;
            this.remoteCopyGroup = copy.remoteCopyGroup;
            this.remoteCopyState = copy.remoteCopyState;
            this.textRCopyState = copy.textRCopyState;
        }

        public Builder setStarted(boolean started)
        {
            this.started = started;
            return this;
        }

        @Override
        public Builder setOverallState(TPDOverallState overallState)
        {
            // Re-declared only to return this Builder, so a chain can go on to the volume's own
            // setters after a base-class setter.
            super.setOverallState(overallState);
            return this;
        }

        public Builder setMasterNode(int masterNode)
        {
            this.masterNode = masterNode;
            return this;
        }

        public Builder setReplicantNode(int replicantNode)
        {
            this.replicantNode = replicantNode;
            return this;
        }

        public Builder setReplicantNode2(int replicantNode2)
        {
            this.replicantNode2 = replicantNode2;
            return this;
        }

        public Builder setUserTuneTask(int userTuneTask)
        {
            this.userTuneTask = userTuneTask;
            return this;
        }

        public Builder setCopyTuneTask(int copyTuneTask)
        {
            this.copyTuneTask = copyTuneTask;
            return this;
        }

        public Builder setPhysicalCopyTask(long physicalCopyTask)
        {
            this.physicalCopyTask = physicalCopyTask;
            return this;
        }

        public Builder setBlockSize(int blockSize)
        {
            this.blockSize = blockSize;
            return this;
        }

        public Builder setSectorsPerTrack(int sectorsPerTrack)
        {
            this.sectorsPerTrack = sectorsPerTrack;
            return this;
        }

        public Builder setHeadsPerCylinder(int headsPerCylinder)
        {
            this.headsPerCylinder = headsPerCylinder;
            return this;
        }

        public Builder setVlunSectorSize(int vlunSectorSize)
        {
            this.vlunSectorSize = vlunSectorSize;
            return this;
        }

        public Builder setCreateTime(Calendar createTime)
        {
            this.createTime = createTime;
            return this;
        }

        public Builder setExpirationTime(Calendar expirationTime)
        {
            this.expirationTime = expirationTime;
            return this;
        }

        public Builder setRetentionTime(Calendar retentionTime)
        {
            this.retentionTime = retentionTime;
            return this;
        }

        public Builder setSpaceCalcTime(Calendar spaceCalcTime)
        {
            this.spaceCalcTime = spaceCalcTime;
            return this;
        }

        public Builder setComments(String comments)
        {
            this.comments = comments;
            return this;
        }

        public Builder setUserCpgID(long userCpgID)
        {
            this.userCpgID = userCpgID;
            return this;
        }

        public Builder setUserCpgName(String userCpgName)
        {
            this.userCpgName = userCpgName;
            return this;
        }

        public Builder setCopyCpgID(long copyCpgID)
        {
            this.copyCpgID = copyCpgID;
            return this;
        }

        public Builder setCopyCpgName(String copyCpgName)
        {
            this.copyCpgName = copyCpgName;
            return this;
        }

        public Builder setParentID(long parentID)
        {
            this.parentID = parentID;
            return this;
        }

        public Builder setPhysParentID(long physParentID)
        {
            this.physParentID = physParentID;
            return this;
        }

        public Builder setCopyOfID(long copyOfID)
        {
            this.copyOfID = copyOfID;
            return this;
        }

        public Builder setCopyOfName(String copyOfName)
        {
            this.copyOfName = copyOfName;
            return this;
        }

        public Builder setRoChildID(long roChildID)
        {
            this.roChildID = roChildID;
            return this;
        }

        public Builder setRwChildID(long rwChildID)
        {
            this.rwChildID = rwChildID;
            return this;
        }

        public Builder setReadOnly(boolean readOnly)
        {
            this.readOnly = readOnly;
            return this;
        }

        public Builder setBaseTP(boolean baseTP)
        {
            this.baseTP = baseTP;
            return this;
        }

        public Builder setTdvv(boolean tdvv)
        {
            this.tdvv = tdvv;
            return this;
        }

        public Builder setSnapDynamic(boolean snapDynamic)
        {
            this.snapDynamic = snapDynamic;
            return this;
        }

        public Builder setSnapDisabled(boolean snapDisabled)
        {
            this.snapDisabled = snapDisabled;
            return this;
        }

        public Builder setMultiSpace(boolean multiSpace)
        {
            this.multiSpace = multiSpace;
            return this;
        }

        public Builder setPeer(boolean peer)
        {
            this.peer = peer;
            return this;
        }

        public Builder setSupports2SD(boolean supports2SD)
        {
            this.supports2SD = supports2SD;
            return this;
        }

        @Override
        public Builder setDomainAllowed(boolean domainAllowed)
        {
            // Re-declared for the same reason as setOverallState: it returns this Builder so
            // chaining continues.
            super.setDomainAllowed(domainAllowed);
            return this;
        }

        public Builder setPhysCopyInProgress(boolean physCopyInProgress)
        {
            this.physCopyInProgress = physCopyInProgress;
            return this;
        }

        public TPDLdData getUserLdSettings()
        {
            // The Builder getters return what has been set so far, or null when nothing has been
            // set.
            return userLdSettings;
        }

        public Builder setUserLdSettings(TPDLdData userLdSettings)
        {
            this.userLdSettings = userLdSettings;
            return this;
        }

        public Builder setSnapLdSettings(TPDLdData snapLdSettings)
        {
            this.snapLdSettings = snapLdSettings;
            return this;
        }

        public TPDLdData getAdminLdSettings()
        {
            return adminLdSettings;
        }

        public Builder setAdminLdSettings(TPDLdData adminLdSettings)
        {
            this.adminLdSettings = adminLdSettings;
            return this;
        }

        public TPDVolumeSpace getUserSpace()
        {
            return userSpace;
        }

        public Builder setUserSpace(TPDVolumeSpace userSpace)
        {
            this.userSpace = userSpace;
            return this;
        }

        public TPDVolumeSpace getSnapSpace()
        {
            return snapSpace;
        }

        public Builder setSnapSpace(TPDVolumeSpace snapSpace)
        {
            this.snapSpace = snapSpace;
            return this;
        }

        public TPDVolumeSpace getAdminSpace()
        {
            return adminSpace;
        }

        public Builder setAdminSpace(TPDVolumeSpace adminSpace)
        {
            this.adminSpace = adminSpace;
            return this;
        }

        public TPDSpace getVirtualSpace()
        {
            return virtualSpace;
        }

        public Builder setVirtualSpace(TPDSpace virtualSpace)
        {
            this.virtualSpace = virtualSpace;
            return this;
        }

        public Builder setUserSpaceAlerts(TPDSpaceAlerts userSpaceAlerts)
        {
            this.userSpaceAlerts = userSpaceAlerts;
            return this;
        }

        public Builder setSnapSpaceAlerts(TPDSpaceAlerts snapSpaceAlerts)
        {
            this.snapSpaceAlerts = snapSpaceAlerts;
            return this;
        }

        public Builder setAdminSpaceAlerts(TPDSpaceAlerts adminSpaceAlerts)
        {
            this.adminSpaceAlerts = adminSpaceAlerts;
            return this;
        }

        public Builder setPolicy(TPDVolumePolicy policy)
        {
            this.policy = policy;
            return this;
        }

        public Builder setCpgSpaceDistribution(List<TPDBaseObject> cpgSpaceDistribution)
        {
            this.cpgSpaceDistribution = cpgSpaceDistribution;
            return this;
        }

        public Builder setTpvvCompr(String tpvvCompr)
        {
            this.tpvvCompr = tpvvCompr;
            return this;
        }

        public Builder setRemoteCopyAccess(TPDRCopyVolumeAccess remoteCopyAccess)
        {
            this.remoteCopyAccess = remoteCopyAccess;
            return this;
        }

        public Builder setRemoteCopyGroup(String remoteCopyGroup)
        {
            this.remoteCopyGroup = remoteCopyGroup;
            return this;
        }

        public Builder setRemoteCopyState(TPDXlatType remoteCopyState)
        {
            this.remoteCopyState = remoteCopyState;
            return this;
        }

        public Builder setTextRCopyState(String textRCopyState)
        {
            this.textRCopyState = textRCopyState;
            return this;
        }

        /** The WWN as a hexadecimal string. */
        public Builder setWWN(String wwn)
        {
            // Null clears the WWN. Otherwise the text is parsed as base 16, so "1F" gives 31,
            // while a non-hex or empty string throws NumberFormatException from BigInteger and
            // ends the chain.
            this.WWN = wwn == null ? null : new BigInteger(wwn, 16);
            return this;
        }

        /** Allocation warning of the user space. */
        public Builder setAllocWarning(long allocWarning)
        {
            // Named apart from its field, so the JSON property allocWarning lands in
            // userAllocWarning. The 2-suffixed setters below fill the copy-space pair in the same
            // way.
            this.userAllocWarning = allocWarning;
            return this;
        }

        /** Allocation limit of the user space. */
        public Builder setAllocLimit(long allocLimit)
        {
            this.userAllocLimit = allocLimit;
            return this;
        }

        /** Allocation warning of the copy space. */
        public Builder setAllocWarning2(long allocWarning)
        {
            // Paired with setAllocLimit2; no setter is named after copyAllocWarning itself.
            this.copyAllocWarning = allocWarning;
            return this;
        }

        /** Allocation limit of the copy space. */
        public Builder setAllocLimit2(long allocLimit)
        {
            this.copyAllocLimit = allocLimit;
            return this;
        }

        public TPDVolume build()
        {
            // Builds a new volume from the current values on each call. References held by the
            // Builder end up shared by every volume it builds.
            return new TPDVolume(this);
        }
    }
}
