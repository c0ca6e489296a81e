/*
 * Holds one array's remote copy state as three flat lists (targets, links and groups), along with
 * the mode, system version, async flag and bad-config flag. The lookup methods join these lists by
 * name. A group belongs to a target when it holds a group target of that name. A link leads to a
 * target when its target string equals the target's name. A group target resolves back to the
 * target with the same name. Every query accepts null lists and null arguments and then returns an
 * empty list or null. Each list result is a new ArrayList built on every call.
 */
package com.zennoro.inform.data.rc;

import com.zennoro.inform.data.base.TPDVersion;
import com.zennoro.inform.data.base.TPDXlatType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The remote copy configuration of one array: its targets, the links to them and its groups.
 */
public class TPDRemoteCopy extends TPDRemoteCopyComponent
{
    private static final long serialVersionUID = 1L;

    private boolean badConfig;
    private boolean asyncEnabled;
    private TPDXlatType mode;
    private TPDVersion systemVersion;
    /**
     * The setters store the given lists as they are and the getters return them, so callers share
     * these lists with this object.
     */
    private List<TPDRemoteCopyTarget> targets;
    private List<TPDRemoteCopyLink> links;
    private List<TPDRemoteCopyGroup> groups;

    public TPDRemoteCopy()
    {
    }

    public boolean isBadConfig()
    {
        return badConfig;
    }

    public void setBadConfig(boolean badConfig)
    {
        this.badConfig = badConfig;
    }

    public boolean isAsyncEnabled()
    {
        return asyncEnabled;
    }

    public void setAsyncEnabled(boolean asyncEnabled)
    {
        this.asyncEnabled = asyncEnabled;
    }

    public TPDXlatType getMode()
    {
        return mode;
    }

    public void setMode(TPDXlatType mode)
    {
        this.mode = mode;
    }

    public TPDVersion getSystemVersion()
    {
        return systemVersion;
    }

    public void setSystemVersion(TPDVersion systemVersion)
    {
        this.systemVersion = systemVersion;
    }

    public List<TPDRemoteCopyTarget> getTargets()
    {
        return targets;
    }

    public void setTargets(List<TPDRemoteCopyTarget> targets)
    {
        this.targets = targets;
    }

    public List<TPDRemoteCopyLink> getLinks()
    {
        return links;
    }

    public void setLinks(List<TPDRemoteCopyLink> links)
    {
        this.links = links;
    }

    public List<TPDRemoteCopyGroup> getGroups()
    {
        return groups;
    }

    public void setGroups(List<TPDRemoteCopyGroup> groups)
    {
        this.groups = groups;
    }

    /** The volumes of every group, across all the group's targets. */
    public List<TPDRemoteCopyGroupVolume> getVolumes()
    {
        // A fresh list is built on each call. Adding to it or removing from it leaves the groups'
        // own lists untouched, although the volume objects themselves are shared.
        List<TPDRemoteCopyGroupVolume> volumes = new ArrayList<>();
        if (groups != null)
        {
            for (TPDRemoteCopyGroup group : groups)
            {
                // getAllTargetsVolumes always returns a list, possibly empty, so no null check is
                // needed before addAll.
                volumes.addAll(group.getAllTargetsVolumes());
            }
        }
        return volumes;
    }

    /** The groups that have a group target for the given target (matched by name). */
    public List<TPDRemoteCopyGroup> getGroups(TPDRemoteCopyTarget target)
    {
        List<TPDRemoteCopyGroup> result = new ArrayList<>();
        // A null target gives an empty list rather than an exception.
        if (groups != null && target != null)
        {
            for (TPDRemoteCopyGroup group : groups)
            {
                // Matching is by name only, so a target named "A" picks every group holding a
                // group target named "A". A null target name matches group targets whose name is
                // also null, because Objects.equals treats two nulls as equal.
                if (group.findTarget(target.getName()) != null)
                {
                    result.add(group);
                }
            }
        }
        return result;
    }

    /** The links that lead to the given target. */
    public List<TPDRemoteCopyLink> getLinks(TPDRemoteCopyTarget target)
    {
        List<TPDRemoteCopyLink> result = new ArrayList<>();
        if (links != null && target != null)
        {
            for (TPDRemoteCopyLink link : links)
            {
                // link.getTarget() is compared as a name, and Objects.equals keeps a null on
                // either side from throwing.
                if (Objects.equals(target.getName(), link.getTarget()))
                {
                    result.add(link);
                }
            }
        }
        return result;
    }

    /** The link with the given remote address, or null. */
    public TPDRemoteCopyLink findLink(String address)
    {
        if (links != null)
        {
            for (TPDRemoteCopyLink link : links)
            {
                // Returns the first match in list order; when two links share an address, the
                // later one is never returned. A null address finds the first link whose address
                // is null.
                if (Objects.equals(address, link.getAddress()))
                {
                    return link;
                }
            }
        }
        return null;
    }

    /** The target a group target stands for (a group target carries its target's name), or null. */
    public TPDRemoteCopyTarget findTarget(TPDRemoteCopyGroupTarget groupTarget)
    {
        if (targets != null && groupTarget != null)
        {
            for (TPDRemoteCopyTarget target : targets)
            {
                // Returns the first target in list order whose name equals the group target's
                // name; null names on both sides also count as a match.
                if (Objects.equals(groupTarget.getName(), target.getName()))
                {
                    return target;
                }
            }
        }
        return null;
    }
}
