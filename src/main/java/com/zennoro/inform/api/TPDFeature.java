/*
 * Gates features by array software version; each constant builds its minimum TPDVersion once, when
 * the enum initialises.
 */
package com.zennoro.inform.api;

import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDVersion;
import com.zennoro.inform.data.util.TPDCalculateUtil;

/**
 * Features that depend on the array's software: a feature is enabled on an array whose version
 * is at least the feature's minimum version.
 */
public enum TPDFeature
{
    /** Capacity reports user space of a CPG apart from its copy space. */
    CPG_USER_SPACE_CAPACITY("3.2.1");

    private final TPDVersion minVersion;

    TPDFeature(String minVersion)
    {
        this.minVersion = TPDCalculateUtil.makeTpdVersion(minVersion);
    }

    public TPDVersion getMinVersion()
    {
        return minVersion;
    }

    /**
     * Whether the array with the UID has the feature; false for an unknown array.
     */
    public boolean isEnabled(String arrayUID)
    {
        // Looks the array up through TPDApi at call time, so the answer follows whatever array and
        // version are registered there.
        TPDStorageArray array = TPDApi.getStorageArrayByUID(arrayUID);
        TPDVersion version = array == null ? null : array.getVersion();
        // A missing array, or one without a version, counts as disabled; the comparison is
        // inclusive, so an array at exactly 3.2.1 is enabled.
        return version != null && version.greaterThanEquals(minVersion);
    }
}
