/*
 * Immutable alert tied to a TPDEvent, with a state, a count, a last time and a message code.
 * Instances come from the Builder, which Jackson also uses, and an alert is changed by copying it
 * into a builder with newBuilder(copy), adjusting and building again. The Builder overrides setID
 * and setArrayUID only to return its own type for chaining, and setUIDs reads the ID already set,
 * so setID must come first.
 */
package com.zennoro.inform.data.event;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;
import java.util.Calendar;

@JsonDeserialize(builder = TPDAlert.Builder.class)
public class TPDAlert extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    private final TPDAlertState state;
    private final long count;
    /**
     * lastTime is a mutable Calendar whose reference is shared with builders and copies, since
     * neither side clones it.
     */
    private final Calendar lastTime;
    private final long msgCode;
    private final TPDEvent event;

    protected TPDAlert(Builder builder)
    {
        super(builder);
        this.state = builder.state;
        this.count = builder.count;
        this.lastTime = builder.lastTime;
        this.msgCode = builder.msgCode;
        this.event = builder.event;
    }

    public TPDAlertState getState()
    {
        return state;
    }

    public long getCount()
    {
        return count;
    }

    public Calendar getLastTime()
    {
        return lastTime;
    }

    public long getMsgCode()
    {
        return msgCode;
    }

    public TPDEvent getEvent()
    {
        return event;
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static Builder newBuilder(TPDAlert copy)
    {
        // Null gives an empty builder: state and event null, count and message code 0.
        if (copy == null)
        {
            return newBuilder();
        }
        return new Builder(copy);
    }

    @JsonPOJOBuilder(withPrefix = "set")
    public static class Builder<T extends Builder> extends TPDBaseObject.Builder<Builder>
    {
        private TPDAlertState state;
        private long count;
        private Calendar lastTime;
        private long msgCode;
        private TPDEvent event;

        public Builder()
        {
        }

        Builder(TPDAlert copy)
        {
            super(copy);
            this.state = copy.state;
            this.count = copy.count;
            this.lastTime = copy.lastTime;
            this.msgCode = copy.msgCode;
            this.event = copy.event;
        }

        public Builder setState(TPDAlertState state)
        {
            this.state = state;
            return this;
        }

        public Builder setCount(long count)
        {
            this.count = count;
            return this;
        }

        public Builder setLastTime(Calendar lastTime)
        {
            this.lastTime = lastTime;
            return this;
        }

        public Builder setMsgCode(long msgCode)
        {
            this.msgCode = msgCode;
            return this;
        }

        public Builder setEvent(TPDEvent event)
        {
            this.event = event;
            return this;
        }

        @Override
        public Builder setID(long id)
        {
            // Calls the base builder, then returns this as Builder, so a chain like
            // setID(7).setState(TPDAlertState.NEW) still reaches this class's setters.
            super.setID(id);
            return this;
        }

        @Override
        public Builder setArrayUID(String arrayUID)
        {
            super.setArrayUID(arrayUID);
            return this;
        }

        /** Sets the parent UID and derives this alert's UID from it and the ID set before. */
        public Builder setUIDs(String parentUID)
        {
            setParentUID(parentUID);
            // getID is read at call time: parent UID P with ID 7 gives P:alert:7, and a null
            // parent gives null:alert:7 by string concatenation. A later setID does not update the
            // UID.
            setUID(parentUID + ":alert:" + getID());
            return this;
        }

        @Override
        public TPDAlert build()
        {
            return new TPDAlert(this);
        }
    }
}
