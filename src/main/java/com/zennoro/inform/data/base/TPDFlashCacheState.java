/*
 * Collects one array's flash cache data into a base object whose identity comes from the array.
 * Callers call init with the array's UID and name, then fill in the system config and the three
 * lists. getConfiguredMode reads only the status in the system config. The lists start empty
 * rather than null, but their setters accept any list, null included.
 */
package com.zennoro.inform.data.base;

import com.zennoro.inform.data.array.TPDFlashCacheNodeConfig;
import com.zennoro.inform.data.array.TPDFlashCacheVvConfig;
import com.zennoro.inform.data.array.TPDFlashCacheVvSetConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The flash cache of one array: system settings and the per-node, per-volume-set and per-volume configurations.
 */
public class TPDFlashCacheState extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private TPDFlashCacheSysConfig sysConfig;
    /**
     * Starts empty so callers can add configs without a null check until a setter replaces the
     * list.
     */
    private List<TPDFlashCacheNodeConfig> nodeConfigs = new ArrayList<>();
    private List<TPDFlashCacheVvSetConfig> vvSetConfigs = new ArrayList<>();
    private List<TPDFlashCacheVvConfig> vvConfigs = new ArrayList<>();

    public TPDFlashCacheState()
    {
    }

    /** Makes this the state of the array with this UID and name. */
    public void init(String arrayUID, String arrayName)
    {
        // The suffix gives each array a distinct UID, for example array "A1" gives "A1-afc", while
        // the parent and array UIDs both point at the array itself.
        setUID(arrayUID + "-afc");
        setParentUID(arrayUID);
        setArrayUID(arrayUID);
        setName(arrayName);
    }

    /**
     * NOT_CONFIGURED while the system settings are missing or say so; otherwise the cache is configured, and the
     * only configured mode there is, SIMULATION.
     */
    public TPDFlashCacheMode getConfiguredMode()
    {
        // Only the status is checked; size, policy and the simulation flag never change the
        // reported mode.
        if (sysConfig == null || sysConfig.getStatus() == null
                || sysConfig.getStatus() == TPDFlashCacheStatus.NOT_CONFIGURED)
        {
            return TPDFlashCacheMode.NOT_CONFIGURED;
        }
        return TPDFlashCacheMode.SIMULATION;
    }

    public TPDFlashCacheSysConfig getSysConfig()
    {
        return sysConfig;
    }

    public void setSysConfig(TPDFlashCacheSysConfig sysConfig)
    {
        this.sysConfig = sysConfig;
    }

    public List<TPDFlashCacheNodeConfig> getNodeConfigs()
    {
        return nodeConfigs;
    }

    public void setNodeConfigs(List<TPDFlashCacheNodeConfig> nodeConfigs)
    {
        this.nodeConfigs = nodeConfigs;
    }

    public List<TPDFlashCacheVvSetConfig> getVvSetConfigs()
    {
        return vvSetConfigs;
    }

    public void setVvSetConfigs(List<TPDFlashCacheVvSetConfig> vvSetConfigs)
    {
        this.vvSetConfigs = vvSetConfigs;
    }

    public List<TPDFlashCacheVvConfig> getVvConfigs()
    {
        return vvConfigs;
    }

    public void setVvConfigs(List<TPDFlashCacheVvConfig> vvConfigs)
    {
        this.vvConfigs = vvConfigs;
    }
}
