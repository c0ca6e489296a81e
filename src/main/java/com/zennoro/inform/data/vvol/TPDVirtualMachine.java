/*
 * Holds a virtual machine's storage container UIDs, its virtual volumes and its last bound host,
 * read through getters.
 */
package com.zennoro.inform.data.vvol;

import com.zennoro.inform.data.base.TPDBaseObject;

import java.util.List;

/**
 * A virtual machine with its virtual volumes.
 */
public class TPDVirtualMachine extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private List<String> storageContainerUIDs;
    private List<TPDVvol> vvols;
    private String lastBindHost;

    /**
     * Lists are returned as stored, not copied, so callers share them with this object.
     */
    public List<String> getStorageContainerUIDs()
    {
        return storageContainerUIDs;
    }

    public List<TPDVvol> getVvols()
    {
        return vvols;
    }

    public String getLastBindHost()
    {
        return lastBindHost;
    }
}
