package com.zennoro.inform.api;

import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.objset.TPDObjectSetType;

/**
 * The object sets of an array.
 */
public interface TPDObjectSetManagerIfc
{
    /**
     * The set of the type with the name, or null.
     */
    TPDObjectSet getObjectSet(TPDStorageArray array, String name, TPDObjectSetType type);
}
