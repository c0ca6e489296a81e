/*
 * Request to create volumes on dedicated LDs. It holds the user size, the shared flag, the domain
 * and the LD layout settings raid, setSize, stepSize, rowSize and prefCh. Count, ID and the other
 * common options come from TPDCreateVolumeOp. TPDCreateVolumeBase and TPDCreateVolumeCPVV extend
 * this class, each adding copy space of its own.
 */
package com.zennoro.inform.data.provisioning.op;

import com.zennoro.inform.data.provisioning.TPDSettingValue;

/**
 * Creates volumes on LDs of their own, with the given LD settings.
 */
public class TPDCreateVolumeAL extends TPDCreateVolumeOp
{
    private static final long serialVersionUID = 1L;

    /**
     * Defaults to 0 rather than the -1 used by TPDCreateVolumeOp, so an unset size reads as zero.
     */
    private long userSize;
    private boolean shared;
    private String domainName;
    /**
     * Each layout setting stays null until set. TPDCreateVolumeBase fills them through these
     * setters, not the fields.
     */
    private TPDSettingValue raid;
    private TPDSettingValue setSize;
    private TPDSettingValue stepSize;
    private TPDSettingValue rowSize;
    private TPDSettingValue prefCh;

    public long getUserSize()
    {
        return userSize;
    }

    public void setUserSize(long userSize)
    {
        this.userSize = userSize;
    }

    public boolean isShared()
    {
        return shared;
    }

    public void setShared(boolean shared)
    {
        this.shared = shared;
    }

    public String getDomainName()
    {
        return domainName;
    }

    public void setDomainName(String domainName)
    {
        this.domainName = domainName;
    }

    public TPDSettingValue getRaid()
    {
        return raid;
    }

    public void setRaid(TPDSettingValue raid)
    {
        this.raid = raid;
    }

    public TPDSettingValue getSetSize()
    {
        return setSize;
    }

    public void setSetSize(TPDSettingValue setSize)
    {
        this.setSize = setSize;
    }

    public TPDSettingValue getStepSize()
    {
        return stepSize;
    }

    public void setStepSize(TPDSettingValue stepSize)
    {
        this.stepSize = stepSize;
    }

    public TPDSettingValue getRowSize()
    {
        return rowSize;
    }

    public void setRowSize(TPDSettingValue rowSize)
    {
        this.rowSize = rowSize;
    }

    public TPDSettingValue getPrefCh()
    {
        return prefCh;
    }

    public void setPrefCh(TPDSettingValue prefCh)
    {
        this.prefCh = prefCh;
    }
}
