/*
 * Holds a CPG as a mutable bean filled through setters and answers summary questions from that
 * state. getRaid, getDeviceType and getDeviceSpeed all read SDLdSettings and fall back when it is
 * missing. getTotalSpace and getFreeSpace sum the user, snapshot data and admin TPDCpgSnapSpace
 * values through the total and free helpers, which count a missing space as 0.
 * isPartOfAoConfiguration derives its answer from aoConfigurationID alone. No method checks that
 * the counts or sizes agree with one another.
 */
package com.zennoro.inform.data.provisioning;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDDevSpeed;
import com.zennoro.inform.data.base.TPDDevType;

import java.util.Date;

/**
 * A common provisioning group: its LD settings (SA for admin, SD for data and user space), spaces, growth
 * and alerts.
 */
public class TPDCpg extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String domain;
    private boolean domainAllowed;
    /**
     * 0 means the CPG belongs to no AO configuration; any other value, negative ones included,
     * counts as membership.
     */
    private long aoConfigurationID;
    /**
     * Stored and returned as set; the derived getters below read only SDLdSettings.
     */
    private TPDLdData SALdSettings;
    private TPDLdData SDLdSettings;
    /**
     * userSpace, snapSpaceData and snapSpaceAdmin are the three parts summed by getTotalSpace and
     * getFreeSpace; any of them may be null.
     */
    private TPDCpgSnapSpace userSpace;
    private TPDCpgSnapSpace snapSpaceData;
    private TPDCpgSnapSpace snapSpaceAdmin;
    /**
     * Growth and alert settings for the data and admin spaces; of these four, only snapGrowData
     * has a getter here.
     */
    private TPDCpgSnapGrow snapGrowData;
    private TPDCpgSnapGrow snapGrowAdmin;
    private TPDCpgSnapAlert snapAlertData;
    private TPDCpgSnapAlert snapAlertAdmin;
    private int vvCount;
    private int tpvvCount;
    private int tdvvCount;
    private long virtualSize;
    private long usedSize;
    private long tdvvWrittenSize;
    private long totalDDCSize;
    private long totalDDSSize;
    private int percWarning;
    private Date lastRefresh;

    public boolean isPartOfAoConfiguration()
    {
        return aoConfigurationID != 0;
    }

    /** The RAID level of the data LDs. */
    public TPDRaid getRaid()
    {
        // SALdSettings is never consulted, so a CPG with admin settings but no data settings
        // reports TPDRaid.UNKNOWN.
        return SDLdSettings == null ? TPDRaid.UNKNOWN : SDLdSettings.getRaid();
    }

    public TPDDevType getDeviceType()
    {
        // Unlike getRaid, this returns null when SDLdSettings is missing, so callers must check
        // for null; getDeviceSpeed does the same.
        return SDLdSettings == null ? null : SDLdSettings.getDevType();
    }

    public TPDDevSpeed getDeviceSpeed()
    {
        return SDLdSettings == null ? null : SDLdSettings.getSpeed();
    }

    /** User, snapshot data and admin space together. */
    public long getTotalSpace()
    {
        // Example: user total 100, snapshot data total 20 and no admin space give 100 + 20 + 0 =
        // 120.
        return total(userSpace) + total(snapSpaceData) + total(snapSpaceAdmin);
    }

    /** What of the user, snapshot data and admin space is not used. */
    public long getFreeSpace()
    {
        // Example: user total 100 and used 40, snapshot data total 20 and used 5, and no admin
        // space give 60 + 15 + 0 = 75.
        return free(userSpace) + free(snapSpaceData) + free(snapSpaceAdmin);
    }

    /**
     * Shared by getTotalSpace so that a space never set adds 0 instead of throwing
     * NullPointerException.
     */
    private static long total(TPDCpgSnapSpace space)
    {
        return space == null ? 0 : space.getTotal();
    }

    private static long free(TPDCpgSnapSpace space)
    {
        // No clamping is done: a space whose used exceeds its total adds a negative amount to the
        // sum.
        return space == null ? 0 : space.getTotal() - space.getUsed();
    }

    public String getDomain()
    {
        return domain;
    }

    public void setDomain(String domain)
    {
        this.domain = domain;
    }

    public void setDomainAllowed(boolean domainAllowed)
    {
        this.domainAllowed = domainAllowed;
    }

    public long getAoConfigurationID()
    {
        return aoConfigurationID;
    }

    public void setAoConfigurationID(long aoConfigurationID)
    {
        this.aoConfigurationID = aoConfigurationID;
    }

    public TPDLdData getSALdSettings()
    {
        return SALdSettings;
    }

    public void setSALdSettings(TPDLdData SALdSettings)
    {
        this.SALdSettings = SALdSettings;
    }

    public TPDLdData getSDLdSettings()
    {
        return SDLdSettings;
    }

    public void setSDLdSettings(TPDLdData SDLdSettings)
    {
        this.SDLdSettings = SDLdSettings;
    }

    public TPDCpgSnapSpace getUserSpace()
    {
        return userSpace;
    }

    public void setUserSpace(TPDCpgSnapSpace userSpace)
    {
        this.userSpace = userSpace;
    }

    public TPDCpgSnapSpace getSnapSpaceData()
    {
        return snapSpaceData;
    }

    public void setSnapSpaceData(TPDCpgSnapSpace snapSpaceData)
    {
        this.snapSpaceData = snapSpaceData;
    }

    public TPDCpgSnapSpace getSnapSpaceAdmin()
    {
        return snapSpaceAdmin;
    }

    public void setSnapSpaceAdmin(TPDCpgSnapSpace snapSpaceAdmin)
    {
        this.snapSpaceAdmin = snapSpaceAdmin;
    }

    public TPDCpgSnapGrow getSnapGrowData()
    {
        return snapGrowData;
    }

    public void setSnapGrowData(TPDCpgSnapGrow snapGrowData)
    {
        this.snapGrowData = snapGrowData;
    }

    public void setSnapGrowAdmin(TPDCpgSnapGrow snapGrowAdmin)
    {
        this.snapGrowAdmin = snapGrowAdmin;
    }

    public void setSnapAlertData(TPDCpgSnapAlert snapAlertData)
    {
        this.snapAlertData = snapAlertData;
    }

    public void setSnapAlertAdmin(TPDCpgSnapAlert snapAlertAdmin)
    {
        this.snapAlertAdmin = snapAlertAdmin;
    }

    public int getVvCount()
    {
        return vvCount;
    }

    public void setVvCount(int vvCount)
    {
        this.vvCount = vvCount;
    }

    public int getTpvvCount()
    {
        return tpvvCount;
    }

    public void setTpvvCount(int tpvvCount)
    {
        this.tpvvCount = tpvvCount;
    }

    public void setTdvvCount(int tdvvCount)
    {
        this.tdvvCount = tdvvCount;
    }

    public long getVirtualSize()
    {
        return virtualSize;
    }

    public void setVirtualSize(long virtualSize)
    {
        this.virtualSize = virtualSize;
    }

    public long getUsedSize()
    {
        return usedSize;
    }

    public void setUsedSize(long usedSize)
    {
        this.usedSize = usedSize;
    }

    public void setTdvvWrittenSize(long tdvvWrittenSize)
    {
        this.tdvvWrittenSize = tdvvWrittenSize;
    }

    public void setTotalDDCSize(long totalDDCSize)
    {
        this.totalDDCSize = totalDDCSize;
    }

    public void setTotalDDSSize(long totalDDSSize)
    {
        this.totalDDSSize = totalDDSSize;
    }

    public void setPercWarning(int percWarning)
    {
        this.percWarning = percWarning;
    }

    public void setLastRefresh(Date lastRefresh)
    {
        this.lastRefresh = lastRefresh;
    }
}
