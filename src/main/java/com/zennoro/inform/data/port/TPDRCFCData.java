/*
 * Holds one read-only record of a port id, the remote node and port WWNs and a state, built
 * through its Builder. Jackson reads JSON by creating a Builder, calling a setX method per
 * property and then build(). buildFrom() and newBuilder(copy) both start a Builder from an
 * existing record, so a changed copy can be made while the original stays as it is.
 */
package com.zennoro.inform.data.port;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.TPDXlatType;

import java.math.BigInteger;

@JsonDeserialize(builder = TPDRCFCData.Builder.class)
public class TPDRCFCData extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    private final TPDLpid lpid;
    private final BigInteger remoteNodeWWN;
    private final BigInteger remotePortWWN;
    private final TPDXlatType state;

    /**
     * super(builder) fills the inherited fields before the four fields here are copied from the
     * Builder.
     */
    protected TPDRCFCData(Builder builder)
    {
        super(builder);
        this.lpid = builder.lpid;
        this.remoteNodeWWN = builder.remoteNodeWWN;
        this.remotePortWWN = builder.remotePortWWN;
        this.state = builder.state;
    }

    public TPDLpid getLpid()
    {
        return lpid;
    }

    public BigInteger getRemoteNodeWWN()
    {
        return remoteNodeWWN;
    }

    public BigInteger getRemotePortWWN()
    {
        return remotePortWWN;
    }

    public TPDXlatType getState()
    {
        return state;
    }

    /** A builder that starts from this object's values. */
    public Builder buildFrom()
    {
        return new Builder(this);
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static Builder newBuilder(TPDRCFCData copy)
    {
        // A null copy gives an empty Builder instead of throwing. buildFrom() has no such case,
        // since it always copies this.
        if (copy == null)
        {
            return newBuilder();
        }
        return new Builder(copy);
    }

    @JsonPOJOBuilder(withPrefix = "set")
    public static class Builder<T extends Builder> extends TPDBaseObject.Builder<Builder>
    {
        private TPDLpid lpid;
        private BigInteger remoteNodeWWN;
        private BigInteger remotePortWWN;
        private TPDXlatType state;

        public Builder()
        {
        }

        Builder(TPDRCFCData copy)
        {
            super(copy);
            this.lpid = copy.lpid;
            this.remoteNodeWWN = copy.remoteNodeWWN;
            this.remotePortWWN = copy.remotePortWWN;
            this.state = copy.state;
        }

        /**
         * Overridden to return this Builder, so a chain that sets the array UID can go straight on
         * to setLpid and the other setters here.
         */
        @Override
        public Builder setArrayUID(String arrayUID)
        {
            super.setArrayUID(arrayUID);
            return this;
        }

        public Builder setLpid(TPDLpid lpid)
        {
            this.lpid = lpid;
            return this;
        }

        public Builder setRemoteNodeWWN(BigInteger remoteNodeWWN)
        {
            this.remoteNodeWWN = remoteNodeWWN;
            return this;
        }

        public Builder setRemotePortWWN(BigInteger remotePortWWN)
        {
            this.remotePortWWN = remotePortWWN;
            return this;
        }

        public Builder setState(TPDXlatType state)
        {
            this.state = state;
            return this;
        }

        /**
         * Each call makes a new record from the Builder's current values, so one Builder can yield
         * several records.
         */
        public TPDRCFCData build()
        {
            return new TPDRCFCData(this);
        }
    }
}
