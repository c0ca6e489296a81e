/*
 * Holds four free-text descriptors of the array in an immutable object that only its Builder
 * creates. The Builder collects the values, and build() hands the Builder to the protected
 * constructor, which takes the base fields through super(builder) and then copies the four
 * strings. Jackson reads JSON through the same Builder, calling its set methods and then build().
 */
package com.zennoro.inform.data.array;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * The class has no setters for Jackson to call, so Jackson deserializes through Builder instead.
 */
@JsonDeserialize(builder = TPDArrayDescriptors.Builder.class)
public class TPDArrayDescriptors extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    private final String location;
    private final String contact;
    private final String comment;
    private final String owner;

    protected TPDArrayDescriptors(Builder builder)
    {
        super(builder);
        this.location = builder.location;
        this.contact = builder.contact;
        this.comment = builder.comment;
        this.owner = builder.owner;
    }

    public String getLocation()
    {
        return location;
    }

    public String getContact()
    {
        return contact;
    }

    public String getComment()
    {
        return comment;
    }

    public String getOwner()
    {
        return owner;
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static Builder newBuilder(TPDArrayDescriptors copy)
    {
        // A null copy gives an empty builder instead of failing.
        if (copy == null)
        {
            return newBuilder();
        }
        // The builder starts from copy's values, so only the fields that change need to be set.
        return new Builder(copy);
    }

    /**
     * withPrefix "set" makes Jackson map a JSON property such as location to setLocation.
     */
    @JsonPOJOBuilder(withPrefix = "set")
    public static class Builder<T extends Builder> extends TPDBaseObject.Builder<Builder>
    {
        private String location;
        private String contact;
        private String comment;
        private String owner;

        public Builder()
        {
        }

        Builder(TPDArrayDescriptors copy)
        {
            // Copies the base object's fields first, then the four descriptors.
            super(copy);
            this.location = copy.location;
            this.contact = copy.contact;
            this.comment = copy.comment;
            this.owner = copy.owner;
        }

        public Builder setLocation(String location)
        {
            this.location = location;
            // Returning the builder lets calls be chained before build().
            return this;
        }

        public Builder setContact(String contact)
        {
            this.contact = contact;
            return this;
        }

        public Builder setComment(String comment)
        {
            this.comment = comment;
            return this;
        }

        public Builder setOwner(String owner)
        {
            this.owner = owner;
            return this;
        }

        @Override
        public TPDArrayDescriptors build()
        {
            // Each call makes a new immutable object, so one builder can produce several variants.
            return new TPDArrayDescriptors(this);
        }
    }
}
