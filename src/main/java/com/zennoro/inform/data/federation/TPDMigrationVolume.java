/*
 * Describes one volume to migrate: its name, its WWN, the WWN of its source array, the destination
 * CPG, a priority and a provisioning type. Instances are grouped into a TPDMigrationVVSet.
 */
package com.zennoro.inform.data.federation;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.provisioning.TPDTpType;

/**
 * A volume to migrate: its WWN, source array, destination CPG, priority and provisioning type.
 */
public class TPDMigrationVolume extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String wwn;
    /**
     * The source array, destination CPG and provisioning type have no setters, so only the
     * six-argument constructor sets them; with the no-argument constructor they stay null.
     */
    private String srcSystemWWN;
    private String dstCpgName;
    /**
     * One of LOW, MEDIUM or HIGH, or null if never set.
     */
    private TPDMigrationPriority priority;
    private TPDTpType provisioningType;

    public TPDMigrationVolume()
    {
    }

    public TPDMigrationVolume(String name, String wwn, String srcSystemWWN, String dstCpgName, TPDMigrationPriority priority, TPDTpType provisioningType)
    {
        setName(name);
        this.wwn = wwn;
        this.srcSystemWWN = srcSystemWWN;
        this.dstCpgName = dstCpgName;
        this.priority = priority;
        this.provisioningType = provisioningType;
    }

    public String getWwn()
    {
        return wwn;
    }

    public void setWwn(String wwn)
    {
        this.wwn = wwn;
    }

    public String getSrcSystemWWN()
    {
        return srcSystemWWN;
    }

    public String getDstCpgName()
    {
        return dstCpgName;
    }

    public TPDMigrationPriority getPriority()
    {
        return priority;
    }

    public void setPriority(TPDMigrationPriority priority)
    {
        this.priority = priority;
    }

    public TPDTpType getProvisioningType()
    {
        return provisioningType;
    }
}
