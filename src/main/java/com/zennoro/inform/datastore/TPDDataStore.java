/*
 * Holds every stored object in one LinkedHashMap keyed by UID, and every read and write locks the
 * single instance. Queries scan all objects in stored order through select, filter by class
 * (subclasses match), array UID, name or a getter's value, and return a list built during the
 * scan. The put that takes an array UID replaces that array's objects of given exact classes,
 * dropping those missing from the list.
 */
package com.zennoro.inform.datastore;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.objset.TPDObjectSetType;
import com.zennoro.inform.datastore.immutable.IList;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The process-wide data store: one map from UID to object, in the order the UIDs were first stored.
 */
public final class TPDDataStore implements TPDDataStoreInterface
{
    private static final TPDDataStore INSTANCE = new TPDDataStore();

    /**
     * Keys are never null, since put rejects a null UID; storing a UID again replaces the value
     * but keeps its first position.
     */
    private final Map<String, TPDBaseObject> objects = new LinkedHashMap<>();

    private TPDDataStore()
    {
    }

    public static TPDDataStoreInterface getInstance()
    {
        return INSTANCE;
    }

    @Override
    public synchronized TPDBaseObject get(String uid)
    {
        return objects.get(uid);
    }

    @Override
    public <T extends TPDBaseObject> IList<T> get(Class<T> cls)
    {
        // select builds a new list under the lock, so callers can iterate it while others write.
        return IList.adapt(select(cls::isInstance));
    }

    @Override
    public <T extends TPDBaseObject> IList<T> get(Class<T> cls, String arrayUID)
    {
        return IList.adapt(select(o -> cls.isInstance(o) && Objects.equals(arrayUID, o.getArrayUID())));
    }

    @Override
    public <T extends TPDBaseObject> IList<T> get(Class<?>[] classes, String arrayUID)
    {
        return IList.adapt(select(o -> isAny(classes, o) && Objects.equals(arrayUID, o.getArrayUID())));
    }

    @Override
    public <T extends TPDBaseObject> IList<T> get(Class<?>[] classes, String arrayUID, String getterName,
            Object value)
    {
        // An object without a public method of that name counts as having null, so it matches when
        // value is null.
        return IList.adapt(select(o -> isAny(classes, o) && Objects.equals(arrayUID, o.getArrayUID())
                && Objects.equals(value, call(o, getterName))));
    }

    @Override
    public <T extends TPDBaseObject> IList<T> getByName(Class<T> cls, String name)
    {
        return IList.adapt(select(o -> cls.isInstance(o) && Objects.equals(name, o.getName())));
    }

    @Override
    public <T extends TPDBaseObject> T getByName(Class<T> cls, String parentUID, String name)
    {
        // Example: with parentUID P, an object whose parent UID is P wins over one whose array UID
        // is P; the second pass matters only when no parent UID matches, and null comes back when
        // neither does.
        List<T> named = select(o -> cls.isInstance(o) && Objects.equals(name, o.getName()));
        for (T o : named)
        {
            if (Objects.equals(parentUID, o.getParentUID()))
            {
                return o;
            }
        }
        for (T o : named)
        {
            if (Objects.equals(parentUID, o.getArrayUID()))
            {
                return o;
            }
        }
        return null;
    }

    @Override
    public TPDObjectSet getObjectSetByName(TPDObjectSetType type, String arrayUID, String name)
    {
        for (TPDObjectSet set : get(TPDObjectSet.class, arrayUID))
        {
            if (set.getType() == type && Objects.equals(name, set.getName()))
            {
                return set;
            }
        }
        return null;
    }

    @Override
    public <T extends TPDBaseObject> Map<Long, T> mapById(Class<T> cls, String arrayUID)
    {
        Map<Long, T> map = new LinkedHashMap<>();
        for (T o : get(cls, arrayUID))
        {
            // A later object with the same ID replaces the earlier one in the map but takes over
            // its position; mapByName does the same with names.
            map.put(o.getID(), o);
        }
        return map;
    }

    @Override
    public <T extends TPDBaseObject> Map<String, T> mapByName(Class<T> cls, String arrayUID)
    {
        Map<String, T> map = new LinkedHashMap<>();
        for (T o : get(cls, arrayUID))
        {
            map.put(o.getName(), o);
        }
        return map;
    }

    @Override
    public synchronized void put(TPDBaseObject object)
    {
        Objects.requireNonNull(object, "object");
        objects.put(Objects.requireNonNull(object.getUID(), "UID of " + object), object);
    }

    @Override
    public synchronized void put(List<? extends TPDBaseObject> list)
    {
        // Objects before one that fails the null checks stay stored.
        for (TPDBaseObject o : list)
        {
            put(o);
        }
    }

    @Override
    public synchronized void put(List<? extends TPDBaseObject> list, String arrayUID, Class<?>... more)
    {
        // Classes compare by exact getClass, so a subclass of a listed class is left alone; for
        // example hosts A and B of array X plus an extra host path class remove host C and every
        // host path of X, then update A and B in place.
        Set<Class<?>> classes = new HashSet<>(Arrays.asList(more));
        Set<String> uids = new HashSet<>();
        for (TPDBaseObject o : list)
        {
            classes.add(o.getClass());
            uids.add(o.getUID());
        }
        // An empty list with classes given removes all of the array's objects of those classes; a
        // null arrayUID matches objects whose array UID is null.
        objects.values().removeIf(o -> classes.contains(o.getClass()) && Objects.equals(arrayUID, o.getArrayUID())
                && !uids.contains(o.getUID()));
        // The lock is reentrant, so removal and additions form one step for other threads.
        put(list);
    }

    @SuppressWarnings("unchecked")
    private synchronized <T> List<T> select(Predicate<TPDBaseObject> test)
    {
        List<T> found = new ArrayList<>();
        for (TPDBaseObject o : objects.values())
        {
            if (test.test(o))
            {
                found.add((T) o);
            }
        }
        return found;
    }

    private static boolean isAny(Class<?>[] classes, Object o)
    {
        for (Class<?> cls : classes)
        {
            if (cls.isInstance(o))
            {
                return true;
            }
        }
        return false;
    }

    private static Object call(Object o, String getterName)
    {
        try
        {
            Method getter = o.getClass().getMethod(getterName);
            return getter.invoke(o);
        }
        catch (NoSuchMethodException e)
        {
            return null;
        }
        catch (IllegalAccessException | InvocationTargetException e)
        {
            // A getter that throws or cannot be reached aborts the whole query.
            throw new IllegalStateException("Cannot call " + getterName + " on " + o, e);
        }
    }
}
