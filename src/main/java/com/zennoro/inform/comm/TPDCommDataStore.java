/*
 * Defines the store that the comm layer writes the objects it builds into and reads them back
 * from, grouped by class and array UID.
 */
package com.zennoro.inform.comm;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.datastore.immutable.IList;

/**
 * Where the comm layer keeps the objects it builds per array (trackers, array identifiers). The
 * server wires its own store in; tests may be their own store.
 */
public interface TPDCommDataStore
{
    void put(TPDBaseObject object);

    <T extends TPDBaseObject> IList<T> get(Class<T> cls, String arrayUID);

    /**
     * Removes every object of the class under the parent UID and returns the UIDs removed.
     */
    <U extends TPDBaseObject> IList<String> remove(Class<U> cls, String parentUID);
}
