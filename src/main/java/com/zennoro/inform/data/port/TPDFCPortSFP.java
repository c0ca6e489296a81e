package com.zennoro.inform.data.port;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;

@JsonDeserialize(builder = TPDFCPortSFP.Builder.class)
public class TPDFCPortSFP extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    protected TPDFCPortSFP(Builder builder)
    {
        super(builder);
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static Builder newBuilder(TPDFCPortSFP copy)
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

        Builder(TPDFCPortSFP copy)
        {
            super(copy);
        }

        public TPDFCPortSFP build()
        {
            return new TPDFCPortSFP(this);
        }
    }
}
