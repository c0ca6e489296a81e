/*
 * Immutable wrapper around one integer speed. It is made directly with the public constructor or
 * through the builder, which Jackson uses to read it from JSON through setSpeed. A builder left
 * unset builds a speed of 0.
 */
package com.zennoro.inform.data.base;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;

import java.io.Serializable;

/**
 * Speed of a disk device (for spinning disks, thousands of RPM).
 */
@JsonDeserialize(builder = TPDDevSpeed.Builder.class)
public class TPDDevSpeed implements Serializable, Immutable
{
    private static final long serialVersionUID = 1L;

    private final int speed;

    public TPDDevSpeed(int speed)
    {
        this.speed = speed;
    }

    protected TPDDevSpeed(Builder builder)
    {
        this.speed = builder.speed;
    }

    public int getSpeed()
    {
        return speed;
    }

    @Override
    public String toString()
    {
        // Only the bare number is printed, with no unit: speed 10 prints "10".
        return Integer.toString(speed);
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static Builder newBuilder(TPDDevSpeed copy)
    {
        // Null falls back to an empty builder, because the copy constructor dereferences its
        // argument.
        if (copy == null)
        {
            return newBuilder();
        }
        return new Builder(copy);
    }

    @JsonPOJOBuilder(withPrefix = "set")
    public static class Builder<T extends Builder>
    {
        private int speed;

        public Builder()
        {
        }

        protected Builder(TPDDevSpeed copy)
        {
            this.speed = copy.speed;
        }

        public Builder setSpeed(int speed)
        {
            this.speed = speed;
            return this;
        }

        public TPDDevSpeed build()
        {
            return new TPDDevSpeed(this);
        }
    }
}
