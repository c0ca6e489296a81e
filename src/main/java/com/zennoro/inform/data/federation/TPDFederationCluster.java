package com.zennoro.inform.data.federation;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;

@JsonDeserialize(builder = TPDFederationCluster.Builder.class)
public class TPDFederationCluster extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    protected TPDFederationCluster(Builder builder)
    {
        super(builder);
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static Builder newBuilder(TPDFederationCluster copy)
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

        Builder(TPDFederationCluster copy)
        {
            super(copy);
        }

        public TPDFederationCluster build()
        {
            return new TPDFederationCluster(this);
        }
    }
}
