/*
 * Immutable record of free space split into initialized and uninitialized parts, built the same
 * way as TPDData: Jackson deserializes through Builder's set-prefixed methods, and code changes
 * values by taking a builder from an instance, adjusting it and building again. The static build
 * method creates one in a single call, buildFrom starts from an existing instance, and the
 * Builder's add methods accumulate sizes one amount at a time.
 */
package com.zennoro.inform.data.capacity;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * Free space, initialized and not.
 */
@JsonDeserialize(builder = TPDFree.Builder.class)
public class TPDFree extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    private final long total;
    private final long initialized;
    private final long uninitialized;

    protected TPDFree(Builder builder)
    {
        super(builder);
        this.total = builder.total;
        this.initialized = builder.initialized;
        this.uninitialized = builder.uninitialized;
    }

    public static TPDFree build(long total, long initialized, long uninitialized)
    {
        // Chains the three setters on a fresh builder, so build(10, 6, 4) yields total 10,
        // initialized 6 and uninitialized 4; total is stored as given, not summed from the parts.
        return newBuilder().setTotal(total).setInitialized(initialized).setUninitialized(uninitialized).build();
    }

    /** A builder holding this object's values. */
    public Builder buildFrom()
    {
        // this is never null, so newBuilder always takes the copying branch here.
        return newBuilder(this);
    }

    public long getTotal()
    {
        return total;
    }

    public long getInitialized()
    {
        return initialized;
    }

    public long getUninitialized()
    {
        return uninitialized;
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static Builder newBuilder(TPDFree copy)
    {
        // Null gives an empty builder with all amounts 0.
        if (copy == null)
        {
            return newBuilder();
        }
        return new Builder(copy);
    }

    @JsonPOJOBuilder(withPrefix = "set")
    public static class Builder<T extends Builder> extends TPDBaseObject.Builder<Builder>
    {
        private long total;
        private long initialized;
        private long uninitialized;

        public Builder()
        {
        }

        Builder(TPDFree copy)
        {
            super(copy);
            // All three amounts are copied after the base builder gets the source, so
            // buildFrom().build() gives a separate object with the same amounts.
            this.total = copy.total;
            this.initialized = copy.initialized;
            this.uninitialized = copy.uninitialized;
        }

        public long getTotal()
        {
            return total;
        }

        public Builder setTotal(long total)
        {
            this.total = total;
            return this;
        }

        public long getInitialized()
        {
            return initialized;
        }

        public Builder setInitialized(long initialized)
        {
            this.initialized = initialized;
            return this;
        }

        public long getUninitialized()
        {
            return uninitialized;
        }

        public Builder setUninitialized(long uninitialized)
        {
            this.uninitialized = uninitialized;
            return this;
        }

        public Builder addTotal(long size)
        {
            // Each add method touches only one amount, so recording a chunk of initialized free
            // space takes both addTotal and addInitialized, or total no longer matches the two
            // parts.
            this.total += size;
            return this;
        }

        public Builder addInitialized(long size)
        {
            this.initialized += size;
            return this;
        }

        public Builder addUninitialized(long size)
        {
            this.uninitialized += size;
            return this;
        }

        public TPDFree build()
        {
            return new TPDFree(this);
        }
    }
}
