/*
 * Checks a version against optional lower and upper bounds given as version strings.
 */
package com.zennoro.inform.data.util;

import com.zennoro.inform.data.base.TPDVersion;

/**
 * Comparisons of array values.
 */
public final class TPDCompareUtil
{
    private TPDCompareUtil()
    {
    }

    /**
     * Whether the version lies within [minVersion, maxVersion], both ends included; a null or empty bound is no
     * bound. The bounds are written as TPDCalculateUtil.makeTpdVersion reads them.
     */
    public static boolean isValidVersion(TPDVersion version, String minVersion, String maxVersion)
    {
        // A version is rejected only when lessThan reports it below the parsed minimum, so a
        // version equal to the minimum passes; the maximum works the same way through greaterThan.
        if (minVersion != null && !minVersion.isEmpty()
                && version.lessThan(TPDCalculateUtil.makeTpdVersion(minVersion)))
        {
            return false;
        }
        return maxVersion == null || maxVersion.isEmpty()
                || !version.greaterThan(TPDCalculateUtil.makeTpdVersion(maxVersion));
    }
}
