/*
 * Immutable set of six volume policy flags, created only through the nested Builder. Jackson reads
 * JSON by calling the Builder's set-prefixed methods and then build(), and code can build a policy
 * the same way through newBuilder(). The constructor copies every flag from the builder into final
 * fields, so later changes to the builder never reach a policy already built. newBuilder(copy)
 * starts a builder from an existing policy, so one flag can be changed and a new policy built
 * while the original stays as it was.
 */
package com.zennoro.inform.data.provisioning;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * Policies of a volume.
 */
@JsonDeserialize(builder = TPDVolumePolicy.Builder.class)
public class TPDVolumePolicy extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    private final boolean staleSnapshot;
    private final boolean oneHost;
    private final boolean tpbZero;
    private final boolean zeroDetect;
    private final boolean noCache;
    private final boolean system;

    /**
     * Protected so that instances come from Builder.build(); super(builder) passes the base-class
     * state along before the flags are copied.
     */
    protected TPDVolumePolicy(Builder builder)
    {
        super(builder);
        this.staleSnapshot = builder.staleSnapshot;
        this.oneHost = builder.oneHost;
        this.tpbZero = builder.tpbZero;
        this.zeroDetect = builder.zeroDetect;
        this.noCache = builder.noCache;
        this.system = builder.system;
    }

    public boolean isSystem()
    {
        return system;
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    /**
     * A null copy gives an empty builder with every flag false rather than throwing, so callers
     * may pass a policy that is absent.
     */
    public static Builder newBuilder(TPDVolumePolicy copy)
    {
        if (copy == null)
        {
            return newBuilder();
        }
        return new Builder(copy);
    }

    /**
     * With the "set" prefix, Jackson maps a JSON property such as noCache to setNoCache; any
     * property the JSON leaves out keeps the default false.
     */
    @JsonPOJOBuilder(withPrefix = "set")
    public static class Builder<T extends Builder> extends TPDBaseObject.Builder<Builder>
    {
        private boolean staleSnapshot;
        private boolean oneHost;
        private boolean tpbZero;
        private boolean zeroDetect;
        private boolean noCache;
        private boolean system;

        public Builder()
        {
        }

        /**
         * Package-private and reached through newBuilder(copy), which has already ruled out null,
         * so copy is never null here.
         */
        Builder(TPDVolumePolicy copy)
        {
            super(copy);
            this.staleSnapshot = copy.staleSnapshot;
            this.oneHost = copy.oneHost;
            this.tpbZero = copy.tpbZero;
            this.zeroDetect = copy.zeroDetect;
            this.noCache = copy.noCache;
            this.system = copy.system;
        }

        public Builder setStaleSnapshot(boolean staleSnapshot)
        {
            this.staleSnapshot = staleSnapshot;
            return this;
        }

        public Builder setOneHost(boolean oneHost)
        {
            this.oneHost = oneHost;
            return this;
        }

        public Builder setTpbZero(boolean tpbZero)
        {
            this.tpbZero = tpbZero;
            return this;
        }

        public Builder setZeroDetect(boolean zeroDetect)
        {
            this.zeroDetect = zeroDetect;
            return this;
        }

        public Builder setNoCache(boolean noCache)
        {
            this.noCache = noCache;
            return this;
        }

        public Builder setSystem(boolean system)
        {
            this.system = system;
            return this;
        }

        public TPDVolumePolicy build()
        {
            return new TPDVolumePolicy(this);
        }
    }
}
