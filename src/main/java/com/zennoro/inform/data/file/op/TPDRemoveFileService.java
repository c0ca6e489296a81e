/*
 * Request data holding a list of node:slot:port strings. The list is given only through the
 * constructor.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

import java.util.List;

/**
 * Removes the file services from the nodes of the given node:slot:port list.
 */
public class TPDRemoveFileService extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private List<String> nodeSlotPortList;

    /**
     * The list is stored as passed, not copied, and null is accepted.
     */
    public TPDRemoveFileService(List<String> nodeSlotPortList)
    {
        this.nodeSlotPortList = nodeSlotPortList;
    }

    public List<String> getNodeSlotPortList()
    {
        return nodeSlotPortList;
    }
}
