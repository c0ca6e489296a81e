/*
 * Wraps a string ID as a value: equal IDs, null included, make equal objects with equal hash
 * codes, so it works as a map key.
 */
package com.zennoro.inform.oiu.objects;

import java.io.Serializable;
import java.util.Objects;

/**
 * The ID of a source array.
 */
public final class ArrayID implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final String id;

    public ArrayID(String id)
    {
        this.id = id;
    }

    public String getId()
    {
        return id;
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof ArrayID && Objects.equals(id, ((ArrayID) o).id);
    }

    @Override
    public int hashCode()
    {
        return Objects.hashCode(id);
    }

    @Override
    public String toString()
    {
        // Returns the raw ID, which may be null.
        return id;
    }
}
