/*
 * Puts Kid and Cat fixtures into the process-wide TPDDataStore and reads them back in several
 * ways: by UID, by class with or without an array UID, by name with or without a parent, and as
 * maps by name or by ID. A query by class includes subclasses, since TPDBaseObject returns both
 * the Kid and the Cat of an array. Putting an object whose UID is already stored replaces the old
 * one. Putting a list for one array removes that array's other objects of the same class, while
 * other arrays and other classes are left alone.
 */
package com.zennoro.inform.datastore.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.datastore.TPDDataStore;
import com.zennoro.inform.datastore.TPDDataStoreInterface;
import com.zennoro.inform.datastore.immutable.IList;
import com.zennoro.inform.datastore.transactions.Kid;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * The datastore fixtures (Kid, Cat) through the process-wide TPDDataStore. Each test uses array UIDs of its own,
 * since the store is shared by the whole JVM.
 */
public class DataStoreFixturesTest
{
    /**
     * The store is a JVM-wide singleton, so every test here and elsewhere sees what the others
     * put.
     */
    private final TPDDataStoreInterface store = TPDDataStore.getInstance();

    private static Kid kid(String name, String parent, String arrayUID)
    {
        // Two Kids with the same name and different parents share one UID, and the replacement
        // test relies on this.
        Kid kid = new Kid(name, parent);
        kid.setArrayUID(arrayUID);
        return kid;
    }

    @Test
    public void kidsAndCatsComeBackByUidClassArrayAndName()
    {
        Kid anna = kid("fixtures-anna", "host-1", "array-fixtures-1");
        Kid ben = kid("fixtures-ben", "host-2", "array-fixtures-2");
        Cat tom = new Cat("fixtures-cat-tom");
        tom.setName("tom");
        tom.setArrayUID("array-fixtures-1");
        store.put(anna);
        store.put(Arrays.asList(ben, tom));

        assertSame(anna, store.get(anna.getUID()));
        assertEquals(Collections.singletonList(anna), store.get(Kid.class, "array-fixtures-1").cloneList());
        assertEquals(Collections.singletonList(tom), store.get(Cat.class, "array-fixtures-1").cloneList());
        // The base-class query returns both the Kid and the Cat of array-fixtures-1, but not ben,
        // who belongs to another array.
        assertEquals(Arrays.asList(anna, tom), store.get(TPDBaseObject.class, "array-fixtures-1").cloneList());
        assertTrue(store.get(Kid.class).contains(ben));

        IList<Kid> byName = store.getByName(Kid.class, "fixtures-ben");
        assertEquals(1, byName.size());
        assertSame(ben, byName.getFirst());
        // The three-argument getByName also matches the middle argument, so the same name under
        // host-2 finds nothing. For the Cat, passing its array UID there finds it.
        assertSame(anna, store.getByName(Kid.class, "host-1", "fixtures-anna"));
        assertNull(store.getByName(Kid.class, "host-2", "fixtures-anna"));
        assertSame(tom, store.getByName(Cat.class, "array-fixtures-1", "tom"));

        assertSame(tom, store.mapByName(Cat.class, "array-fixtures-1").get("tom"));
        assertSame(anna, store.mapById(Kid.class, "array-fixtures-1").get(anna.getID()));
    }

    @Test
    public void putOfSameUidReplacesTheObject()
    {
        Kid first = kid("fixtures-carl", "host-1", "array-fixtures-3");
        Kid again = kid("fixtures-carl", "host-9", "array-fixtures-3");
        store.put(first);
        store.put(again);

        assertEquals(1, store.get(Kid.class, "array-fixtures-3").size());
        // The later put wins: the stored object has the second parent, host-9.
        assertEquals("host-9", store.get(first.getUID()).getParentUID());
    }

    @Test
    public void putOfAnArraysListDropsThatArraysOthersOfTheClassOnly()
    {
        Kid dora = kid("fixtures-dora", "host-1", "array-fixtures-4");
        Kid emil = kid("fixtures-emil", "host-1", "array-fixtures-4");
        Kid fred = kid("fixtures-fred", "host-1", "array-fixtures-5");
        Cat cat = new Cat("fixtures-cat-4");
        cat.setArrayUID("array-fixtures-4");
        store.put(Arrays.asList(dora, emil, fred, cat));

        // The two-argument put takes the array UID. emil, who is missing from the list, is
        // removed, while fred on array-fixtures-5 and the Cat on array-fixtures-4 stay.
        store.put(Collections.singletonList(dora), "array-fixtures-4");

        assertEquals(Collections.singletonList(dora), store.get(Kid.class, "array-fixtures-4").cloneList());
        assertNull(store.get(emil.getUID()));
        assertSame(fred, store.get(fred.getUID()));
        assertSame(cat, store.get(cat.getUID()));
    }
}
