/*
 * Holds system-wide settings read from the array: the over-provisioning warning and limit ratios,
 * raw-space alert levels for FC, NL and SSD drives, remote syslog use and host, the longest volume
 * retention, the sparing algorithm, whether RAID 5 is allowed on NL drives, host DIF use and its
 * template, and compression support. Each field is set through a setter and stored as given; only
 * the two ratios have getters here.
 */
package com.zennoro.inform.data.array;

import com.zennoro.inform.data.base.TPDBaseObject;

public class TPDSystemParameters extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    /**
     * The warning and limit ratios are two independent floats, and nothing here checks that the
     * warning is below the limit.
     */
    private float overprovRatioWarning;
    private float overprovRatioLimit;
    private boolean configured;
    /**
     * One alert level is kept per drive class, and each is stored unchanged.
     */
    private long rawSpaceAlertFC;
    private long rawSpaceAlertNL;
    private long rawSpaceAlertSSD;
    private boolean remoteSysLog;
    private String remoteSysLogHost;
    private long maxVolumeRetention;
    private String sparingAlgorithm;
    private boolean allowR5OnNLDrives;
    private boolean hostDIF;
    private String hostDIFTemplate;
    /**
     * This is a Boolean object, unlike the other flags, so null stays distinct from false when
     * compression support was not reported.
     */
    private Boolean supportsCompression;

    public float getOverprovRatioWarning()
    {
        return overprovRatioWarning;
    }

    public void setOverprovRatioWarning(float overprovRatioWarning)
    {
        this.overprovRatioWarning = overprovRatioWarning;
    }

    public float getOverprovRatioLimit()
    {
        return overprovRatioLimit;
    }

    public void setOverprovRatioLimit(float overprovRatioLimit)
    {
        this.overprovRatioLimit = overprovRatioLimit;
    }

    public void setConfigured(boolean configured)
    {
        this.configured = configured;
    }

    public void setRawSpaceAlertFC(long rawSpaceAlertFC)
    {
        this.rawSpaceAlertFC = rawSpaceAlertFC;
    }

    public void setRawSpaceAlertNL(long rawSpaceAlertNL)
    {
        this.rawSpaceAlertNL = rawSpaceAlertNL;
    }

    public void setRawSpaceAlertSSD(long rawSpaceAlertSSD)
    {
        this.rawSpaceAlertSSD = rawSpaceAlertSSD;
    }

    public void setRemoteSysLog(boolean remoteSysLog)
    {
        this.remoteSysLog = remoteSysLog;
    }

    public void setRemoteSysLogHost(String remoteSysLogHost)
    {
        this.remoteSysLogHost = remoteSysLogHost;
    }

    public void setMaxVolumeRetention(long maxVolumeRetention)
    {
        this.maxVolumeRetention = maxVolumeRetention;
    }

    public void setSparingAlgorithm(String sparingAlgorithm)
    {
        this.sparingAlgorithm = sparingAlgorithm;
    }

    public void setAllowR5OnNLDrives(boolean allowR5OnNLDrives)
    {
        this.allowR5OnNLDrives = allowR5OnNLDrives;
    }

    public void setHostDIF(boolean hostDIF)
    {
        this.hostDIF = hostDIF;
    }

    public void setHostDIFTemplate(String hostDIFTemplate)
    {
        this.hostDIFTemplate = hostDIFTemplate;
    }

    public void setSupportsCompression(Boolean supportsCompression)
    {
        this.supportsCompression = supportsCompression;
    }
}
