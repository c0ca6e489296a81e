/*
 * Turns a version string into a TPDVersion by splitting off the patches at the first space and the
 * build after the third dot-separated part; TPDCompareUtil uses it to read its version bounds.
 */
package com.zennoro.inform.data.util;

import com.zennoro.inform.data.base.TPDVersion;

import java.util.Arrays;

/**
 * Calculations on array values.
 */
public final class TPDCalculateUtil
{
    private TPDCalculateUtil()
    {
    }

    /**
     * Reads a version written "base[.build][ patches]": the first three dot-separated numbers are the base, a
     * fourth is the build, and whatever follows the first space is the patches. "3.2.2.232" gives base "3.2.2" and
     * build "232"; "3.3.1" gives base "3.3.1" and no build.
     */
    public static TPDVersion makeTpdVersion(String version)
    {
        // Null reads as an empty string, so the result then has an empty base and neither build
        // nor patches.
        String text = version == null ? "" : version.trim();
        String patches = null;
        // Only the first space splits; later spaces stay inside the patches text.
        int space = text.indexOf(' ');
        if (space >= 0)
        {
            patches = text.substring(space + 1).trim();
            text = text.substring(0, space);
            if (patches.isEmpty())
            {
                patches = null;
            }
        }
        String[] parts = text.split("\\.");
        // With fewer than three parts the base is all of them: "3.3" gives base "3.3" and no
        // build.
        int baseParts = Math.min(3, parts.length);
        String base = String.join(".", Arrays.copyOf(parts, baseParts));
        // Everything from the fourth part on joins back into the build, so "3.2.2.232.1" gives
        // build "232.1".
        String build = parts.length > 3 ? String.join(".", Arrays.copyOfRange(parts, 3, parts.length)) : null;
        return TPDVersion.newBuilder().setBase(base).setBuild(build).setPatches(patches).build();
    }
}
