package com.zennoro.inform.data.port;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;

@JsonDeserialize(builder = TPDDevicePos.Builder.class)
public class TPDDevicePos extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    protected TPDDevicePos(Builder builder)
    {
        super(builder);
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static Builder newBuilder(TPDDevicePos copy)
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

        Builder(TPDDevicePos copy)
        {
            super(copy);
        }

        public TPDDevicePos build()
        {
            return new TPDDevicePos(this);
        }
    }
}
