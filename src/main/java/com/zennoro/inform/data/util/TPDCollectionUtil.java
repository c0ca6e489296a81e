package com.zennoro.inform.data.util;

import com.zennoro.inform.datastore.immutable.IList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Collection helpers of the array API.
 */
public final class TPDCollectionUtil
{
    private TPDCollectionUtil()
    {
    }

    public static boolean nullOrEmpty(Collection<?> collection)
    {
        return collection == null || collection.isEmpty();
    }

    public static boolean nullOrEmpty(IList<?> list)
    {
        return list == null || list.isEmpty();
    }

    /** A new modifiable list with the same elements (a list that stays valid after its source changes). */
    public static <T> List<T> copy(List<T> list)
    {
        return list == null ? null : new ArrayList<>(list);
    }

    /** A new modifiable set of the elements, in the order given. */
    @SafeVarargs
    public static <T> Set<T> createSet(T... elements)
    {
        return new LinkedHashSet<>(Arrays.asList(elements));
    }

    /** The list wrapped so that each call on it is synchronized; null stays null. */
    public static <T> List<T> synchronizedList(List<T> list)
    {
        return list == null ? null : Collections.synchronizedList(list);
    }
}
