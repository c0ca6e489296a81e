/*
 * Bundles the three lists a migration works from, volumes, volume sets and host sets, set once in
 * the constructor. Sets name their members by string rather than holding objects, so relating them
 * to the volumes goes by name. The lists are stored as passed and are null if the caller passes
 * null.
 */
package com.zennoro.inform.oiu.objects;

import java.util.List;

/**
 * What a migration from a source array takes: volumes, volume sets and host sets.
 */
public class OiuMigrationSourceItem
{
    private final List<OiuMigrationVolume> volumes;
    private final List<OiuMigrationVolumeSet> vvSets;
    private final List<OiuMigrationHostSet> hostSets;

    public OiuMigrationSourceItem(List<OiuMigrationVolume> volumes, List<OiuMigrationVolumeSet> vvSets,
            List<OiuMigrationHostSet> hostSets)
    {
        this.volumes = volumes;
        this.vvSets = vvSets;
        this.hostSets = hostSets;
    }

    public List<OiuMigrationVolume> getVolumes()
    {
        return volumes;
    }

    public List<OiuMigrationVolumeSet> getVvSets()
    {
        return vvSets;
    }

    public List<OiuMigrationHostSet> getHostSets()
    {
        return hostSets;
    }
}
