/*
 * Request data for changing a file storage pool. Every field is a boxed type or String with no
 * setter, so any value not supplied stays null and can be told apart from false or 0.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Changes a file storage pool: its comment and remote copy group, and then one of activate, upgrade, failover or a
 * new primary node.
 */
public class TPDModifyFileStoragePool extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String fspName;
    private String comment;
    /**
     * This is a separate flag from comment, so a request can ask for the comment to be cleared
     * rather than only replaced.
     */
    private Boolean removeComment;
    private String remoteCopyGroup;
    private Boolean activate;
    private Boolean upgrade;
    private Boolean failover;
    /**
     * Null here means no node was given, which differs from node 0.
     */
    private Integer primaryNode;

    public TPDModifyFileStoragePool()
    {
    }

    public String getFspName()
    {
        return fspName;
    }

    public String getComment()
    {
        return comment;
    }

    public Boolean getRemoveComment()
    {
        return removeComment;
    }

    public String getRemoteCopyGroup()
    {
        return remoteCopyGroup;
    }

    public Boolean getActivate()
    {
        return activate;
    }

    public Boolean getUpgrade()
    {
        return upgrade;
    }

    public Boolean getFailover()
    {
        return failover;
    }

    public Integer getPrimaryNode()
    {
        return primaryNode;
    }
}
