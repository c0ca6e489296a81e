/*
 * Stores the on-disk version string of one segment through its only setter; TPDFileStoragePool
 * keeps a list of these segments.
 */
package com.zennoro.inform.data.file;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * A segment of a file storage pool, with the on-disk version of its file system.
 */
public class TPDFileSegment extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String onDiskVersion;

    public TPDFileSegment()
    {
    }

    public void setOnDiskVersion(String onDiskVersion)
    {
        this.onDiskVersion = onDiskVersion;
    }
}
