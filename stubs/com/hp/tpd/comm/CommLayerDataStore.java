// Stand-in for the management console's comm-layer data store (the console is not in this repository).
// This one keeps the objects in memory, in this JVM.
package com.hp.tpd.comm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import com.zennoro.inform.comm.TPDCommDataStore;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.datastore.immutable.IList;

/**
 * The store where the array API's comm layer keeps its trackers and identifiers, by class. An object put again with
 * the UID of one already held (same class) replaces it.
 */
public class CommLayerDataStore implements TPDCommDataStore {

    private final Map<Class<?>, List<TPDBaseObject>> objects = new ConcurrentHashMap<>();

    @Override
    public void put(TPDBaseObject object) {
        List<TPDBaseObject> list = objects.computeIfAbsent(object.getClass(), c -> new ArrayList<>());
        synchronized (list) {
            if (object.getUID() != null) {
                list.removeIf(o -> object.getUID().equals(o.getUID()));
            }
            list.add(object);
        }
    }

    /** The objects of exactly class cls that belong to the array arrayUID. */
    @Override
    public <T extends TPDBaseObject> IList<T> get(Class<T> cls, String arrayUID) {
        List<T> found = new ArrayList<>();
        List<TPDBaseObject> list = objects.get(cls);
        if (list != null) {
            synchronized (list) {
                for (TPDBaseObject o : list) {
                    if (Objects.equals(arrayUID, o.getArrayUID())) {
                        found.add(cls.cast(o));
                    }
                }
            }
        }
        return IList.adapt(found);
    }

    /** Removes the objects of exactly class cls whose parent is parentUID; gives their UIDs. */
    @Override
    public <U extends TPDBaseObject> IList<String> remove(Class<U> cls, String parentUID) {
        List<String> removed = new ArrayList<>();
        List<TPDBaseObject> list = objects.get(cls);
        if (list != null) {
            synchronized (list) {
                list.removeIf(o -> {
                    if (Objects.equals(parentUID, o.getParentUID())) {
                        removed.add(o.getUID());
                        return true;
                    }
                    return false;
                });
            }
        }
        return IList.adapt(removed);
    }
}
