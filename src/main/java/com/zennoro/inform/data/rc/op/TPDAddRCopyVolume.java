/*
 * Request bean for adding one volume to a remote copy group, naming the group and pairing each of
 * up to two targets with its remote volume. All fields are set and read separately. Nothing here
 * checks that a target comes with a remote volume, or that target2 is filled only after target1.
 */
package com.zennoro.inform.data.rc.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Adds a volume (the name) to a remote copy group, with its remote volume on each target.
 */
public class TPDAddRCopyVolume extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String groupName;
    /**
     * target1 goes with remoteVolume1 and target2 with remoteVolume2; the numbered suffixes are
     * the only link within each pair.
     */
    private String target1;
    private String remoteVolume1;
    private String target2;
    private String remoteVolume2;
    /**
     * Defaults to false when its setter is never called.
     */
    private boolean autoCreateVV;

    public TPDAddRCopyVolume()
    {
    }

    public String getGroupName()
    {
        return groupName;
    }

    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

    public String getTarget1()
    {
        return target1;
    }

    public void setTarget1(String target1)
    {
        this.target1 = target1;
    }

    public String getRemoteVolume1()
    {
        return remoteVolume1;
    }

    public void setRemoteVolume1(String remoteVolume1)
    {
        this.remoteVolume1 = remoteVolume1;
    }

    public String getTarget2()
    {
        return target2;
    }

    public void setTarget2(String target2)
    {
        this.target2 = target2;
    }

    public String getRemoteVolume2()
    {
        return remoteVolume2;
    }

    public void setRemoteVolume2(String remoteVolume2)
    {
        this.remoteVolume2 = remoteVolume2;
    }

    public boolean isAutoCreateVV()
    {
        return autoCreateVV;
    }

    public void setAutoCreateVV(boolean autoCreateVV)
    {
        this.autoCreateVV = autoCreateVV;
    }
}
