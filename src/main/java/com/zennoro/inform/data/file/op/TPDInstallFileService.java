/*
 * Request data holding a list of node:slot:port strings, read through its getter. The strings are
 * not parsed or checked here.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

import java.util.List;

/**
 * Installs the file services on the nodes of the given node:slot:port list.
 */
public class TPDInstallFileService extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private List<String> nodeSlotPortList;

    public TPDInstallFileService()
    {
    }

    public List<String> getNodeSlotPortList()
    {
        return nodeSlotPortList;
    }
}
