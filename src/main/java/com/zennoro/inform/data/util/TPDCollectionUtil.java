/*
 * Small null-tolerant helpers that test iterables for emptiness, copy lists, build ordered sets
 * and wrap maps and lists for synchronized access; none keeps state.
 */
package com.zennoro.inform.data.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Collection helpers of the array API.
 */
public final class TPDCollectionUtil
{
    private TPDCollectionUtil()
    {
    }

    /** Whether there is nothing to iterate over: null, or no element (collections, ILists and other iterables). */
    public static boolean nullOrEmpty(Iterable<?> elements)
    {
        // Asks a fresh iterator for one element, so any Iterable works, including the store's
        // IList.
        return elements == null || !elements.iterator().hasNext();
    }

    /** A new modifiable list with the same elements (a list that stays valid after its source changes). */
    public static <T> List<T> copy(List<T> list)
    {
        // A shallow copy: the elements themselves are shared with the source.
        return list == null ? null : new ArrayList<>(list);
    }

    /** A new modifiable set of the elements, in the order given. */
    @SafeVarargs
    public static <T> Set<T> createSet(T... elements)
    {
        // Duplicates collapse to their first occurrence and keep that position: ("b", "a", "b")
        // gives [b, a].
        return new LinkedHashSet<>(Arrays.asList(elements));
    }

    /** The map wrapped so that each call on it is synchronized; null stays null. */
    public static <K, V> Map<K, V> synchronizedMap(Map<K, V> map)
    {
        // Each single call locks the wrapper; iterating still needs the caller to hold the
        // wrapper's lock, and changes made through the original map bypass it.
        return map == null ? null : Collections.synchronizedMap(map);
    }

    /** The list wrapped so that each call on it is synchronized; null stays null. */
    public static <T> List<T> synchronizedList(List<T> list)
    {
        return list == null ? null : Collections.synchronizedList(list);
    }
}
