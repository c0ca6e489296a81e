/*
 * Carries a request to change system settings: a new name, array descriptors, raw-space alert
 * levels, over-provisioning ratios, host DIF settings, the remote syslog host, the longest volume
 * retention and a compression switch. Fields left out of a request keep a marker for not given: -1
 * for the longs and null for the objects. For example, new TPDSetSys("arr2") gives
 * getRawSpaceAlertFC() == -1 and getHostDIF() == null, so the reader of the request can tell the
 * name was the only setting given.
 */
package com.zennoro.inform.data.array.op;

import com.zennoro.inform.data.array.TPDArrayDescriptors;
import com.zennoro.inform.data.base.op.TPDBaseOp;

public class TPDSetSys extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String newName;
    private TPDArrayDescriptors descriptors;
    /**
     * The value -1 marks an alert level that was not given, because 0 could be a real level.
     */
    private long rawSpaceAlertFC = -1L;
    private long rawSpaceAlertNL = -1L;
    private long rawSpaceAlertSSD = -1L;
    /**
     * The ratios are strings here, unlike the floats in TPDSystemParameters, so null can mean that
     * no ratio was given.
     */
    private String overprovRatioLimit;
    private String overprovRatioWarning;
    private String hostDIF;
    private String hostDIFTemplate;
    private String remoteSysLogHost;
    /**
     * Like the alert levels, this starts at -1 to mean that no retention was given.
     */
    private long maxVolumeRetention = -1L;
    /**
     * This is a Boolean, so it has three states: null for no change, true and false.
     */
    private Boolean disableCompr;

    public TPDSetSys()
    {
    }

    public TPDSetSys(String newName)
    {
        this.newName = newName;
    }

    public String getNewName()
    {
        return newName;
    }

    public TPDArrayDescriptors getDescriptors()
    {
        return descriptors;
    }

    public long getRawSpaceAlertFC()
    {
        return rawSpaceAlertFC;
    }

    public long getRawSpaceAlertNL()
    {
        return rawSpaceAlertNL;
    }

    public long getRawSpaceAlertSSD()
    {
        return rawSpaceAlertSSD;
    }

    public String getOverprovRatioLimit()
    {
        return overprovRatioLimit;
    }

    public String getOverprovRatioWarning()
    {
        return overprovRatioWarning;
    }

    public String getHostDIF()
    {
        return hostDIF;
    }

    public String getHostDIFTemplate()
    {
        return hostDIFTemplate;
    }

    public String getRemoteSysLogHost()
    {
        return remoteSysLogHost;
    }

    public long getMaxVolumeRetention()
    {
        return maxVolumeRetention;
    }

    /**
     * This returns a Boolean object, so using the result directly in an if statement when it is
     * null throws NullPointerException.
     */
    public Boolean isDisableCompr()
    {
        return disableCompr;
    }

    public void setDisableCompr(Boolean disableCompr)
    {
        this.disableCompr = disableCompr;
    }
}
