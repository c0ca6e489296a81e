/*
 * Holds an archiving policy for a virtual file server or a file store, located by fspName, vfsName
 * and fstoreName. The retention mode is a TPDRetentionMode. The default, minimum, maximum and
 * auto-commit periods are strings stored unchanged, so no ordering, such as the minimum not
 * exceeding the maximum, is enforced here. Three primitive booleans carry the validation,
 * parent-policy and inherited flags, and each reads false until it is set.
 */
package com.zennoro.inform.data.file;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * The archiving (retention) policy of a virtual file server or a file store.
 */
public class TPDFsArchivePolicy extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String fspName;
    private String vfsName;
    private String fstoreName;
    /**
     * Null until setRpmode is called; no default mode is chosen in this class.
     */
    private TPDRetentionMode rpmode;
    private String defaultPeriod;
    private String minPeriod;
    private String maxPeriod;
    private String autoCommitPeriod;
    /**
     * Primitive boolean, so it reads false both when validation is off and when the flag was never
     * set.
     */
    private boolean retenValidation;
    private boolean useParentPolicy;
    /**
     * Kept separate from useParentPolicy; setting one never changes the other.
     */
    private boolean inherited;

    public TPDFsArchivePolicy()
    {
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

    public TPDRetentionMode getRpmode()
    {
        return rpmode;
    }

    public void setRpmode(TPDRetentionMode rpmode)
    {
        this.rpmode = rpmode;
    }

    public String getDefaultPeriod()
    {
        return defaultPeriod;
    }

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

    public boolean isRetenValidation()
    {
        return retenValidation;
    }

    public void setRetenValidation(boolean retenValidation)
    {
        this.retenValidation = retenValidation;
    }

    public boolean isUseParentPolicy()
    {
        return useParentPolicy;
    }

    public void setUseParentPolicy(boolean useParentPolicy)
    {
        this.useParentPolicy = useParentPolicy;
    }

    public void setInherited(boolean inherited)
    {
        this.inherited = inherited;
    }
}
