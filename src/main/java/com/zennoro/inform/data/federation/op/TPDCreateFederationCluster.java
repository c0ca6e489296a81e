/*
 * Holds the arguments for creating a federation cluster: a name, a UUID, comments, zoning and
 * force flags, and the members, each built as a TPDCreateClusterMember.
 */
package com.zennoro.inform.data.federation.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

import java.util.List;

/**
 * Creates a federation cluster of the given members.
 */
public class TPDCreateFederationCluster extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String fedUUID;
    private String comments;
    /**
     * Set only through the constructor, unlike force, which also has a setter.
     */
    private boolean smartSANZoned;
    private boolean force;
    private List<TPDCreateClusterMember> clusterMembers;

    public TPDCreateFederationCluster(String name, String fedUUID, String comments, boolean smartSANZoned, boolean force, List<TPDCreateClusterMember> clusterMembers)
    {
        setName(name);
        this.fedUUID = fedUUID;
        this.comments = comments;
        this.smartSANZoned = smartSANZoned;
        this.force = force;
        // The member list is kept as passed, with no copy and no null check, and getClusterMembers
        // returns that same list.
        this.clusterMembers = clusterMembers;
    }

    public String getFedUUID()
    {
        return fedUUID;
    }

    public void setFedUUID(String fedUUID)
    {
        this.fedUUID = fedUUID;
    }

    public String getComments()
    {
        return comments;
    }

    public void setComments(String comments)
    {
        this.comments = comments;
    }

    public boolean isSmartSANZoned()
    {
        return smartSANZoned;
    }

    public boolean isForce()
    {
        return force;
    }

    public void setForce(boolean force)
    {
        this.force = force;
    }

    public List<TPDCreateClusterMember> getClusterMembers()
    {
        return clusterMembers;
    }
}
