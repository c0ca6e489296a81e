/*
 * Holds what capacity figures need about one volume. For each of its admin, snapshot and user
 * spaces it keeps an LD-settings record and a TPDVolumeSpace, plus CPG IDs, domain, state, parent
 * IDs and a set of flags. All of it is plain mutable state filled through setters; the class
 * derives nothing itself. Several setters, such as those for the array name, the two timestamps,
 * the state and the snapshot, peer, multi-space and domain flags, have no matching getter in this
 * class.
 */
package com.zennoro.inform.data.provisioning.compact;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.provisioning.TPDVolumeSpace;

import java.util.Calendar;

/**
 * The part of a volume that capacity figures need.
 */
public class TPDCompactedVolume extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    /**
     * One settings record per space, matched by role with the TPDVolumeSpace fields below; each
     * stays null until its setter runs.
     */
    private TPDCompactLdData adminLdSettings;
    private TPDCompactLdData snapLdSettings;
    private TPDCompactLdData userLdSettings;
    private TPDVolumeSpace adminSpace;
    private TPDVolumeSpace snapSpace;
    private TPDVolumeSpace userSpace;
    private String arrayName;
    /**
     * The Calendar objects are stored by reference as passed, so later changes the caller makes to
     * the same Calendar show through here.
     */
    private Calendar atlasCreated;
    private Calendar atlasModified;
    /**
     * These IDs default to 0 when never set; unlike cpgID in TPDCompactedLd, nothing in this class
     * compares them with -1.
     */
    private long userCpgID;
    private long copyCpgID;
    private String domain;
    private TPDOverallState overallState;
    /**
     * The logical and physical parent IDs are stored independently, and neither is checked against
     * the other.
     */
    private long parentID;
    private long physParentID;
    private boolean baseTP;
    private boolean supports2SD;
    private boolean snapDisabled;
    private boolean snapDynamic;
    private boolean peer;
    private boolean multiSpace;
    private boolean domainAllowed;

    /**
     * Leaves every field at its default (null, 0 or false) for the setters to fill.
     */
    public TPDCompactedVolume()
    {
    }

    /**
     * Sets only the inherited UID and parent UID; every field declared here keeps its default.
     */
    public TPDCompactedVolume(String uid, String parentUID)
    {
        setUID(uid);
        setParentUID(parentUID);
    }

    public TPDCompactLdData getAdminLdSettings()
    {
        return adminLdSettings;
    }

    public void setAdminLdSettings(TPDCompactLdData adminLdSettings)
    {
        this.adminLdSettings = adminLdSettings;
    }

    public TPDCompactLdData getSnapLdSettings()
    {
        return snapLdSettings;
    }

    public void setSnapLdSettings(TPDCompactLdData snapLdSettings)
    {
        this.snapLdSettings = snapLdSettings;
    }

    public TPDCompactLdData getUserLdSettings()
    {
        return userLdSettings;
    }

    public void setUserLdSettings(TPDCompactLdData userLdSettings)
    {
        this.userLdSettings = userLdSettings;
    }

    public TPDVolumeSpace getAdminSpace()
    {
        return adminSpace;
    }

    public void setAdminSpace(TPDVolumeSpace adminSpace)
    {
        this.adminSpace = adminSpace;
    }

    public TPDVolumeSpace getSnapSpace()
    {
        return snapSpace;
    }

    public void setSnapSpace(TPDVolumeSpace snapSpace)
    {
        this.snapSpace = snapSpace;
    }

    public TPDVolumeSpace getUserSpace()
    {
        return userSpace;
    }

    public void setUserSpace(TPDVolumeSpace userSpace)
    {
        this.userSpace = userSpace;
    }

    public void setArrayName(String arrayName)
    {
        this.arrayName = arrayName;
    }

    public void setAtlasCreated(Calendar atlasCreated)
    {
        this.atlasCreated = atlasCreated;
    }

    public void setAtlasModified(Calendar atlasModified)
    {
        this.atlasModified = atlasModified;
    }

    public long getUserCpgID()
    {
        return userCpgID;
    }

    public void setUserCpgID(long userCpgID)
    {
        this.userCpgID = userCpgID;
    }

    public long getCopyCpgID()
    {
        return copyCpgID;
    }

    public void setCopyCpgID(long copyCpgID)
    {
        this.copyCpgID = copyCpgID;
    }

    public String getDomain()
    {
        return domain;
    }

    public void setDomain(String domain)
    {
        this.domain = domain;
    }

    public void setOverallState(TPDOverallState overallState)
    {
        this.overallState = overallState;
    }

    public long getParentID()
    {
        return parentID;
    }

    public void setParentID(long parentID)
    {
        this.parentID = parentID;
    }

    public long getPhysParentID()
    {
        return physParentID;
    }

    public void setPhysParentID(long physParentID)
    {
        this.physParentID = physParentID;
    }

    public boolean isBaseTP()
    {
        return baseTP;
    }

    public void setBaseTP(boolean baseTP)
    {
        this.baseTP = baseTP;
    }

    public boolean isSupports2SD()
    {
        return supports2SD;
    }

    public void setSupports2SD(boolean supports2SD)
    {
        this.supports2SD = supports2SD;
    }

    public void setSnapDisabled(boolean snapDisabled)
    {
        this.snapDisabled = snapDisabled;
    }

    public void setSnapDynamic(boolean snapDynamic)
    {
        this.snapDynamic = snapDynamic;
    }

    public void setPeer(boolean peer)
    {
        this.peer = peer;
    }

    public void setMultiSpace(boolean multiSpace)
    {
        this.multiSpace = multiSpace;
    }

    public void setDomainAllowed(boolean domainAllowed)
    {
        this.domainAllowed = domainAllowed;
    }
}
