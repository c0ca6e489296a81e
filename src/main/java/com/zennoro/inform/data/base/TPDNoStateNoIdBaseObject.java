/*
 * Marker subclass that adds no fields. Its builder only narrows build() to return this type, so
 * other code can tell these objects apart by their class.
 */
package com.zennoro.inform.data.base;

/**
 * Base of the data objects that have neither a state nor an ID of their own on the array: code that renumbers
 * objects leaves their ID alone.
 */
public class TPDNoStateNoIdBaseObject extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    public TPDNoStateNoIdBaseObject()
    {
    }

    protected TPDNoStateNoIdBaseObject(Builder<?> builder)
    {
        super(builder);
    }

    public static class Builder<T extends Builder> extends TPDBaseObject.Builder<T>
    {
        public Builder()
        {
        }

        public Builder(TPDNoStateNoIdBaseObject copy)
        {
            super(copy);
        }

        @Override
        public TPDNoStateNoIdBaseObject build()
        {
            // This override must stay: the inherited build() would produce a plain TPDBaseObject
            // without the marker type.
            return new TPDNoStateNoIdBaseObject(this);
        }
    }
}
