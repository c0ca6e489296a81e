/*
 * Immutable event record holding a node ID, first time, sequence, severity, type, EClass, message,
 * short and long component texts, a data-change flag and a list of components. Like TPDAlert it is
 * built through a Builder that Jackson uses for deserialization, and a changed copy is made with
 * newBuilder(copy) followed by build. The Builder's setUIDs keys the UID on the sequence, so
 * setSequence must be called first; TPDAlert embeds a whole TPDEvent.
 */
package com.zennoro.inform.data.event;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.event.internal.TPDEventComponentType;
import java.util.Calendar;
import java.util.List;

@JsonDeserialize(builder = TPDEvent.Builder.class)
public class TPDEvent extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    private final long nodeID;
    /**
     * firstTime is a mutable Calendar passed by reference from builder to event and back, never
     * cloned.
     */
    private final Calendar firstTime;
    private final long sequence;
    private final TPDEventSeverity severity;
    private final String type;
    private final String EClass;
    private final String message;
    private final String componentsShort;
    private final String componentsLong;
    private final boolean dataChange;
    /**
     * The constructor and the copy constructor pass the components list reference along without
     * copying, so the event, builders made from it and the caller that supplied the list all share
     * one list.
     */
    private final List<TPDEventComponent> components;

    protected TPDEvent(Builder builder)
    {
        super(builder);
        this.nodeID = builder.nodeID;
        this.firstTime = builder.firstTime;
        this.sequence = builder.sequence;
        this.severity = builder.severity;
        this.type = builder.type;
        this.EClass = builder.EClass;
        this.message = builder.message;
        this.componentsShort = builder.componentsShort;
        this.componentsLong = builder.componentsLong;
        this.dataChange = builder.dataChange;
        this.components = builder.components;
    }

    public long getNodeID()
    {
        return nodeID;
    }

    public Calendar getFirstTime()
    {
        return firstTime;
    }

    public long getSequence()
    {
        return sequence;
    }

    public TPDEventSeverity getSeverity()
    {
        return severity;
    }

    public String getType()
    {
        return type;
    }

    public String getEClass()
    {
        return EClass;
    }

    public String getMessage()
    {
        return message;
    }

    public String getComponentsShort()
    {
        return componentsShort;
    }

    public String getComponentsLong()
    {
        return componentsLong;
    }

    public boolean isDataChange()
    {
        return dataChange;
    }

    public List<TPDEventComponent> getComponents()
    {
        return components;
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static Builder newBuilder(TPDEvent copy)
    {
        // Null yields an empty builder: numbers 0, dataChange false and every reference null.
        if (copy == null)
        {
            return newBuilder();
        }
        return new Builder(copy);
    }

    @JsonPOJOBuilder(withPrefix = "set")
    public static class Builder<T extends Builder> extends TPDBaseObject.Builder<Builder>
    {
        private long nodeID;
        private Calendar firstTime;
        private long sequence;
        private TPDEventSeverity severity;
        private String type;
        private String EClass;
        private String message;
        private String componentsShort;
        private String componentsLong;
        private boolean dataChange;
        private List<TPDEventComponent> components;

        public Builder()
        {
        }

        Builder(TPDEvent copy)
        {
            // The base builder receives the source first, then every field is copied, including
            // the shared components list and firstTime, so the builder starts as an exact replica.
            super(copy);
            this.nodeID = copy.nodeID;
            this.firstTime = copy.firstTime;
            this.sequence = copy.sequence;
            this.severity = copy.severity;
            this.type = copy.type;
            this.EClass = copy.EClass;
            this.message = copy.message;
            this.componentsShort = copy.componentsShort;
            this.componentsLong = copy.componentsLong;
            this.dataChange = copy.dataChange;
            this.components = copy.components;
        }

        public Builder setNodeID(long nodeID)
        {
            this.nodeID = nodeID;
            return this;
        }

        public Builder setFirstTime(Calendar firstTime)
        {
            this.firstTime = firstTime;
            return this;
        }

        public Builder setSequence(long sequence)
        {
            this.sequence = sequence;
            return this;
        }

        public Builder setSeverity(TPDEventSeverity severity)
        {
            this.severity = severity;
            return this;
        }

        public Builder setType(String type)
        {
            this.type = type;
            return this;
        }

        public Builder setEClass(String eClass)
        {
            this.EClass = eClass;
            return this;
        }

        public Builder setMessage(String message)
        {
            this.message = message;
            return this;
        }

        public Builder setComponentsShort(String componentsShort)
        {
            this.componentsShort = componentsShort;
            return this;
        }

        public Builder setComponentsLong(String componentsLong)
        {
            this.componentsLong = componentsLong;
            return this;
        }

        public Builder setDataChange(boolean dataChange)
        {
            this.dataChange = dataChange;
            return this;
        }

        public Builder setComponents(List<TPDEventComponent> components)
        {
            this.components = components;
            return this;
        }

        @Override
        public Builder setArrayUID(String arrayUID)
        {
            // Overridden only to narrow the return type to Builder, so a chain that sets the array
            // UID can go on to this class's setters.
            super.setArrayUID(arrayUID);
            return this;
        }

        /** Sets the parent UID and derives this event's UID from it and the sequence set before. */
        public Builder setUIDs(String parentUID)
        {
            setParentUID(parentUID);
            // Reads the sequence field directly: parent UID P with sequence 42 gives P:event:42,
            // and a null parent gives null:event:42. A later setSequence leaves the UID as it was.
            setUID(parentUID + ":event:" + sequence);
            return this;
        }

        @Override
        public TPDEvent build()
        {
            // Fields are read from the builder at this moment, so later builder changes do not
            // alter built events, except through the shared list and Calendar references.
            return new TPDEvent(this);
        }
    }
}
