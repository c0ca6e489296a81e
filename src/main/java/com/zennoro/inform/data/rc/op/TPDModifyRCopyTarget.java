/*
 * Holds the parameters for changing a remote copy target: the new name, throughput, FC flag, and
 * requests to add or remove links. A caller fills the fields through setters, and whatever carries
 * out the change reads them back through the getters. Nothing is checked or derived here. Until
 * set, the strings are null, the throughput is zero and every flag is false.
 */
package com.zennoro.inform.data.rc.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Changes a remote copy target: its name, throughput and links.
 */
public class TPDModifyRCopyTarget extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String newName;
    /**
     * Zero until set, and no range check is made.
     */
    private long throughput;
    private boolean FC;
    /**
     * Each adding or removing flag is stored apart from its operation string, and nothing here
     * keeps a flag and its string in step, so both flags may be true at once.
     */
    private boolean addingLinks;
    private String addLinksOperationString;
    private boolean removingLinks;
    private String removeLinksOperationString;

    public TPDModifyRCopyTarget()
    {
    }

    public String getNewName()
    {
        return newName;
    }

    public void setNewName(String newName)
    {
        this.newName = newName;
    }

    public long getThroughput()
    {
        return throughput;
    }

    public void setThroughput(long throughput)
    {
        this.throughput = throughput;
    }

    public boolean isFC()
    {
        return FC;
    }

    public void setFC(boolean FC)
    {
        this.FC = FC;
    }

    public boolean isAddingLinks()
    {
        return addingLinks;
    }

    public void setAddingLinks(boolean addingLinks)
    {
        this.addingLinks = addingLinks;
    }

    public String getAddLinksOperationString()
    {
        return addLinksOperationString;
    }

    public void setAddLinksOperationString(String addLinksOperationString)
    {
        this.addLinksOperationString = addLinksOperationString;
    }

    public boolean isRemovingLinks()
    {
        return removingLinks;
    }

    public void setRemovingLinks(boolean removingLinks)
    {
        this.removingLinks = removingLinks;
    }

    public String getRemoveLinksOperationString()
    {
        return removeLinksOperationString;
    }

    public void setRemoveLinksOperationString(String removeLinksOperationString)
    {
        this.removeLinksOperationString = removeLinksOperationString;
    }
}
