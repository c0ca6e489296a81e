/*
 * Holds one immutable set of LD settings, built through the nested Builder either field by field
 * or by Jackson, which the class annotation points at the Builder and its set-prefixed methods.
 * The Builder collects values, build() hands the Builder to the protected constructor, and the
 * constructor copies every field once. A built object therefore does not change when the same
 * Builder is set again and built a second time. newBuilder(copy) seeds a Builder from an existing
 * object, which is how an altered copy is made.
 */
package com.zennoro.inform.data.provisioning;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDDevSpeed;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.base.TPDXlatType;

/**
 * LD settings: RAID, set, row and step size, device type and availability.
 */
@JsonDeserialize(builder = TPDLdData.Builder.class)
public class TPDLdData extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    private final TPDRaid raid;
    private final int setSize;
    private final int rowSize;
    private final long stepSize;
    private final TPDDevType devType;
    private final TPDDevSpeed speed;
    private final TPDXlatType preferredChunklets;
    private final TPDXlatType availability;
    private final TPDXlatType configAvailability;
    private final TPDXlatType setSizeDisplay;

    /**
     * Base-object state is taken through super(builder) before the own fields. Every field is read
     * straight from the Builder, so a field never set keeps the Builder's default: null for
     * objects, 0 for the numbers.
     */
    protected TPDLdData(Builder builder)
    {
        super(builder);
        this.raid = builder.raid;
        this.setSize = builder.setSize;
        this.rowSize = builder.rowSize;
        this.stepSize = builder.stepSize;
        this.devType = builder.devType;
        this.speed = builder.speed;
        this.preferredChunklets = builder.preferredChunklets;
        this.availability = builder.availability;
        this.configAvailability = builder.configAvailability;
        this.setSizeDisplay = builder.setSizeDisplay;
    }

    public TPDRaid getRaid()
    {
        return raid;
    }

    public int getSetSize()
    {
        return setSize;
    }

    public TPDDevType getDevType()
    {
        return devType;
    }

    public TPDDevSpeed getSpeed()
    {
        return speed;
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    /**
     * A null copy gives the same empty Builder as newBuilder(), so callers need no null check of
     * their own. Otherwise every field, base-object state included, starts from the copy.
     */
    public static Builder newBuilder(TPDLdData copy)
    {
        if (copy == null)
        {
            return newBuilder();
        }
        return new Builder(copy);
    }

    /**
     * Jackson fills this Builder by matching JSON properties to its set-prefixed methods and then
     * calls build(). Each setter returns the Builder so that calls chain.
     */
    @JsonPOJOBuilder(withPrefix = "set")
    public static class Builder<T extends Builder> extends TPDBaseObject.Builder<Builder>
    {
        private TPDRaid raid;
        private int setSize;
        private int rowSize;
        private long stepSize;
        private TPDDevType devType;
        private TPDDevSpeed speed;
        private TPDXlatType preferredChunklets;
        private TPDXlatType availability;
        private TPDXlatType configAvailability;
        private TPDXlatType setSizeDisplay;

        public Builder()
        {
        }

        /**
         * Package-private, so code outside the package reaches it only through newBuilder(copy).
         * Object fields such as raid and the translated types are taken over as references, not
         * rebuilt.
         */
        Builder(TPDLdData copy)
        {
            super(copy);
            this.raid = copy.raid;
            this.setSize = copy.setSize;
            this.rowSize = copy.rowSize;
            this.stepSize = copy.stepSize;
            this.devType = copy.devType;
            this.speed = copy.speed;
            this.preferredChunklets = copy.preferredChunklets;
            this.availability = copy.availability;
            this.configAvailability = copy.configAvailability;
            this.setSizeDisplay = copy.setSizeDisplay;
        }

        public TPDRaid getRaid()
        {
            return raid;
        }

        public Builder setRaid(TPDRaid raid)
        {
            this.raid = raid;
            return this;
        }

        public int getSetSize()
        {
            return setSize;
        }

        public Builder setSetSize(int setSize)
        {
            this.setSize = setSize;
            return this;
        }

        public Builder setRowSize(int rowSize)
        {
            this.rowSize = rowSize;
            return this;
        }

        public Builder setStepSize(long stepSize)
        {
            this.stepSize = stepSize;
            return this;
        }

        public Builder setDevType(TPDDevType devType)
        {
            this.devType = devType;
            return this;
        }

        public Builder setSpeed(TPDDevSpeed speed)
        {
            this.speed = speed;
            return this;
        }

        public Builder setPreferredChunklets(TPDXlatType preferredChunklets)
        {
            this.preferredChunklets = preferredChunklets;
            return this;
        }

        public Builder setAvailability(TPDXlatType availability)
        {
            this.availability = availability;
            return this;
        }

        public Builder setConfigAvailability(TPDXlatType configAvailability)
        {
            this.configAvailability = configAvailability;
            return this;
        }

        public Builder setSetSizeDisplay(TPDXlatType setSizeDisplay)
        {
            this.setSizeDisplay = setSizeDisplay;
            return this;
        }

        /**
         * Each call makes a new object from the Builder's current values. One Builder can
         * therefore produce several objects that differ only in what was set between the calls.
         */
        public TPDLdData build()
        {
            return new TPDLdData(this);
        }
    }
}
