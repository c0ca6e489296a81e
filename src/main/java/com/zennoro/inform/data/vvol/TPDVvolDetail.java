/*
 * A TPDVolume subtype made only through its Builder, which Jackson also uses to deserialize JSON
 * by calling the set-prefixed builder methods.
 */
package com.zennoro.inform.data.vvol;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.provisioning.TPDVolume;

/**
 * A volume that is a virtual volume.
 */
@JsonDeserialize(builder = TPDVvolDetail.Builder.class)
public class TPDVvolDetail extends TPDVolume implements Immutable
{
    private static final long serialVersionUID = 1L;

    /**
     * Protected so instances come from Builder.build, which hands its whole state to TPDVolume's
     * constructor.
     */
    protected TPDVvolDetail(Builder builder)
    {
        super(builder);
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static Builder newBuilder(TPDVvolDetail copy)
    {
        // A null copy yields an empty builder instead of failing.
        if (copy == null)
        {
            return newBuilder();
        }
        return new Builder(copy);
    }

    @JsonPOJOBuilder(withPrefix = "set")
    public static class Builder<T extends Builder> extends TPDVolume.Builder<Builder>
    {
        public Builder()
        {
        }

        Builder(TPDVvolDetail copy)
        {
            super(copy);
        }

        /**
         * Each call makes a new object from the builder's current values.
         */
        public TPDVvolDetail build()
        {
            return new TPDVvolDetail(this);
        }
    }
}
