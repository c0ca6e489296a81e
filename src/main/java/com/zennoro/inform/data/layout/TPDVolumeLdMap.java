/*
 * Keeps a volume's LD entries in three lists, one for each kind of space, and each list is set and
 * read as is. getLdIds flattens all three lists into one list of LD IDs.
 */
package com.zennoro.inform.data.layout;

import com.zennoro.inform.data.base.TPDBaseObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Which LDs hold a volume's user, admin (SA) and snapshot-data (SD) space.
 */
public class TPDVolumeLdMap extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private List<TPDVolumeLdMapEntry> userSpace;
    private List<TPDVolumeLdMapEntry> SASpace;
    private List<TPDVolumeLdMapEntry> SDSpace;

    /** The IDs of every LD in the map. */
    public List<Long> getLdIds()
    {
        // Walks user space, then SA, then SD, skips a null list and keeps duplicates. For example,
        // user [3, 5], SA null and SD [5] give [3, 5, 5]. Each call builds a new list.
        List<Long> ids = new ArrayList<>();
        for (List<TPDVolumeLdMapEntry> entries : Arrays.asList(userSpace, SASpace, SDSpace))
        {
            if (entries != null)
            {
                for (TPDVolumeLdMapEntry entry : entries)
                {
                    ids.add(entry.getLdID());
                }
            }
        }
        return ids;
    }

    public List<TPDVolumeLdMapEntry> getUserSpace()
    {
        return userSpace;
    }

    public void setUserSpace(List<TPDVolumeLdMapEntry> userSpace)
    {
        this.userSpace = userSpace;
    }

    public List<TPDVolumeLdMapEntry> getSASpace()
    {
        return SASpace;
    }

    public void setSASpace(List<TPDVolumeLdMapEntry> SASpace)
    {
        this.SASpace = SASpace;
    }

    public List<TPDVolumeLdMapEntry> getSDSpace()
    {
        return SDSpace;
    }

    public void setSDSpace(List<TPDVolumeLdMapEntry> SDSpace)
    {
        this.SDSpace = SDSpace;
    }
}
