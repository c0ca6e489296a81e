/*
 * Immutable pair of the array-reported state and the overall state it rolls up to, built only
 * through its builder. Jackson reads it through Builder, whose set-prefixed methods match the JSON
 * properties actual and overall. Code makes one with build(actual, overall), or copies an existing
 * value and changes it with newBuilder(copy).
 */
package com.zennoro.inform.data.base;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;

import java.io.Serializable;

/**
 * State of an array component: the state the array reports (a translated value) and the overall state it rolls
 * up to.
 */
@JsonDeserialize(builder = TPDComponentState.Builder.class)
public class TPDComponentState implements Serializable, Immutable
{
    private static final long serialVersionUID = 1L;

    private final TPDXlatType actual;
    private final TPDOverallState overall;

    protected TPDComponentState(Builder builder)
    {
        this.actual = builder.actual;
        this.overall = builder.overall;
    }

    public TPDXlatType getActual()
    {
        return actual;
    }

    public TPDOverallState getOverall()
    {
        return overall;
    }

    @Override
    public String toString()
    {
        // The overall state comes first: overall DEGRADED with actual a prints "DEGRADED(a)", and
        // an unset part prints "null".
        return overall + "(" + actual + ")";
    }

    public static TPDComponentState build(TPDXlatType actual, TPDOverallState overall)
    {
        return newBuilder().setActual(actual).setOverall(overall).build();
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static Builder newBuilder(TPDComponentState copy)
    {
        // A null copy gives an empty builder instead of failing, because the Builder copy
        // constructor reads the copy's fields without a null check.
        if (copy == null)
        {
            return newBuilder();
        }
        return new Builder(copy);
    }

    @JsonPOJOBuilder(withPrefix = "set")
    public static class Builder<T extends Builder>
    {
        private TPDXlatType actual;
        private TPDOverallState overall;

        public Builder()
        {
        }

        protected Builder(TPDComponentState copy)
        {
            this.actual = copy.actual;
            this.overall = copy.overall;
        }

        /**
         * Returns the raw Builder so that chains work without the type parameter, which nothing
         * here uses.
         */
        public Builder setActual(TPDXlatType actual)
        {
            this.actual = actual;
            return this;
        }

        public Builder setOverall(TPDOverallState overall)
        {
            this.overall = overall;
            return this;
        }

        public TPDComponentState build()
        {
            return new TPDComponentState(this);
        }
    }
}
