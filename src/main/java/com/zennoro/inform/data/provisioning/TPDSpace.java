package com.zennoro.inform.data.provisioning;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;

@JsonDeserialize(builder = TPDSpace.Builder.class)
public class TPDSpace extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    protected TPDSpace(Builder builder)
    {
        super(builder);
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static Builder newBuilder(TPDSpace copy)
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

        Builder(TPDSpace copy)
        {
            super(copy);
        }

        public TPDSpace build()
        {
            return new TPDSpace(this);
        }
    }
}
