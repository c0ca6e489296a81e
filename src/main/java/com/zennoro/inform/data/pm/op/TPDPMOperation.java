/*
 * Holds the settings of an operation between a source and a destination TPDStorageArray: the
 * arrays, their UIDs, the volumes, the CPG names and a set of flags. Only getters are declared,
 * with no constructor, so nothing in this class assigns the fields and each keeps its Java default
 * (null, false or 0) until filled by other means.
 */
package com.zennoro.inform.data.pm.op;

import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import java.util.List;
import java.util.Map;

public class TPDPMOperation extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    /**
     * Arrays appear both as objects (srcArray, dstArray) and as UID strings; nothing here ties the
     * two together, so each must be read from whichever form was filled.
     */
    private TPDStorageArray srcArray;
    private TPDStorageArray dstArray;
    private String OIUStorageArrayUID;
    private String srcArrayUID;
    private String dstArrayUID;
    /**
     * Volume names as strings; the getter hands out the stored list itself.
     */
    private List<String> volumesToMigrate;
    /**
     * Keys and values are both plain strings; the getter returns the stored map itself.
     */
    private Map<String, String> wwnsToAdmitMap;
    private String userCPGName;
    private String snapCPGName;
    /**
     * The boolean flags read false when not filled.
     */
    private boolean consistencyGroup;
    /**
     * A long that reads 0 when not filled.
     */
    private long vvSetId;
    private boolean thinProvision;
    private boolean tdvvProvision;
    private boolean sourceVolumeCleanup;
    private boolean volumeSet;
    private boolean compression;
    private String snapName;
    private String jobID;
    /**
     * Priority is a free-form string, not an enum or a number.
     */
    private String priority;
    private List<String> importParams;

    public TPDStorageArray getSrcArray()
    {
        return srcArray;
    }

    public TPDStorageArray getDstArray()
    {
        return dstArray;
    }

    public String getOIUStorageArrayUID()
    {
        return OIUStorageArrayUID;
    }

    public String getSrcArrayUID()
    {
        return srcArrayUID;
    }

    public String getDstArrayUID()
    {
        return dstArrayUID;
    }

    public List<String> getVolumesToMigrate()
    {
        return volumesToMigrate;
    }

    public Map<String, String> getWwnsToAdmitMap()
    {
        return wwnsToAdmitMap;
    }

    public String getUserCPGName()
    {
        return userCPGName;
    }

    public String getSnapCPGName()
    {
        return snapCPGName;
    }

    public boolean isConsistencyGroup()
    {
        return consistencyGroup;
    }

    public long getVvSetId()
    {
        return vvSetId;
    }

    public boolean isThinProvision()
    {
        return thinProvision;
    }

    public boolean isTdvvProvision()
    {
        return tdvvProvision;
    }

    public boolean isSourceVolumeCleanup()
    {
        return sourceVolumeCleanup;
    }

    public boolean isVolumeSet()
    {
        return volumeSet;
    }

    public boolean getCompression()
    {
        return compression;
    }

    public String getSnapName()
    {
        return snapName;
    }

    public String getJobID()
    {
        return jobID;
    }

    public String getPriority()
    {
        return priority;
    }

    public List<String> getImportParams()
    {
        return importParams;
    }
}
