/*
 * Request bean for changing a remote copy group. It carries a CPG setting, lists of volumes to add
 * and remove, lists of mode, frequency, period and policy changes, and an autoSetRemoteVolumeWWN
 * flag. Every list is stored and returned as the same object the caller passed in, and stays null
 * until set, so a null list and an empty one both reach the reader unchanged. Nothing here checks
 * that entries in the different lists agree about targets.
 */
package com.zennoro.inform.data.rc.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

import java.util.List;

/**
 * Changes a remote copy group: CPGs, volumes, and per target the mode, frequency, period and policy.
 */
public class TPDModifyRCopyGroup extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private TPDRCopyGroupCpg cpg;
    private List<TPDAddRCopyVolume> addVolumes;
    private List<TPDRemoveRCopyVolume> removeVolumes;
    private List<TPDRCopyGroupMode> modes;
    private List<TPDRCopyGroupFreq> freqs;
    private List<TPDRCopyGroupPeriod> periods;
    /**
     * Holds a list even though the field and its accessors use the singular name policy.
     */
    private List<TPDRCopyGroupPolicy> policy;
    /**
     * Defaults to false when its setter is never called.
     */
    private boolean autoSetRemoteVolumeWWN;

    public TPDModifyRCopyGroup()
    {
    }

    public TPDRCopyGroupCpg getCpg()
    {
        return cpg;
    }

    public void setCpg(TPDRCopyGroupCpg cpg)
    {
        this.cpg = cpg;
    }

    public List<TPDAddRCopyVolume> getAddVolumes()
    {
        return addVolumes;
    }

    public void setAddVolumes(List<TPDAddRCopyVolume> addVolumes)
    {
        this.addVolumes = addVolumes;
    }

    public List<TPDRemoveRCopyVolume> getRemoveVolumes()
    {
        return removeVolumes;
    }

    public void setRemoveVolumes(List<TPDRemoveRCopyVolume> removeVolumes)
    {
        this.removeVolumes = removeVolumes;
    }

    public List<TPDRCopyGroupMode> getModes()
    {
        return modes;
    }

    public void setModes(List<TPDRCopyGroupMode> modes)
    {
        this.modes = modes;
    }

    public List<TPDRCopyGroupFreq> getFreqs()
    {
        return freqs;
    }

    public void setFreqs(List<TPDRCopyGroupFreq> freqs)
    {
        this.freqs = freqs;
    }

    public List<TPDRCopyGroupPeriod> getPeriods()
    {
        return periods;
    }

    public void setPeriods(List<TPDRCopyGroupPeriod> periods)
    {
        this.periods = periods;
    }

    public List<TPDRCopyGroupPolicy> getPolicy()
    {
        return policy;
    }

    public void setPolicy(List<TPDRCopyGroupPolicy> policy)
    {
        this.policy = policy;
    }

    public boolean isAutoSetRemoteVolumeWWN()
    {
        return autoSetRemoteVolumeWWN;
    }

    public void setAutoSetRemoteVolumeWWN(boolean autoSetRemoteVolumeWWN)
    {
        this.autoSetRemoteVolumeWWN = autoSetRemoteVolumeWWN;
    }
}
