/*
 * Request data for an existing NFS share: the inherited share location plus NFS options and a
 * client list, with no create-directory flag.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.file.TPDNfsOptions;

import java.util.List;

/**
 * Changes or removes an NFS share.
 */
public class TPDModifyNfsShare extends TPDSetFileShare
{
    private static final long serialVersionUID = 1L;

    private TPDNfsOptions options;
    private List<String> clients;

    public TPDModifyNfsShare()
    {
    }

    public TPDNfsOptions getOptions()
    {
        return options;
    }

    public List<String> getClients()
    {
        return clients;
    }
}
