/*
 * Extends TPDFileShare with an export path, TPDNfsOptions and a list of client strings, all
 * written through setters.
 */
package com.zennoro.inform.data.file;

import java.util.List;

/**
 * A file share served over NFS.
 */
public class TPDNfsShare extends TPDFileShare
{
    private static final long serialVersionUID = 1L;

    private String sharePath;
    private TPDNfsOptions options;
    /**
     * Stored by reference, not copied, and null until setClients runs.
     */
    private List<String> clients;

    public TPDNfsShare()
    {
    }

    public void setSharePath(String sharePath)
    {
        this.sharePath = sharePath;
    }

    public void setOptions(TPDNfsOptions options)
    {
        this.options = options;
    }

    public void setClients(List<String> clients)
    {
        this.clients = clients;
    }
}
