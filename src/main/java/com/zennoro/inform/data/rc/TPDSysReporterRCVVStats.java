/*
 * Groups one System Reporter sample of a remote copy volume under an xitem string. It pairs two
 * TPDSysReporterStats, one for each side, with a separate sync time object. Both sides share one
 * type, so the same reading code can serve either. Each reference is null until its setter runs,
 * and nothing here checks that both sides are present.
 */
package com.zennoro.inform.data.rc;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.sysreporter.TPDSysReporterRCVVSyncTime;
import com.zennoro.inform.data.sysreporter.TPDSysReporterStats;

/**
 * One System Reporter sample of a remote copy volume: the local and remote statistics and the sync time.
 */
public class TPDSysReporterRCVVStats extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    /**
     * Stored as text; nothing in this class gives it a format.
     */
    private String xitem;
    private TPDSysReporterStats localSysreporterStats;
    private TPDSysReporterStats remoteSysreporterStats;
    /**
     * The getter and setter keep the tpd prefix of the field, so the bean property is named
     * tpdSysReporterRCVVSyncTime.
     */
    private TPDSysReporterRCVVSyncTime tpdSysReporterRCVVSyncTime;

    public TPDSysReporterRCVVStats()
    {
    }

    public String getXitem()
    {
        return xitem;
    }

    public void setXitem(String xitem)
    {
        this.xitem = xitem;
    }

    public TPDSysReporterStats getLocalSysreporterStats()
    {
        return localSysreporterStats;
    }

    public void setLocalSysreporterStats(TPDSysReporterStats localSysreporterStats)
    {
        this.localSysreporterStats = localSysreporterStats;
    }

    public TPDSysReporterStats getRemoteSysreporterStats()
    {
        return remoteSysreporterStats;
    }

    public void setRemoteSysreporterStats(TPDSysReporterStats remoteSysreporterStats)
    {
        this.remoteSysreporterStats = remoteSysreporterStats;
    }

    public TPDSysReporterRCVVSyncTime getTpdSysReporterRCVVSyncTime()
    {
        return tpdSysReporterRCVVSyncTime;
    }

    public void setTpdSysReporterRCVVSyncTime(TPDSysReporterRCVVSyncTime tpdSysReporterRCVVSyncTime)
    {
        this.tpdSysReporterRCVVSyncTime = tpdSysReporterRCVVSyncTime;
    }
}
