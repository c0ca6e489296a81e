/*
 * Holds one virtual port as an immutable value: a node WWN, a port WWN and a vpIndex, on top of
 * what TPDBaseObject keeps. Values reach it only through Builder. Code calls newBuilder(), chains
 * the setters and calls build(). Jackson, pointed here by @JsonDeserialize, makes a Builder with
 * the public no-arg constructor, calls the set-prefixed method for each JSON property and then
 * calls build(). newBuilder(copy) starts a Builder from an existing port, so a changed copy can be
 * made while the original stays as it was.
 */
package com.zennoro.inform.data.port;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;

import java.math.BigInteger;

@JsonDeserialize(builder = TPDVirtPort.Builder.class)
public class TPDVirtPort extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    private final BigInteger nodeWWN;
    private final BigInteger portWWN;
    private final int vpIndex;

    protected TPDVirtPort(Builder builder)
    {
        super(builder);
        this.nodeWWN = builder.nodeWWN;
        this.portWWN = builder.portWWN;
        this.vpIndex = builder.vpIndex;
    }

    public BigInteger getNodeWWN()
    {
        return nodeWWN;
    }

    public BigInteger getPortWWN()
    {
        return portWWN;
    }

    public int getVpIndex()
    {
        return vpIndex;
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    /**
     * A null copy gives the same empty Builder as newBuilder(), so callers need no null check; the
     * copy constructor reads copy's fields and would throw NullPointerException on null.
     */
    public static Builder newBuilder(TPDVirtPort copy)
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
        private BigInteger nodeWWN;
        private BigInteger portWWN;
        private int vpIndex;

        public Builder()
        {
        }

        Builder(TPDVirtPort copy)
        {
            super(copy);
            this.nodeWWN = copy.nodeWWN;
            this.portWWN = copy.portWWN;
            this.vpIndex = copy.vpIndex;
        }

        public Builder setNodeWWN(BigInteger nodeWWN)
        {
            this.nodeWWN = nodeWWN;
            return this;
        }

        public Builder setPortWWN(BigInteger portWWN)
        {
            this.portWWN = portWWN;
            return this;
        }

        public Builder setVpIndex(int vpIndex)
        {
            this.vpIndex = vpIndex;
            return this;
        }

        public TPDVirtPort build()
        {
            return new TPDVirtPort(this);
        }
    }
}
