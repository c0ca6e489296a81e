/*
 * Request bean for creating a remote copy group from a name, a domain name and one or more
 * TPDCreateGroupTarget entries passed to the constructor. The targets are kept in order, and
 * getTargetName1 and getTargetName2 read the first two of them. rcCpg, autoSetRemoteVolumeWWN,
 * noInitialSync1, autoStart2 and noInitialSync2 have no setter in this class, so they keep their
 * defaults here.
 */
package com.zennoro.inform.data.rc.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Creates a remote copy group with one or two targets.
 */
public class TPDCreateRCopyGroup extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String arrayUID;
    private String domainName;
    private List<TPDCreateGroupTarget> targets;
    private TPDRCopyGroupCpg rcCpg;
    private boolean autoSetRemoteVolumeWWN;
    private boolean autoStart1;
    private boolean noInitialSync1;
    private boolean autoStart2;
    private boolean noInitialSync2;

    public String getArrayUID()
    {
        return arrayUID;
    }

    public void setArrayUID(String arrayUID)
    {
        this.arrayUID = arrayUID;
    }

    public String getDomainName()
    {
        return domainName;
    }

    public void setDomainName(String domainName)
    {
        this.domainName = domainName;
    }

    public List<TPDCreateGroupTarget> getTargets()
    {
        return targets;
    }

    public void setTargets(List<TPDCreateGroupTarget> targets)
    {
        this.targets = targets;
    }

    public TPDRCopyGroupCpg getRcCpg()
    {
        return rcCpg;
    }

    public boolean isAutoSetRemoteVolumeWWN()
    {
        return autoSetRemoteVolumeWWN;
    }

    public boolean isAutoStart1()
    {
        return autoStart1;
    }

    public void setAutoStart1(boolean autoStart1)
    {
        this.autoStart1 = autoStart1;
    }

    public boolean isNoInitialSync1()
    {
        return noInitialSync1;
    }

    public boolean isAutoStart2()
    {
        return autoStart2;
    }

    public boolean isNoInitialSync2()
    {
        return noInitialSync2;
    }

    public TPDCreateRCopyGroup(String name, String domainName, TPDCreateGroupTarget... targets)
    {
        setName(name);
        this.domainName = domainName;
        // Arrays.asList gives a fixed-size view of the varargs array, so copying it into an
        // ArrayList lets the list grow or shrink later. A call with no targets yields an empty
        // list, while passing a null array throws a NullPointerException.
        this.targets = new ArrayList<>(Arrays.asList(targets));
    }

    /** The name of the first target, or null. */
    public String getTargetName1()
    {
        // The null check covers setTargets(null), since the constructor always sets a list.
        return targets == null || targets.isEmpty() ? null : targets.get(0).getTargetName();
    }

    /** The name of the second target, or null when the group has one target. */
    public String getTargetName2()
    {
        // With three or more targets only the second is read here; later entries are reached by
        // neither name getter.
        return targets == null || targets.size() < 2 ? null : targets.get(1).getTargetName();
    }
}
