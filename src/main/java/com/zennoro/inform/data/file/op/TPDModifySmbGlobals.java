/*
 * Request data holding SMB-wide boolean switches, read through getters only, with no share name or
 * location. Each switch is independent of the others here, and the class performs no cross-check.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Changes the SMB settings that apply to every SMB share; a null value leaves a setting as it is.
 */
public class TPDModifySmbGlobals extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    /**
     * All switches are boxed Booleans, so each has three states: true, false, or null when not
     * given. Code that reads them must test for null before unboxing, or it will throw
     * NullPointerException.
     */
    private Boolean enableOpLocks;
    private Boolean signingEnabled;
    private Boolean signingRequired;
    private Boolean ignoreWriteThroughRequests;
    private Boolean supportPersistentHandles;
    private Boolean smb3DialectEnable;
    private Boolean enableSmb2Ad;
    private Boolean enableSmbLeases;
    private Boolean enableDirLeases;
    private Boolean enableSmb2;

    public TPDModifySmbGlobals()
    {
    }

    public Boolean getEnableOpLocks()
    {
        return enableOpLocks;
    }

    public Boolean getSigningEnabled()
    {
        return signingEnabled;
    }

    public Boolean getSigningRequired()
    {
        return signingRequired;
    }

    public Boolean getIgnoreWriteThroughRequests()
    {
        return ignoreWriteThroughRequests;
    }

    public Boolean getSupportPersistentHandles()
    {
        return supportPersistentHandles;
    }

    public Boolean getSmb3DialectEnable()
    {
        return smb3DialectEnable;
    }

    public Boolean getEnableSmb2Ad()
    {
        return enableSmb2Ad;
    }

    public Boolean getEnableSmbLeases()
    {
        return enableSmbLeases;
    }

    public Boolean getEnableDirLeases()
    {
        return enableDirLeases;
    }

    public Boolean getEnableSmb2()
    {
        return enableSmb2;
    }
}
