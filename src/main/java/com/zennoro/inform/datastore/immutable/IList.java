/*
 * A read-only list type: adapt copies a list into an Adapter that owns the copy, offers no
 * mutating methods and hands out an iterator that refuses remove. cloneList gives callers their
 * own modifiable ArrayList.
 */
package com.zennoro.inform.datastore.immutable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

/**
 * A read-only list, as the data store hands out its objects: it cannot be changed through this interface, and
 * cloneList gives a modifiable copy.
 */
public interface IList<T> extends Iterable<T>
{
    /** The empty list. */
    @SuppressWarnings("rawtypes")
    IList EMPTY = adapt(Collections.emptyList());

    int size();

    boolean isEmpty();

    T get(int index);

    /** The first element, or null when the list is empty. */
    T getFirst();

    boolean contains(Object o);

    Stream<T> stream();

    /** A new modifiable list holding the same elements. */
    List<T> cloneList();

    /** A read-only list with the elements of the given list (a copy: later changes to it do not show). */
    static <T> IList<T> adapt(List<T> list)
    {
        // A null list becomes an empty one; the copy means later changes to the argument never
        // show.
        return new Adapter<>(list == null ? Collections.emptyList() : new ArrayList<>(list));
    }

    final class Adapter<T> implements IList<T>
    {
        private final List<T> list;

        private Adapter(List<T> list)
        {
            this.list = list;
        }

        @Override
        public int size()
        {
            return list.size();
        }

        @Override
        public boolean isEmpty()
        {
            return list.isEmpty();
        }

        @Override
        public T get(int index)
        {
            // Throws IndexOutOfBoundsException outside 0 to size - 1.
            return list.get(index);
        }

        @Override
        public T getFirst()
        {
            // Returns null both for an empty list and for a null first element.
            return list.isEmpty() ? null : list.get(0);
        }

        @Override
        public boolean contains(Object o)
        {
            return list.contains(o);
        }

        @Override
        public Stream<T> stream()
        {
            return list.stream();
        }

        @Override
        public List<T> cloneList()
        {
            return new ArrayList<>(list);
        }

        @Override
        public Iterator<T> iterator()
        {
            // Wrapping makes the iterator's remove throw UnsupportedOperationException.
            return Collections.unmodifiableList(list).iterator();
        }

        @Override
        public boolean equals(Object o)
        {
            // Only another Adapter can be equal, element by element in order; a plain List with
            // the same elements is not.
            return o instanceof Adapter && list.equals(((Adapter<?>) o).list);
        }

        @Override
        public int hashCode()
        {
            // Consistent with equals, since both delegate to the held list.
            return list.hashCode();
        }

        @Override
        public String toString()
        {
            return list.toString();
        }
    }
}
