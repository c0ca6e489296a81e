/*
 * Extends the immutable translated value with a default flag and a command-line option. Its
 * Builder extends the parent's Builder and overrides each inherited setter only to return this
 * builder type, so a chain such as newBuilder().setId(...).setCmdOption(...) compiles and build
 * produces the subclass. The constructor passes the builder to the parent for the shared fields
 * and then copies the two new ones.
 */
package com.zennoro.inform.data.base.op;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDXlatType;

import java.math.BigInteger;

/**
 * A translated value that an operation takes: adds whether it is the default and the command-line option that
 * selects it.
 */
@JsonDeserialize(builder = TPDOpXlatType.Builder.class)
public class TPDOpXlatType extends TPDXlatType implements Immutable
{
    private static final long serialVersionUID = 1L;

    /**
     * With the set prefix, Jackson maps the setter setDeefault to the JSON property "deefault",
     * not "default".
     */
    private final boolean deefault;
    private final String cmdOption;

    protected TPDOpXlatType(Builder builder)
    {
        super(builder);
        this.deefault = builder.deefault;
        this.cmdOption = builder.cmdOption;
    }

    public boolean isDefault()
    {
        return deefault;
    }

    public String getCmdOption()
    {
        return cmdOption;
    }

    public static TPDOpXlatType build(BigInteger id, String description, String shortDescription)
    {
        // The result has the default flag false and the command option null. The overridden setId
        // still derives the long ID.
        return newBuilder().setId(id).setDescription(description).setShortDescription(shortDescription).build();
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static Builder newBuilder(TPDOpXlatType copy)
    {
        // A null copy gives an empty builder instead of throwing.
        if (copy == null)
        {
            return newBuilder();
        }
        return new Builder(copy);
    }

    @JsonPOJOBuilder(withPrefix = "set")
    public static class Builder<T extends Builder> extends TPDXlatType.Builder<Builder>
    {
        private boolean deefault;
        private String cmdOption;

        public Builder()
        {
        }

        /**
         * Package-private, so code outside this package copies a value only through
         * newBuilder(copy).
         */
        Builder(TPDOpXlatType copy)
        {
            super(copy);
            this.deefault = copy.deefault;
            this.cmdOption = copy.cmdOption;
        }

        @Override
        public Builder setId(BigInteger id)
        {
            // Calls the parent setter so the long ID is still derived from the ID, then returns
            // this builder as the subclass type.
            super.setId(id);
            return this;
        }

        @Override
        public Builder setLongId(long longId)
        {
            super.setLongId(longId);
            return this;
        }

        @Override
        public Builder setDescription(String description)
        {
            super.setDescription(description);
            return this;
        }

        @Override
        public Builder setShortDescription(String shortDescription)
        {
            super.setShortDescription(shortDescription);
            return this;
        }

        public Builder setDeefault(boolean deefault)
        {
            this.deefault = deefault;
            return this;
        }

        public Builder setCmdOption(String cmdOption)
        {
            this.cmdOption = cmdOption;
            return this;
        }

        @Override
        public TPDOpXlatType build()
        {
            // Overrides the parent's build so a builder of this type never yields a plain
            // TPDXlatType.
            return new TPDOpXlatType(this);
        }
    }
}
