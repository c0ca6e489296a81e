/*
 * Describes one position's attachment as a fixed value made through its nested Builder. Jackson
 * deserializes it by calling the Builder's set methods and then build(), and newBuilder(copy)
 * starts a builder from an existing value, so a changed copy can be made without touching the
 * original.
 */
package com.zennoro.inform.data.port;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;

import java.math.BigInteger;

/**
 * What a port is connected to at one position: a host name, or the WWN of a remote port.
 */
@JsonDeserialize(builder = TPDDevicePos.Builder.class)
public class TPDDevicePos extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    /**
     * Declared as Object, so setDevice accepts any value; callers must check its runtime type, for
     * example instanceof BigInteger, before using it.
     */
    private final Object device;
    private final int position;

    protected TPDDevicePos(Builder builder)
    {
        super(builder);
        this.device = builder.device;
        this.position = builder.position;
    }

    public Object getDevice()
    {
        return device;
    }

    public int getPosition()
    {
        return position;
    }

    /** A remote port (its WWN) at a position. */
    public static TPDDevicePos build(BigInteger device, int position)
    {
        // Position is an int and reads 0 if never set, so build(wwn, 0) and a builder with no
        // setPosition give the same position.
        return newBuilder().setDevice(device).setPosition(position).build();
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static Builder newBuilder(TPDDevicePos copy)
    {
        // A null copy gives an empty builder instead of failing.
        if (copy == null)
        {
            return newBuilder();
        }
        return new Builder(copy);
    }

    @JsonPOJOBuilder(withPrefix = "set")
    public static class Builder<T extends Builder> extends TPDBaseObject.Builder<Builder>
    {
        private Object device;
        private int position;

        public Builder()
        {
        }

        Builder(TPDDevicePos copy)
        {
            // super(copy) copies the inherited base fields before this class's own two.
            super(copy);
            this.device = copy.device;
            this.position = copy.position;
        }

        public Builder setDevice(Object device)
        {
            this.device = device;
            return this;
        }

        public Builder setPosition(int position)
        {
            this.position = position;
            return this;
        }

        public TPDDevicePos build()
        {
            return new TPDDevicePos(this);
        }
    }
}
