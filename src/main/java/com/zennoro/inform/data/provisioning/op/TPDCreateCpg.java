/*
 * Request to create a CPG. It holds growth sizes and warnings, LD layout settings as
 * TPDSettingValue, a domain, and device-type and disk patterns. Either the full constructor fills
 * everything at once, or the no-arg constructor leaves the defaults for the setters to change.
 * Some fields, such as stepSize, rowSize, avail and devTypePattern, can only be set through the
 * constructor.
 */
package com.zennoro.inform.data.provisioning.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.provisioning.TPDSettingValue;

/**
 * Creates a CPG. Growth sizes are MiB, -1 when not given.
 */
public class TPDCreateCpg extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    /**
     * These three start at the sentinel and keep it unless the full constructor or a setter
     * supplies another value.
     */
    private long growthIncrement = -1;
    private long growthLimit = -1;
    private long growthWarning = -1;
    /**
     * Unlike the growth sizes, this int defaults to 0, not -1, under the no-arg constructor.
     */
    private int allocationWarning;
    /**
     * The layout settings and patterns stay null until supplied.
     */
    private TPDSettingValue raid;
    private TPDSettingValue setSize;
    private TPDSettingValue stepSize;
    private TPDSettingValue rowSize;
    private TPDSettingValue avail;
    private String domainName;
    private String devTypePattern;
    private String diskPattern;

    public TPDCreateCpg()
    {
    }

    /**
     * Copies every argument as given, with no checks. Pass -1 for any growth size that should
     * count as not given. The name goes to the inherited setName.
     */
    public TPDCreateCpg(String name, long growthIncrement, long growthLimit, long growthWarning, int allocationWarning,
            TPDSettingValue raid, TPDSettingValue setSize, TPDSettingValue stepSize, TPDSettingValue rowSize,
            TPDSettingValue avail, String domainName, String devTypePattern, String diskPattern)
    {
        setName(name);
        this.growthIncrement = growthIncrement;
        this.growthLimit = growthLimit;
        this.growthWarning = growthWarning;
        this.allocationWarning = allocationWarning;
        this.raid = raid;
        this.setSize = setSize;
        this.stepSize = stepSize;
        this.rowSize = rowSize;
        this.avail = avail;
        this.domainName = domainName;
        this.devTypePattern = devTypePattern;
        this.diskPattern = diskPattern;
    }

    /**
     * Writes the same field that getGrowthWarning reads, even though the setter name is shorter.
     */
    public void setGrowthWarn(long growthWarning)
    {
        this.growthWarning = growthWarning;
    }

    public long getGrowthIncrement()
    {
        return growthIncrement;
    }

    public long getGrowthLimit()
    {
        return growthLimit;
    }

    public void setGrowthLimit(long growthLimit)
    {
        this.growthLimit = growthLimit;
    }

    public long getGrowthWarning()
    {
        return growthWarning;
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

    public TPDSettingValue getRowSize()
    {
        return rowSize;
    }

    public TPDSettingValue getAvail()
    {
        return avail;
    }

    public String getDomainName()
    {
        return domainName;
    }

    public void setDomainName(String domainName)
    {
        this.domainName = domainName;
    }

    public String getDevTypePattern()
    {
        return devTypePattern;
    }

    public String getDiskPattern()
    {
        return diskPattern;
    }

    public void setDiskPattern(String diskPattern)
    {
        this.diskPattern = diskPattern;
    }
}
