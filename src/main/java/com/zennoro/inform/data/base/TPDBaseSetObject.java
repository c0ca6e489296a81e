/*
 * Adds set membership to the base object as two lists, one of set names and one of set UIDs. The
 * builder's copy constructor makes fresh copies of both lists, so editing a builder made from an
 * object leaves that object's lists alone. The setters and the build step, by contrast, store
 * whatever list they are given.
 */
package com.zennoro.inform.data.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the data objects that can be members of an object set: each knows the names and UIDs of the sets it
 * belongs to.
 */
public class TPDBaseSetObject extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    protected List<String> setNames;
    /**
     * Nothing here checks this list against setNames or keeps the two the same length or order.
     */
    protected List<String> setUIDs;

    public TPDBaseSetObject()
    {
    }

    protected TPDBaseSetObject(Builder<?> builder)
    {
        super(builder);
        // The built object shares the builder's list references, so changing a list after passing
        // it to the builder also changes the built object.
        this.setNames = builder.setNames;
        this.setUIDs = builder.setUIDs;
    }

    /** The names of the sets this object belongs to, or null when it belongs to none. */
    public List<String> getSetNames()
    {
        return setNames;
    }

    public void setSetNames(List<String> setNames)
    {
        this.setNames = setNames;
    }

    /** The UIDs of the sets this object belongs to, or null when none are recorded. */
    public List<String> getSetUIDs()
    {
        return setUIDs;
    }

    public void setSetUIDs(List<String> setUIDs)
    {
        this.setUIDs = setUIDs;
    }

    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder> extends TPDBaseObject.Builder<T>
    {
        protected List<String> setNames;
        protected List<String> setUIDs;

        public Builder()
        {
        }

        public Builder(TPDBaseSetObject copy)
        {
            super(copy);
            if (copy != null)
            {
                // Copying lets a builder made from an existing object be edited without changing
                // that object; null stays null rather than becoming an empty list.
                this.setNames = copy.setNames == null ? null : new ArrayList<>(copy.setNames);
                this.setUIDs = copy.setUIDs == null ? null : new ArrayList<>(copy.setUIDs);
            }
        }

        public T setSetNames(List<String> setNames)
        {
            this.setNames = setNames;
            return (T) this;
        }

        public List<String> getSetNames()
        {
            return setNames;
        }

        public T setSetUIDs(List<String> setUIDs)
        {
            this.setUIDs = setUIDs;
            return (T) this;
        }

        @Override
        public TPDBaseSetObject build()
        {
            return new TPDBaseSetObject(this);
        }
    }
}
