/*
 * Holds one space summary as an immutable value with LDCount, total, totalRaw, used and usedRaw,
 * plus what TPDBaseObject keeps. Values come in only through Builder. Code chains setters and
 * calls build(); Jackson creates the Builder with the no-arg constructor, calls the set-prefixed
 * setters and then calls build(). Unlike the value itself, the Builder also has getters, so the
 * amounts gathered so far can be read before building.
 */
package com.zennoro.inform.data.provisioning;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * Space of a CPG of one usage (user, snapshot data or admin), summed over its LDs.
 */
@JsonDeserialize(builder = TPDCpgSnapSpace.Builder.class)
public class TPDCpgSnapSpace extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    /** A space with every amount zero and no LDs. */
    public static final TPDCpgSnapSpace ZERO_SPACE = newBuilder().build();

    /**
     * Read back only through Builder.getLDCount after newBuilder(copy), since the value itself has
     * no getter for it.
     */
    private final long LDCount;
    private final long total;
    private final long totalRaw;
    private final long used;
    private final long usedRaw;

    protected TPDCpgSnapSpace(Builder builder)
    {
        super(builder);
        this.LDCount = builder.LDCount;
        this.total = builder.total;
        this.totalRaw = builder.totalRaw;
        this.used = builder.used;
        this.usedRaw = builder.usedRaw;
    }

    public long getTotal()
    {
        return total;
    }

    public long getTotalRaw()
    {
        return totalRaw;
    }

    public long getUsed()
    {
        return used;
    }

    public long getUsedRaw()
    {
        return usedRaw;
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    /**
     * A null copy gives an empty Builder, the same as newBuilder(), so building it yields every
     * amount 0, as in ZERO_SPACE.
     */
    public static Builder newBuilder(TPDCpgSnapSpace copy)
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
        private long LDCount;
        private long total;
        private long totalRaw;
        private long used;
        private long usedRaw;

        public Builder()
        {
        }

        /**
         * Copies all five amounts, and the base fields through super(copy), so building it at once
         * gives a value with the same amounts.
         */
        Builder(TPDCpgSnapSpace copy)
        {
            super(copy);
            this.LDCount = copy.LDCount;
            this.total = copy.total;
            this.totalRaw = copy.totalRaw;
            this.used = copy.used;
            this.usedRaw = copy.usedRaw;
        }

        public long getLDCount()
        {
            return LDCount;
        }

        public Builder setLDCount(long LDCount)
        {
            this.LDCount = LDCount;
            return this;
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

        public long getTotalRaw()
        {
            return totalRaw;
        }

        public Builder setTotalRaw(long totalRaw)
        {
            this.totalRaw = totalRaw;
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

        public long getUsedRaw()
        {
            return usedRaw;
        }

        public Builder setUsedRaw(long usedRaw)
        {
            this.usedRaw = usedRaw;
            return this;
        }

        public TPDCpgSnapSpace build()
        {
            return new TPDCpgSnapSpace(this);
        }
    }
}
