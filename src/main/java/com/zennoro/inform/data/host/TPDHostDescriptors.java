package com.zennoro.inform.data.host;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;

@JsonDeserialize(builder = TPDHostDescriptors.Builder.class)
public class TPDHostDescriptors extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    protected TPDHostDescriptors(Builder builder)
    {
        super(builder);
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static Builder newBuilder(TPDHostDescriptors copy)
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

        Builder(TPDHostDescriptors copy)
        {
            super(copy);
        }

        public TPDHostDescriptors build()
        {
            return new TPDHostDescriptors(this);
        }
    }
}
