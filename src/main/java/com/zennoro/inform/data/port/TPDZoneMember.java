/*
 * Holds one zone member as an immutable value: a number string plus the name and arrayUID kept by
 * TPDBaseObject. Like the other port values, it is filled only through Builder. Code uses chained
 * setters and build(); Jackson calls the no-arg constructor, the set-prefixed setters and then
 * build().
 */
package com.zennoro.inform.data.port;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * A member of a zone: its name is the member WWN.
 */
@JsonDeserialize(builder = TPDZoneMember.Builder.class)
public class TPDZoneMember extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    private final String number;

    protected TPDZoneMember(Builder builder)
    {
        super(builder);
        this.number = builder.number;
    }

    public String getNumber()
    {
        return number;
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    /**
     * A null copy yields an empty Builder rather than a NullPointerException from the copy
     * constructor.
     */
    public static Builder newBuilder(TPDZoneMember copy)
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
        private String number;

        public Builder()
        {
        }

        Builder(TPDZoneMember copy)
        {
            super(copy);
            this.number = copy.number;
        }

        /**
         * Overridden to return this Builder so a chain can go on to setNumber; Jackson maps a name
         * property here.
         */
        @Override
        public Builder setName(String name)
        {
            super.setName(name);
            return this;
        }

        @Override
        public Builder setArrayUID(String arrayUID)
        {
            super.setArrayUID(arrayUID);
            return this;
        }

        public Builder setNumber(String number)
        {
            this.number = number;
            return this;
        }

        public TPDZoneMember build()
        {
            return new TPDZoneMember(this);
        }
    }
}
