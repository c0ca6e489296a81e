/*
 * Holds one translated value as an immutable object that only its nested Builder creates, and
 * Jackson uses that same Builder, through its set-prefixed methods, to read the value from JSON.
 * Callers fill a builder, either empty from newBuilder or pre-filled from an existing value, then
 * call build, which copies the builder's four fields once. The static build helpers do this in a
 * single call. The BigInteger ID and the long ID are separate fields, kept in step only when setId
 * is used. equalDescription checks a text against either description.
 */
package com.zennoro.inform.data.base;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * A translated value of the array: its numeric ID (also held as a long) with a description and a short description,
 * e.g. (8, "8 Gbps", "8Gbps").
 */
@JsonDeserialize(builder = TPDXlatType.Builder.class)
public class TPDXlatType implements Serializable, Immutable
{
    private static final long serialVersionUID = 1L;

    private final BigInteger id;
    /**
     * Follows id only when it is set through setId; a later setLongId call can make the two IDs
     * differ.
     */
    private final long longId;
    private final String description;
    private final String shortDescription;

    protected TPDXlatType(Builder builder)
    {
        this.id = builder.id;
        this.longId = builder.longId;
        this.description = builder.description;
        this.shortDescription = builder.shortDescription;
    }

    public BigInteger getID()
    {
        return id;
    }

    public long getLongID()
    {
        return longId;
    }

    public String getDescription()
    {
        return description;
    }

    public String getShortDescription()
    {
        return shortDescription;
    }

    public static TPDXlatType build(BigInteger id, String description, String shortDescription)
    {
        // Goes through setId so the long ID is derived as well, e.g. id 8 gives longId 8.
        return newBuilder().setId(id).setDescription(description).setShortDescription(shortDescription).build();
    }

    /**
     * Whether the text is this value's description or, failing that, its short description; ignoreCase says
     * whether case is ignored.
     */
    public boolean equalDescription(String text, boolean ignoreCase)
    {
        // Tries the description first and the short description only if that fails, so a text
        // matching either one returns true.
        return same(text, description, ignoreCase) || same(text, shortDescription, ignoreCase);
    }

    private static boolean same(String a, String b, boolean ignoreCase)
    {
        // A null text is never a match. A null description is never matched either, because equals
        // and equalsIgnoreCase return false for a null argument.
        return a != null && (ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b));
    }

    /** A value whose short description is its description. */
    public static TPDXlatType build(BigInteger id, String description)
    {
        return build(id, description, description);
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static Builder newBuilder(TPDXlatType copy)
    {
        // A null copy gives an empty builder instead of throwing.
        if (copy == null)
        {
            return newBuilder();
        }
        return new Builder(copy);
    }

    @Override
    public String toString()
    {
        // For example id 8 and description "8 Gbps" print as "8:8 Gbps"; a null part prints as
        // "null".
        return id + ":" + description;
    }

    @JsonPOJOBuilder(withPrefix = "set")
    public static class Builder<T extends Builder>
    {
        private BigInteger id;
        private long longId;
        private String description;
        private String shortDescription;

        public Builder()
        {
        }

        protected Builder(TPDXlatType copy)
        {
            this.id = copy.id;
            this.longId = copy.longId;
            this.description = copy.description;
            this.shortDescription = copy.shortDescription;
        }

        /** Sets the ID, and the long ID to its long value. */
        public Builder setId(BigInteger id)
        {
            this.id = id;
            // A null id sets the long ID to 0. BigInteger.longValue keeps only the low 64 bits, so
            // an id beyond the long range gives a wrapped long ID.
            this.longId = id == null ? 0L : id.longValue();
            return this;
        }

        public Builder setLongId(long longId)
        {
            this.longId = longId;
            return this;
        }

        public Builder setDescription(String description)
        {
            this.description = description;
            return this;
        }

        public Builder setShortDescription(String shortDescription)
        {
            this.shortDescription = shortDescription;
            return this;
        }

        public TPDXlatType build()
        {
            // The builder keeps its values after build, so building again after more setter calls
            // makes a second, independent value.
            return new TPDXlatType(this);
        }
    }
}
