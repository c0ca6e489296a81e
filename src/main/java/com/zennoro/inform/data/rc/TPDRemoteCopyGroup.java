/*
 * Models a remote copy group with two independent role flags and a list of group targets. getRole
 * combines the flags into a TPDRCopyGroupRole, while the name helpers derive the paired primary
 * name from the group's own name. The started, new and stopped checks each walk the targets.
 * isStopped is built on isNew and isStartedOnAnyTarget, so their rules for an empty list decide
 * its answer. TPDRemoteCopy relies on findTarget and getAllTargetsVolumes to join groups with its
 * targets and to collect volumes.
 */
package com.zennoro.inform.data.rc;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A remote copy group. Its role follows from two flags: whether it is primary now and whether it is primary
 * by nature; a group whose current role differs from its natural one is reversed (failed over).
 * A secondary group is named after its primary with ".r" and the primary system's ID appended.
 */
public class TPDRemoteCopyGroup extends TPDRemoteCopyComponent
{
    private static final long serialVersionUID = 1L;
    private static final String SECONDARY_SUFFIX = ".r";

    private boolean rolePrimary;
    private boolean naturalPrimary;
    private String remoteName;
    private long userCpgId;
    private long snapCpgId;
    private String remoteUserCpgName;
    private String remoteSnapCpgName;
    private List<TPDRemoteCopyGroupTarget> targets;

    public TPDRemoteCopyGroup()
    {
    }

    public boolean isRolePrimary()
    {
        return rolePrimary;
    }

    public void setRolePrimary(boolean rolePrimary)
    {
        this.rolePrimary = rolePrimary;
    }

    public boolean isNaturalPrimary()
    {
        return naturalPrimary;
    }

    public void setNaturalPrimary(boolean naturalPrimary)
    {
        this.naturalPrimary = naturalPrimary;
    }

    public String getRemoteName()
    {
        return remoteName;
    }

    public void setRemoteName(String remoteName)
    {
        this.remoteName = remoteName;
    }

    public long getUserCpgId()
    {
        return userCpgId;
    }

    public void setUserCpgId(long userCpgId)
    {
        this.userCpgId = userCpgId;
    }

    public long getSnapCpgId()
    {
        return snapCpgId;
    }

    public void setSnapCpgId(long snapCpgId)
    {
        this.snapCpgId = snapCpgId;
    }

    public String getRemoteUserCpgName()
    {
        return remoteUserCpgName;
    }

    public void setRemoteUserCpgName(String remoteUserCpgName)
    {
        this.remoteUserCpgName = remoteUserCpgName;
    }

    public String getRemoteSnapCpgName()
    {
        return remoteSnapCpgName;
    }

    public void setRemoteSnapCpgName(String remoteSnapCpgName)
    {
        this.remoteSnapCpgName = remoteSnapCpgName;
    }

    public List<TPDRemoteCopyGroupTarget> getTargets()
    {
        return targets;
    }

    public void setTargets(List<TPDRemoteCopyGroupTarget> targets)
    {
        this.targets = targets;
    }

    public TPDRCopyGroupRole getRole()
    {
        // Both current primary and natural primary give PRIMARY. Current primary with natural
        // secondary gives PRIMARY_REV. Current secondary with natural primary gives SECONDARY_REV.
        // Both secondary gives SECONDARY.
        if (rolePrimary)
        {
            return naturalPrimary ? TPDRCopyGroupRole.PRIMARY : TPDRCopyGroupRole.PRIMARY_REV;
        }
        return naturalPrimary ? TPDRCopyGroupRole.SECONDARY_REV : TPDRCopyGroupRole.SECONDARY;
    }

    public boolean isPrimaryRole()
    {
        // Looks only at the current flag, so a PRIMARY_REV group also counts as primary here.
        return rolePrimary;
    }

    public boolean isSecondaryRole()
    {
        // Always the opposite of isPrimaryRole, so a SECONDARY_REV group counts as secondary.
        return !rolePrimary;
    }

    /** The name of the paired group on the primary side: this name without its ".r" suffix. */
    public String calculatePrimaryName()
    {
        // Cuts at the last ".r", so "grp.r12" gives "grp" and "a.rb.r7" gives "a.rb". A name
        // without ".r" comes back unchanged, and a null inherited name returns null.
        int index = name == null ? -1 : name.lastIndexOf(SECONDARY_SUFFIX);
        return index < 0 ? name : name.substring(0, index);
    }

    /** The name of the group that was primary by nature: this group's own name when it is, else the paired name. */
    public String calculateOriginalPrimaryName()
    {
        // A naturally primary group returns its own name even while reversed; any other group has
        // its name cut as calculatePrimaryName does.
        return naturalPrimary ? name : calculatePrimaryName();
    }

    /** The group target with the given (target) name, or null. */
    public TPDRemoteCopyGroupTarget findTarget(String targetName)
    {
        if (targets != null)
        {
            for (TPDRemoteCopyGroupTarget target : targets)
            {
                // Returns the first match in list order. A null targetName matches a group target
                // whose name is also null.
                if (Objects.equals(targetName, target.getName()))
                {
                    return target;
                }
            }
        }
        return null;
    }

    /** The volumes of all the group's targets. */
    public List<TPDRemoteCopyGroupVolume> getAllTargetsVolumes()
    {
        List<TPDRemoteCopyGroupVolume> volumes = new ArrayList<>();
        if (targets != null)
        {
            for (TPDRemoteCopyGroupTarget target : targets)
            {
                // Targets whose volume list is null are skipped. The result is a new list on each
                // call, and it holds the volume objects themselves.
                if (target.getVolumes() != null)
                {
                    volumes.addAll(target.getVolumes());
                }
            }
        }
        return volumes;
    }

    public boolean isStartedOnAnyTarget()
    {
        // A null or empty target list gives false, and the first started target ends the walk
        // early.
        if (targets != null)
        {
            for (TPDRemoteCopyGroupTarget target : targets)
            {
                if (target.isStarted())
                {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isStartedOnAllTargets()
    {
        // A missing or empty target list gives false rather than a vacuous true, so a group with
        // no targets never counts as started on all of them.
        if (targets == null || targets.isEmpty())
        {
            return false;
        }
        for (TPDRemoteCopyGroupTarget target : targets)
        {
            if (!target.isStarted())
            {
                return false;
            }
        }
        return true;
    }

    /** True while no target of the group has been started yet. */
    public boolean isNew()
    {
        // A group with no targets at all counts as new.
        if (targets == null || targets.isEmpty())
        {
            return true;
        }
        for (TPDRemoteCopyGroupTarget target : targets)
        {
            // One target that is not new makes the whole group not new, even when every other
            // target is new.
            if (!target.isNew())
            {
                return false;
            }
        }
        return true;
    }

    /** True when the group has been started before and runs on no target now. */
    public boolean isStopped()
    {
        // A group with no targets is new and so is never stopped, and a group with one started
        // target is not stopped either. For example, two targets that are neither new nor started
        // give a stopped group.
        return !isNew() && !isStartedOnAnyTarget();
    }
}
