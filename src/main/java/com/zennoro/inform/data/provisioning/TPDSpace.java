/*
 * An immutable pair of sizes, built through the nested Builder by hand or by Jackson through the
 * set-prefixed setters and build(). Nothing ties total to totalRaw: the Builder accepts any two
 * longs, and a size never set stays 0.
 */
package com.zennoro.inform.data.provisioning;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * A size with its raw (RAID-inclusive) size.
 */
@JsonDeserialize(builder = TPDSpace.Builder.class)
public class TPDSpace extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    private final long total;
    private final long totalRaw;

    protected TPDSpace(Builder builder)
    {
        super(builder);
        this.total = builder.total;
        this.totalRaw = builder.totalRaw;
    }

    public long getTotal()
    {
        return total;
    }

    public long getTotalRaw()
    {
        return totalRaw;
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    /**
     * A null copy yields an empty Builder. Otherwise both sizes and the base-object state start
     * from the copy, so a single setter call gives an altered copy.
     */
    public static Builder newBuilder(TPDSpace copy)
    {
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
        private long totalRaw;

        public Builder()
        {
        }

        Builder(TPDSpace copy)
        {
            super(copy);
            this.total = copy.total;
            this.totalRaw = copy.totalRaw;
        }

        public Builder setTotal(long total)
        {
            this.total = total;
            return this;
        }

        public Builder setTotalRaw(long totalRaw)
        {
            this.totalRaw = totalRaw;
            return this;
        }

        /**
         * Each call makes a new object, so later setter calls do not change objects already built.
         */
        public TPDSpace build()
        {
            return new TPDSpace(this);
        }
    }
}
