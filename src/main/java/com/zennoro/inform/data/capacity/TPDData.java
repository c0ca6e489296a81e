/*
 * Immutable total, used and unused amounts for one kind of space, created through Builder, which
 * Jackson also uses to read JSON through its set-prefixed methods. To change values, copy an
 * instance into a builder with newBuilder(copy), adjust or accumulate with add, and build a new
 * one. INITIAL, built from a fresh builder, is the shared all-zero value, and nothing here ties
 * used plus unused to total.
 */
package com.zennoro.inform.data.capacity;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * Total, used and unused space of one kind.
 */
@JsonDeserialize(builder = TPDData.Builder.class)
public class TPDData extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    /** All zero. */
    public static final TPDData INITIAL = newBuilder().build();

    private final long total;
    private final long used;
    private final long unused;

    protected TPDData(Builder builder)
    {
        super(builder);
        this.total = builder.total;
        this.used = builder.used;
        this.unused = builder.unused;
    }

    public long getTotal()
    {
        return total;
    }

    public long getUsed()
    {
        return used;
    }

    public long getUnused()
    {
        return unused;
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static Builder newBuilder(TPDData copy)
    {
        // A null source gives an empty builder with every amount at 0 instead of failing, so
        // callers can pass an optional earlier value straight in.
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
        private long used;
        private long unused;

        public Builder()
        {
        }

        Builder(TPDData copy)
        {
            // The source goes to the base builder first; the three amounts are then copied field
            // by field.
            super(copy);
            this.total = copy.total;
            this.used = copy.used;
            this.unused = copy.unused;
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

        public long getUsed()
        {
            return used;
        }

        public Builder setUsed(long used)
        {
            this.used = used;
            return this;
        }

        public long getUnused()
        {
            return unused;
        }

        public Builder setUnused(long unused)
        {
            this.unused = unused;
            return this;
        }

        /** Adds the given amounts to the current ones. */
        public Builder add(long total, long used, long unused)
        {
            // Adds each delta to the running amount: a builder at (100, 40, 60) holds (150, 50,
            // 100) after add(50, 10, 40). Negative deltas subtract, and long overflow wraps
            // without an error.
            this.total += total;
            this.used += used;
            this.unused += unused;
            return this;
        }

        public TPDData build()
        {
            // Each call makes a new instance from the current values, so one builder can yield
            // several snapshots while it keeps accumulating.
            return new TPDData(this);
        }
    }
}
