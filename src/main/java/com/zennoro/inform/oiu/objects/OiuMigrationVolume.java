/*
 * Describes one volume to migrate, with every value fixed at construction: identity, target CPG
 * names, thin flag, the names of the volume sets holding it, and its export LUNs. It is tied to
 * OiuMigrationVolumeSet and OiuMigrationHostSet only through matching name strings.
 */
package com.zennoro.inform.oiu.objects;

import java.util.List;
import java.util.Map;

/**
 * A volume of a migration from a source array: name, WWN, the CPGs it goes to, whether it is
 * thin, the volume sets it is in, and the LUNs under which it is exported, by host and by host
 * set.
 */
public class OiuMigrationVolume
{
    private final String name;
    private final String wwn;
    private final String usrCpgName;
    private final String copyCpgName;
    /**
     * Boxed, so it can be null, and unboxing a null here into a boolean throws
     * NullPointerException.
     */
    private final Boolean isThin;
    private final List<String> vvSets;
    /**
     * Maps each host key to the LUN under which the volume is exported. The values are boxed
     * Longs, and the map is kept as given, not copied.
     */
    private final Map<String, Long> hostExportsLunIdMap;
    private final Map<String, Long> hostSetExportsLunIdMap;

    public OiuMigrationVolume(String name, String wwn, String usrCpgName, String copyCpgName, Boolean isThin,
            List<String> vvSets, Map<String, Long> hostExportsLunIdMap, Map<String, Long> hostSetExportsLunIdMap)
    {
        this.name = name;
        this.wwn = wwn;
        this.usrCpgName = usrCpgName;
        this.copyCpgName = copyCpgName;
        this.isThin = isThin;
        this.vvSets = vvSets;
        this.hostExportsLunIdMap = hostExportsLunIdMap;
        this.hostSetExportsLunIdMap = hostSetExportsLunIdMap;
    }

    public String getName()
    {
        return name;
    }

    public String getWwn()
    {
        return wwn;
    }

    public String getUsrCpgName()
    {
        return usrCpgName;
    }

    public String getCopyCpgName()
    {
        return copyCpgName;
    }

    public Boolean getIsThin()
    {
        return isThin;
    }

    public List<String> getVvSets()
    {
        return vvSets;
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
