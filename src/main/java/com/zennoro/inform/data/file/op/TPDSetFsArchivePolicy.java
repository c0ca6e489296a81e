/*
 * Request data for an archiving policy. The constructor takes the retention mode, pool, server and
 * file store names, and the period and flag settings. Afterwards, setters can replace the periods
 * and flags and add an array UID. The names and mode stay as the constructor set them.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.file.TPDRetentionMode;

/**
 * Sets the archiving (retention) policy of a virtual file server or a file store.
 */
public class TPDSetFsArchivePolicy extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    /**
     * The constructor does not take this, so it stays null unless setArrayUID is called.
     */
    private String arrayUID;
    private TPDRetentionMode rpmode;
    private String fpgName;
    private String vfsName;
    private String fstoreName;
    /**
     * All four periods are Strings with no parsing here. Nothing in this class checks that
     * minPeriod is at most defaultPeriod or maxPeriod, or that the text is numeric.
     */
    private String defaultPeriod;
    private String minPeriod;
    private String maxPeriod;
    private String autoCommitPeriod;
    /**
     * These three are boxed Booleans, so null, meaning not given, is kept apart from false. Code
     * that reads them must check for null before unboxing.
     */
    private Boolean inherited;
    private Boolean retenValidation;
    private Boolean useParentPolicy;

    /**
     * Every argument may be null. rpmode, fpgName, vfsName and fstoreName have no setters, so they
     * are fixed by this call.
     */
    public TPDSetFsArchivePolicy(TPDRetentionMode rpmode, String fpgName, String vfsName, String fstoreName,
            String defaultPeriod, String minPeriod, String maxPeriod, String autoCommitPeriod, Boolean inherited,
            Boolean retenValidation, Boolean useParentPolicy)
    {
        this.rpmode = rpmode;
        this.fpgName = fpgName;
        this.vfsName = vfsName;
        this.fstoreName = fstoreName;
        this.defaultPeriod = defaultPeriod;
        this.minPeriod = minPeriod;
        this.maxPeriod = maxPeriod;
        this.autoCommitPeriod = autoCommitPeriod;
        this.inherited = inherited;
        this.retenValidation = retenValidation;
        this.useParentPolicy = useParentPolicy;
    }

    public String getArrayUID()
    {
        return arrayUID;
    }

    public void setArrayUID(String arrayUID)
    {
        this.arrayUID = arrayUID;
    }

    public TPDRetentionMode getRpmode()
    {
        return rpmode;
    }

    public String getFpgName()
    {
        return fpgName;
    }

    public String getVfsName()
    {
        return vfsName;
    }

    public String getFstoreName()
    {
        return fstoreName;
    }

    public String getDefaultPeriod()
    {
        return defaultPeriod;
    }

    /**
     * This and the setters below overwrite the values the constructor set, so the last call wins.
     */
    public void setDefaultPeriod(String defaultPeriod)
    {
        this.defaultPeriod = defaultPeriod;
    }

    public String getMinPeriod()
    {
        return minPeriod;
    }

    public void setMinPeriod(String minPeriod)
    {
        this.minPeriod = minPeriod;
    }

    public String getMaxPeriod()
    {
        return maxPeriod;
    }

    public void setMaxPeriod(String maxPeriod)
    {
        this.maxPeriod = maxPeriod;
    }

    public String getAutoCommitPeriod()
    {
        return autoCommitPeriod;
    }

    public void setAutoCommitPeriod(String autoCommitPeriod)
    {
        this.autoCommitPeriod = autoCommitPeriod;
    }

    public Boolean getInherited()
    {
        return inherited;
    }

    public void setInherited(Boolean inherited)
    {
        this.inherited = inherited;
    }

    public Boolean getRetenValidation()
    {
        return retenValidation;
    }

    public void setRetenValidation(Boolean retenValidation)
    {
        this.retenValidation = retenValidation;
    }

    public Boolean getUseParentPolicy()
    {
        return useParentPolicy;
    }

    public void setUseParentPolicy(Boolean useParentPolicy)
    {
        this.useParentPolicy = useParentPolicy;
    }
}
