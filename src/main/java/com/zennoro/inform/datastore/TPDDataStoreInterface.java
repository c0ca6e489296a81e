package com.zennoro.inform.datastore;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.objset.TPDObjectSetType;
import com.zennoro.inform.datastore.immutable.IList;

import java.util.List;
import java.util.Map;

/**
 * The store of array objects, kept by UID. Class queries include subclasses; "arrayUID" selects the objects whose
 * array UID is the one given.
 */
public interface TPDDataStoreInterface
{
    /** The object with this UID, or null. */
    TPDBaseObject get(String uid);

    /** All objects of the class, on any array. */
    <T extends TPDBaseObject> IList<T> get(Class<T> cls);

    /** The objects of the class on the array. */
    <T extends TPDBaseObject> IList<T> get(Class<T> cls, String arrayUID);

    /** The objects on the array that are of any of the classes. */
    <T extends TPDBaseObject> IList<T> get(Class<?>[] classes, String arrayUID);

    /**
     * The objects on the array that are of any of the classes and whose no-argument method getterName returns a
     * value equal to value.
     */
    <T extends TPDBaseObject> IList<T> get(Class<?>[] classes, String arrayUID, String getterName, Object value);

    /** All objects of the class with this name, on any array. */
    <T extends TPDBaseObject> IList<T> getByName(Class<T> cls, String name);

    /** The object of the class with this name whose parent UID (or, failing that, array UID) is parentUID; or null. */
    <T extends TPDBaseObject> T getByName(Class<T> cls, String parentUID, String name);

    /** The object set of this type and name on the array, or null. */
    TPDObjectSet getObjectSetByName(TPDObjectSetType type, String arrayUID, String name);

    /** The objects of the class on the array, by ID. */
    <T extends TPDBaseObject> Map<Long, T> mapById(Class<T> cls, String arrayUID);

    /** The objects of the class on the array, by name. */
    <T extends TPDBaseObject> Map<String, T> mapByName(Class<T> cls, String arrayUID);

    /** Stores the object under its UID, replacing any object with that UID. */
    void put(TPDBaseObject object);

    /** Stores each object under its UID. */
    void put(List<? extends TPDBaseObject> objects);

    /**
     * Makes the objects the array's whole set of their classes and of the classes given: objects of those classes
     * on the array that are not in the list are dropped, then each object is stored under its UID.
     */
    void put(List<? extends TPDBaseObject> objects, String arrayUID, Class<?>... classes);
}
