/*
 * Groups volumes that are migrated as one set, with a consistency flag and the names of the hosts
 * attached; TPDCreateMigration carries a list of these sets.
 */
package com.zennoro.inform.data.federation;

import com.zennoro.inform.data.base.TPDBaseObject;

import java.util.List;

/**
 * A set of volumes migrated together.
 */
public class TPDMigrationVVSet extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    /**
     * Fixed at construction because there is no setter, so an object built with the no-argument
     * constructor always reads false.
     */
    private boolean consistent;
    private List<TPDMigrationVolume> volumes;
    private List<String> hostNames;

    public TPDMigrationVVSet()
    {
    }

    public TPDMigrationVVSet(String name, boolean consistent, List<TPDMigrationVolume> volumes, List<String> hostNames)
    {
        setName(name);
        this.consistent = consistent;
        // Both lists are stored as passed, so later changes the caller makes to them show here,
        // and a null argument stays null.
        this.volumes = volumes;
        this.hostNames = hostNames;
    }

    public boolean isConsistent()
    {
        return consistent;
    }

    public List<TPDMigrationVolume> getVolumes()
    {
        return volumes;
    }

    public void setVolumes(List<TPDMigrationVolume> volumes)
    {
        this.volumes = volumes;
    }

    public List<String> getHostNames()
    {
        return hostNames;
    }

    public void setHostNames(List<String> hostNames)
    {
        this.hostNames = hostNames;
    }
}
