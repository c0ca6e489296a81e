/*
 * Holds a template's volume options: description, modify flag, tpType string, two tri-state flags,
 * spt, hpc, ssz, user size, user and copy CPG names, and user and copy warnings and limits. The
 * numbers are Long and the flags Boolean, so each of them can be null. Only modify is a primitive,
 * and it defaults to false.
 */
package com.zennoro.inform.data.provisioning.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Volume options of a template request.
 */
public class TPDVolumeTemplateOp extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String description;
    private boolean modify;
    private String tpType;
    private Boolean staleSnapshot;
    private Boolean oneHost;
    /**
     * These are Long wrappers. Unboxing a null one into a long throws NullPointerException, so
     * check for null before doing arithmetic.
     */
    private Long spt;
    private Long hpc;
    private Long ssz;
    private Long userSize;
    private String userCpg;
    private String copyCpg;
    private Long userWarn;
    private Long userLimit;
    private Long copyWarn;
    private Long copyLimit;

    public String getDescription()
    {
        return description;
    }

    public boolean isModify()
    {
        return modify;
    }

    public String getTpType()
    {
        return tpType;
    }

    public Boolean getStaleSnapshot()
    {
        return staleSnapshot;
    }

    public Boolean getOneHost()
    {
        return oneHost;
    }

    public Long getSpt()
    {
        return spt;
    }

    public Long getHpc()
    {
        return hpc;
    }

    public Long getSsz()
    {
        return ssz;
    }

    public Long getUserSize()
    {
        return userSize;
    }

    public String getUserCpg()
    {
        return userCpg;
    }

    public String getCopyCpg()
    {
        return copyCpg;
    }

    public Long getUserWarn()
    {
        return userWarn;
    }

    public Long getUserLimit()
    {
        return userLimit;
    }

    public Long getCopyWarn()
    {
        return copyWarn;
    }

    public Long getCopyLimit()
    {
        return copyLimit;
    }
}
