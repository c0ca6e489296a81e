/*
 * Holds a key and a value in final fields with value-based equality, so pairs work as map keys as
 * long as the key and value objects themselves stay unchanged.
 */
package com.zennoro.inform.data.util;

import java.io.Serializable;
import java.util.Objects;

/**
 * An immutable key and value. Two pairs are equal when their keys and values are.
 */
public class KeyValuePair<K, V> implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final K key;
    private final V value;

    public KeyValuePair(K key, V value)
    {
        this.key = key;
        this.value = value;
    }

    public K getKey()
    {
        return key;
    }

    public V getValue()
    {
        return value;
    }

    @Override
    public boolean equals(Object o)
    {
        // Also rejects null; type arguments are erased, so pairs of different declared types but
        // equal contents compare equal.
        if (!(o instanceof KeyValuePair))
        {
            return false;
        }
        KeyValuePair<?, ?> other = (KeyValuePair<?, ?>) o;
        return Objects.equals(key, other.key) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(key, value);
    }

    @Override
    public String toString()
    {
        // E.g. key "a" and value 1 print as a=1.
        return key + "=" + value;
    }
}
