/*
 * Declares no fields of its own, yet keeps the Builder pattern so that Jackson and callers build
 * it immutably. Only the base-object state passes through super(builder), both in the constructor
 * and in the copy constructor.
 */
package com.zennoro.inform.data.provisioning;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * Alerts raised on one space of a volume.
 */
@JsonDeserialize(builder = TPDSpaceAlerts.Builder.class)
public class TPDSpaceAlerts extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    protected TPDSpaceAlerts(Builder builder)
    {
        super(builder);
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    /**
     * A null copy gives an empty Builder rather than a failure. Otherwise the copy's base-object
     * state is carried over.
     */
    public static Builder newBuilder(TPDSpaceAlerts copy)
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
        public Builder()
        {
        }

        Builder(TPDSpaceAlerts copy)
        {
            super(copy);
        }

        public TPDSpaceAlerts build()
        {
            return new TPDSpaceAlerts(this);
        }
    }
}
