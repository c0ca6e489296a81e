/*
 * Request data for a new NFS share: the constructor fills both the inherited share location and
 * the NFS options, client list and create-directory flag in one step.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.file.TPDNfsOptions;

import java.util.List;

/**
 * Creates an NFS share.
 */
public class TPDCreateNfsShare extends TPDSetFileShare
{
    private static final long serialVersionUID = 1L;

    private TPDNfsOptions options;
    private List<String> clients;
    private Boolean createDir;

    /**
     * The caller's clients list is stored as the same reference, not copied, so later changes to
     * it show through getClients. Every argument may be null.
     */
    public TPDCreateNfsShare(String shareName, String fspName, String vfsName, String fstoreName, String shareDir,
            String comment, TPDNfsOptions options, List<String> clients, Boolean createDir)
    {
        this.shareName = shareName;
        this.fspName = fspName;
        this.vfsName = vfsName;
        this.fstoreName = fstoreName;
        this.shareDir = shareDir;
        this.comment = comment;
        this.options = options;
        this.clients = clients;
        this.createDir = createDir;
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
