/*
 * Describes one volume set to migrate, fixed at construction: its UID and name, its member volumes
 * by name, and the LUN of each export to a host or host set. The lists and maps are held as
 * passed, so a caller that changes them afterwards changes what this object reports.
 */
package com.zennoro.inform.oiu.objects;

import java.util.List;
import java.util.Map;

/**
 * A volume set of a migration from a source array: its UID and name, its volumes' names, and the
 * LUNs under which it is exported, by host and by host set.
 */
public class OiuMigrationVolumeSet
{
    private final String uid;
    private final String name;
    /**
     * Members are held by name rather than as OiuMigrationVolume objects.
     */
    private final List<String> volumes;
    private final Map<String, Long> hostExportsLunIdMap;
    private final Map<String, Long> hostSetExportsLunIdMap;

    public OiuMigrationVolumeSet(String uid, String name, List<String> volumes, Map<String, Long> hostExportsLunIdMap,
            Map<String, Long> hostSetExportsLunIdMap)
    {
        this.uid = uid;
        this.name = name;
        this.volumes = volumes;
        this.hostExportsLunIdMap = hostExportsLunIdMap;
        this.hostSetExportsLunIdMap = hostSetExportsLunIdMap;
    }

    public String getUid()
    {
        return uid;
    }

    public String getName()
    {
        return name;
    }

    public List<String> getVolumes()
    {
        return volumes;
    }

    public Map<String, Long> getHostExportsLunIdMap()
    {
        return hostExportsLunIdMap;
    }

    public Map<String, Long> getHostSetExportsLunIdMap()
    {
        return hostSetExportsLunIdMap;
    }
}
