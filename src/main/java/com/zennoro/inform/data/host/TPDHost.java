package com.zennoro.inform.data.host;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;

@JsonDeserialize(builder = TPDHost.Builder.class)
public class TPDHost extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    protected TPDHost(Builder builder)
    {
        super(builder);
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static Builder newBuilder(TPDHost copy)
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

        Builder(TPDHost copy)
        {
            super(copy);
        }

        public TPDHost build()
        {
            return new TPDHost(this);
        }
    }
}
