/*
 * Holds a list of entries, each pairing a volume ID with its space usage. The list can be set here
 * but not read back.
 */
package com.zennoro.inform.data.layout;

import com.zennoro.inform.data.base.TPDBaseObject;

import java.util.List;

/**
 * Which volumes use an LD.
 */
public class TPDLdVolumeMap extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private List<TPDLdVolumeMapEntry> entries;

    public void setEntries(List<TPDLdVolumeMapEntry> entries)
    {
        this.entries = entries;
    }
}
