/*
 * Wraps a list of node numbers; the list is stored as given, not copied, so changes the caller
 * makes later show through getNodes.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

import java.util.List;

/**
 * Starts or stops the file services on the given nodes.
 */
public class TPDStartStopFileService extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private List<Integer> nodes;

    public TPDStartStopFileService(List<Integer> nodes)
    {
        this.nodes = nodes;
    }

    public List<Integer> getNodes()
    {
        return nodes;
    }
}
