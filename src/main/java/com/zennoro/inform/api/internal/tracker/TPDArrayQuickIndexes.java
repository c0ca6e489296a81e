/*
 * Singleton that looks an array's licence up through TPDApi.getStorageArrayByUID on every call; it
 * keeps no index of its own, and TPDOperation.isFeatureAllowed treats its null result as a
 * refusal.
 */
package com.zennoro.inform.api.internal.tracker;

import com.zennoro.inform.api.TPDApi;
import com.zennoro.inform.data.array.TPDLicense;
import com.zennoro.inform.data.array.TPDStorageArray;

/**
 * Quick look-ups of an array's own data.
 */
public final class TPDArrayQuickIndexes
{
    private static final TPDArrayQuickIndexes INSTANCE = new TPDArrayQuickIndexes();

    private TPDArrayQuickIndexes()
    {
    }

    public static TPDArrayQuickIndexes getInstance()
    {
        return INSTANCE;
    }

    /**
     * The licence of the array, or null when the array or its licence is not known.
     */
    public TPDLicense getArrayLicense(String arrayUID)
    {
        TPDStorageArray array = TPDApi.getStorageArrayByUID(arrayUID);
        return array == null ? null : array.getLicense();
    }
}
