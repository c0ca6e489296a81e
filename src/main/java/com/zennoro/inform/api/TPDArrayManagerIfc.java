/*
 * Declares read access to storage arrays, either all of them or one by UID, and to per-array data:
 * switches, domain capacity and system capacity.
 */
package com.zennoro.inform.api;

import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.capacity.TPDCapacity;
import com.zennoro.inform.data.port.TPDSwitch;
import com.zennoro.inform.datastore.immutable.IList;

/**
 * The arrays, and what belongs to an array as a whole.
 */
public interface TPDArrayManagerIfc
{
    IList<TPDStorageArray> getAllArrays();

    TPDStorageArray getArray(String arrayUID);

    IList<TPDSwitch> getSwitches(TPDStorageArray array);

    /**
     * Domain capacity comes back typed only as base objects, unlike system capacity, so callers
     * must check the concrete types.
     */
    IList<TPDBaseObject> getDomainCapacity(TPDStorageArray array);

    IList<TPDCapacity> getSystemCapacity(TPDStorageArray array);
}
