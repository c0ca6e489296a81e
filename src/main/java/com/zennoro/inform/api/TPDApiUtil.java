/*
 * Static helpers for the API; the class cannot be instantiated, and its one helper builds a copy
 * name that no listed volume has by appending the smallest free numeric suffix.
 */
package com.zennoro.inform.api;

import com.zennoro.inform.data.provisioning.TPDVolume;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Small helpers of the API.
 */
public final class TPDApiUtil
{
    private TPDApiUtil()
    {
    }

    /**
     * A name for a new copy of the volume that no volume of the list has: the base name followed
     * by ".<n>" with the smallest n from 0 that is free.
     */
    public static String makeUniqueCopyName(String baseName, TPDVolume volume, List<TPDVolume> volumes)
    {
        // When baseName is null, the volume's own name is used, so the volume must then be
        // non-null.
        String base = baseName != null ? baseName : volume.getName();
        Set<String> taken = new HashSet<>();
        if (volumes != null)
        {
            for (TPDVolume v : volumes)
            {
                taken.add(v.getName());
            }
        }
        // The loop ends because the set of taken names is finite; for example, with base vol and
        // vol.0 and vol.1 taken, n tries 0 and 1 and returns vol.2.
        for (int n = 0;; n++)
        {
            String name = base + "." + n;
            if (!taken.contains(name))
            {
                return name;
            }
        }
    }
}
