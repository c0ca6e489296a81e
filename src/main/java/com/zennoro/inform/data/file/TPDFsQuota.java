/*
 * Holds one file quota. Its TPDFsQuotaType says whether it limits a file store, a user or a group,
 * the three names place it, and a numeric key with its keyName identifies it. Soft and hard limits
 * for capacity and file count sit beside current usage, and grace values are strings. Nothing here
 * compares these values, so a soft limit above the hard one, or usage beyond a limit, is kept as
 * given. Getters exist for the file-count values but not for the capacity values.
 */
package com.zennoro.inform.data.file;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDOverallState;

/**
 * A file quota: capacity and file limits of a file store, user or group on a virtual file server.
 */
public class TPDFsQuota extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private TPDFsQuotaType type;
    private String fspName;
    private String vfsName;
    private String fstoreName;
    /**
     * Primitive long, so it reads 0 until setKey is called, whatever the quota type.
     */
    private long key;
    private String keyName;
    /**
     * Limits and usage are primitive longs with no unit fixed in this class; a limit never set
     * reads 0, which cannot be told apart from a limit set to 0.
     */
    private long softCapacity;
    private long hardCapacity;
    private long softFile;
    private long hardFile;
    private long currentCapacity;
    private long currentFile;
    /**
     * Grace values are strings kept as given, unlike the numeric limits.
     */
    private String graceCapacity;
    private String graceFile;
    /**
     * Null until setOverallState is called; this class does not derive it from usage compared with
     * limits.
     */
    private TPDOverallState overallState;

    public TPDFsQuota()
    {
    }

    public TPDFsQuotaType getType()
    {
        return type;
    }

    public void setType(TPDFsQuotaType type)
    {
        this.type = type;
    }

    public String getFspName()
    {
        return fspName;
    }

    public void setFspName(String fspName)
    {
        this.fspName = fspName;
    }

    public String getVfsName()
    {
        return vfsName;
    }

    public void setVfsName(String vfsName)
    {
        this.vfsName = vfsName;
    }

    public String getFstoreName()
    {
        return fstoreName;
    }

    public void setFstoreName(String fstoreName)
    {
        this.fstoreName = fstoreName;
    }

    public long getKey()
    {
        return key;
    }

    public void setKey(long key)
    {
        this.key = key;
    }

    public String getKeyName()
    {
        return keyName;
    }

    public void setKeyName(String keyName)
    {
        this.keyName = keyName;
    }

    public void setSoftCapacity(long softCapacity)
    {
        this.softCapacity = softCapacity;
    }

    public void setHardCapacity(long hardCapacity)
    {
        this.hardCapacity = hardCapacity;
    }

    public long getSoftFile()
    {
        return softFile;
    }

    public void setSoftFile(long softFile)
    {
        this.softFile = softFile;
    }

    public long getHardFile()
    {
        return hardFile;
    }

    public void setHardFile(long hardFile)
    {
        this.hardFile = hardFile;
    }

    public void setCurrentCapacity(long currentCapacity)
    {
        this.currentCapacity = currentCapacity;
    }

    public long getCurrentFile()
    {
        return currentFile;
    }

    public void setCurrentFile(long currentFile)
    {
        this.currentFile = currentFile;
    }

    public void setGraceCapacity(String graceCapacity)
    {
        this.graceCapacity = graceCapacity;
    }

    public String getGraceFile()
    {
        return graceFile;
    }

    public void setGraceFile(String graceFile)
    {
        this.graceFile = graceFile;
    }

    public void setOverallState(TPDOverallState overallState)
    {
        this.overallState = overallState;
    }
}
