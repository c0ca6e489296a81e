/*
 * Walks a volume's chain of parent IDs through an ID-to-volume map to find the base of its copies.
 */
package com.zennoro.inform.data.util;

import com.zennoro.inform.data.provisioning.TPDVolume;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Searches over array objects.
 */
public final class TPDSearchUtil
{
    private TPDSearchUtil()
    {
    }

    /**
     * The base volume of a copy: follows the parent IDs (-1 means no parent) through the map from ID to volume up
     * to the first volume that has no parent, or whose parent the map does not hold. A base volume is its own base
     * parent.
     */
    public static TPDVolume findBaseParent(TPDVolume volume, Map<Long, TPDVolume> idToVolume)
    {
        TPDVolume current = volume;
        Set<Long> seen = new HashSet<>();
        // Volume 5 with parent 3, and 3 with parent -1, gives 3. The seen set ends a loop of
        // parent IDs: with volume 1 parent of 2 and 2 parent of 1, starting at 1 the walk comes
        // back to 1 and returns it. A null start returns null.
        while (current != null && current.getParentID() != -1 && seen.add(current.getID()))
        {
            TPDVolume parent = idToVolume.get(current.getParentID());
            if (parent == null)
            {
                break;
            }
            current = parent;
        }
        return current;
    }
}
