/*
 * Carries the limits for one quota of the given TPDFsQuotaType on a file store under a virtual
 * file server: soft and hard capacity and soft and hard file counts, with key naming what the
 * quota applies to.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.file.TPDFsQuotaType;

/**
 * Sets the capacity and file limits of a file store, user or group quota; the key names the store, user or group.
 */
public class TPDSetFsQuota extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private TPDFsQuotaType type;
    private String fspName;
    private String vfsName;
    private String key;
    private Long softCapacity;
    private Long hardCapacity;
    private Long softFile;
    private Long hardFile;

    /**
     * The limits arrive as primitive longs and are boxed on assignment, so the Long getters never
     * return null for an object built here; passing 0 stores Long 0, not null.
     */
    public TPDSetFsQuota(TPDFsQuotaType type, String fspName, String vfsName, String key, long softCapacity,
            long hardCapacity, long softFile, long hardFile)
    {
        this.type = type;
        this.fspName = fspName;
        this.vfsName = vfsName;
        this.key = key;
        this.softCapacity = softCapacity;
        this.hardCapacity = hardCapacity;
        this.softFile = softFile;
        this.hardFile = hardFile;
    }

    public TPDFsQuotaType getType()
    {
        return type;
    }

    public String getFspName()
    {
        return fspName;
    }

    public String getVfsName()
    {
        return vfsName;
    }

    public String getKey()
    {
        return key;
    }

    public Long getSoftCapacity()
    {
        return softCapacity;
    }

    public Long getHardCapacity()
    {
        return hardCapacity;
    }

    public Long getSoftFile()
    {
        return softFile;
    }

    public Long getHardFile()
    {
        return hardFile;
    }
}
