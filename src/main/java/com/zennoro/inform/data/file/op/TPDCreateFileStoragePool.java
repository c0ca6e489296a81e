/*
 * Carries the parameters of a pool creation request as boxed values, so any of them can be left
 * null. The five-argument constructor fills the name, size, cpgName, comment and primaryNode.
 * provisionFull and provisionDedupe come through setters, while remoteCopyGroup and recoverVVList
 * have only getters here.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

import java.util.List;

/**
 * Creates a file storage pool (or, with a list of volumes, recovers forgotten ones).
 */
public class TPDCreateFileStoragePool extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String fspName;
    /**
     * Long, so an omitted size stays null rather than becoming 0; no range is checked.
     */
    private Long requestedSize;
    private String cpgName;
    private String comment;
    /**
     * Integer, so null is distinct from node 0.
     */
    private Integer primaryNode;
    /**
     * Both provisioning flags may be null, true or false; nothing here stops both being true at
     * once.
     */
    private Boolean provisionFull;
    private Boolean provisionDedupe;
    private String remoteCopyGroup;
    /**
     * Returned by reference from getRecoverVVList, without a copy.
     */
    private List<String> recoverVVList;

    /**
     * Leaves every field null.
     */
    public TPDCreateFileStoragePool()
    {
    }

    /**
     * Stores its arguments as given, nulls included, and does not touch the provisioning flags or
     * the list.
     */
    public TPDCreateFileStoragePool(String fspName, Long requestedSize, String cpgName, String comment,
            Integer primaryNode)
    {
        this.fspName = fspName;
        this.requestedSize = requestedSize;
        this.cpgName = cpgName;
        this.comment = comment;
        this.primaryNode = primaryNode;
    }

    public String getFspName()
    {
        return fspName;
    }

    public void setFspName(String fspName)
    {
        this.fspName = fspName;
    }

    public Long getRequestedSize()
    {
        return requestedSize;
    }

    public void setRequestedSize(Long requestedSize)
    {
        this.requestedSize = requestedSize;
    }

    public String getCpgName()
    {
        return cpgName;
    }

    public void setCpgName(String cpgName)
    {
        this.cpgName = cpgName;
    }

    public String getComment()
    {
        return comment;
    }

    public void setComment(String comment)
    {
        this.comment = comment;
    }

    public Integer getPrimaryNode()
    {
        return primaryNode;
    }

    public void setPrimaryNode(Integer primaryNode)
    {
        this.primaryNode = primaryNode;
    }

    public Boolean getProvisionFull()
    {
        return provisionFull;
    }

    public void setProvisionFull(Boolean provisionFull)
    {
        this.provisionFull = provisionFull;
    }

    public Boolean getProvisionDedupe()
    {
        return provisionDedupe;
    }

    public void setProvisionDedupe(Boolean provisionDedupe)
    {
        this.provisionDedupe = provisionDedupe;
    }

    public String getRemoteCopyGroup()
    {
        return remoteCopyGroup;
    }

    public List<String> getRecoverVVList()
    {
        return recoverVVList;
    }
}
