/*
 * Immutable record of one volume space's amounts (total, raw total, used, free, zones, free zones,
 * grown and reclaimed), created only through the nested Builder, which Jackson also uses when
 * reading JSON. The built object exposes getters for total, raw total and used. newBuilder(copy)
 * copies every amount into a fresh builder, so a changed space can be built without touching the
 * original. The shared ZERO_SPACE comes from an empty builder, so every amount in it is 0, and
 * because its fields are final the same instance can be handed to every caller.
 */
package com.zennoro.inform.data.provisioning;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * One space of a volume (user, snapshot or admin).
 */
@JsonDeserialize(builder = TPDVolumeSpace.Builder.class)
public class TPDVolumeSpace extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    /** A space with every amount zero. */
    public static final TPDVolumeSpace ZERO_SPACE = newBuilder().build();

    private final long total;
    private final long totalRaw;
    private final long used;
    private final long free;
    private final long zones;
    private final long freeZones;
    private final long grown;
    private final long reclaimed;

    /**
     * Protected so that instances come only from Builder.build(); super(builder) carries the
     * base-class state across before the eight amounts are copied into final fields.
     */
    protected TPDVolumeSpace(Builder builder)
    {
        super(builder);
        this.total = builder.total;
        this.totalRaw = builder.totalRaw;
        this.used = builder.used;
        this.free = builder.free;
        this.zones = builder.zones;
        this.freeZones = builder.freeZones;
        this.grown = builder.grown;
        this.reclaimed = builder.reclaimed;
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

    public static Builder newBuilder()
    {
        return new Builder();
    }

    /**
     * A null copy gives an empty builder whose amounts are all 0 rather than throwing; building it
     * gives a space equal in amounts to ZERO_SPACE.
     */
    public static Builder newBuilder(TPDVolumeSpace copy)
    {
        if (copy == null)
        {
            return newBuilder();
        }
        return new Builder(copy);
    }

    /**
     * With the "set" prefix, Jackson maps a JSON property such as freeZones to setFreeZones; any
     * amount the JSON leaves out stays 0.
     */
    @JsonPOJOBuilder(withPrefix = "set")
    public static class Builder<T extends Builder> extends TPDBaseObject.Builder<Builder>
    {
        private long total;
        private long totalRaw;
        private long used;
        private long free;
        private long zones;
        private long freeZones;
        private long grown;
        private long reclaimed;

        public Builder()
        {
        }

        /**
         * Package-private and reached through newBuilder(copy), which has already ruled out null.
         */
        Builder(TPDVolumeSpace copy)
        {
            super(copy);
            this.total = copy.total;
            this.totalRaw = copy.totalRaw;
            this.used = copy.used;
            this.free = copy.free;
            this.zones = copy.zones;
            this.freeZones = copy.freeZones;
            this.grown = copy.grown;
            this.reclaimed = copy.reclaimed;
        }

        /**
         * Lets code read the total already set on a builder, for example to derive other amounts
         * before build(); until setTotal is called it returns 0.
         */
        public long getTotal()
        {
            return total;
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

        public Builder setUsed(long used)
        {
            this.used = used;
            return this;
        }

        public Builder setFree(long free)
        {
            this.free = free;
            return this;
        }

        public Builder setZones(long zones)
        {
            this.zones = zones;
            return this;
        }

        public Builder setFreeZones(long freeZones)
        {
            this.freeZones = freeZones;
            return this;
        }

        public Builder setGrown(long grown)
        {
            this.grown = grown;
            return this;
        }

        public Builder setReclaimed(long reclaimed)
        {
            this.reclaimed = reclaimed;
            return this;
        }

        /**
         * Each call makes a new instance from the builder's current amounts, so one builder can
         * produce several spaces, and changing it afterwards leaves spaces already built
         * unchanged.
         */
        public TPDVolumeSpace build()
        {
            return new TPDVolumeSpace(this);
        }
    }
}
