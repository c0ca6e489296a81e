/*
 * Holds one read-only reading: a value with alarm and warning thresholds, four boolean flags, a
 * unit text and a type. A Builder collects the values and build() copies them into final fields,
 * and Jackson uses the same Builder. The flags are stored as supplied rather than worked out from
 * the value and thresholds. They match the reading only if whoever fills the Builder keeps them in
 * line.
 */
package com.zennoro.inform.data.port;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDXlatType;

@JsonDeserialize(builder = TPDSFPMonitor.Builder.class)
public class TPDSFPMonitor extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    private final String unitDescr;
    /**
     * For example, with warnHighThresh 35 and value 40, isWarnHigh() still returns false unless
     * setWarnHigh(true) was called.
     */
    private final int value;
    /**
     * The thresholds default to 0 and nothing checks their order, so a low threshold above the
     * high one is kept as given.
     */
    private final int alarmLowThresh;
    private final int alarmHighThresh;
    private final int warnLowThresh;
    private final int warnHighThresh;
    private final boolean alarmLow;
    private final boolean alarmHigh;
    private final boolean warnLow;
    private final boolean warnHigh;
    private final TPDXlatType type;

    /**
     * Copies every Builder field after super(builder) sets the inherited ones. Later changes to
     * the Builder do not reach this object.
     */
    protected TPDSFPMonitor(Builder builder)
    {
        super(builder);
        this.unitDescr = builder.unitDescr;
        this.value = builder.value;
        this.alarmLowThresh = builder.alarmLowThresh;
        this.alarmHighThresh = builder.alarmHighThresh;
        this.warnLowThresh = builder.warnLowThresh;
        this.warnHighThresh = builder.warnHighThresh;
        this.alarmLow = builder.alarmLow;
        this.alarmHigh = builder.alarmHigh;
        this.warnLow = builder.warnLow;
        this.warnHigh = builder.warnHigh;
        this.type = builder.type;
    }

    public String getUnitDescr()
    {
        return unitDescr;
    }

    public int getValue()
    {
        return value;
    }

    public int getAlarmLowThresh()
    {
        return alarmLowThresh;
    }

    public int getAlarmHighThresh()
    {
        return alarmHighThresh;
    }

    public int getWarnLowThresh()
    {
        return warnLowThresh;
    }

    public int getWarnHighThresh()
    {
        return warnHighThresh;
    }

    public boolean isAlarmLow()
    {
        return alarmLow;
    }

    public boolean isAlarmHigh()
    {
        return alarmHigh;
    }

    public boolean isWarnLow()
    {
        return warnLow;
    }

    public boolean isWarnHigh()
    {
        return warnHigh;
    }

    public TPDXlatType getType()
    {
        return type;
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static Builder newBuilder(TPDSFPMonitor copy)
    {
        // A null copy gives a Builder with every field at 0, false or null, instead of throwing.
        if (copy == null)
        {
            return newBuilder();
        }
        return new Builder(copy);
    }

    /**
     * With the set prefix, a JSON property such as alarmHighThresh goes to setAlarmHighThresh.
     * Properties the JSON lacks keep their Builder defaults.
     */
    @JsonPOJOBuilder(withPrefix = "set")
    public static class Builder<T extends Builder> extends TPDBaseObject.Builder<Builder>
    {
        private String unitDescr;
        private int value;
        private int alarmLowThresh;
        private int alarmHighThresh;
        private int warnLowThresh;
        private int warnHighThresh;
        private boolean alarmLow;
        private boolean alarmHigh;
        private boolean warnLow;
        private boolean warnHigh;
        private TPDXlatType type;

        /**
         * This public no-argument constructor is how Jackson creates the Builder before calling
         * its setters.
         */
        public Builder()
        {
        }

        /**
         * Package-private copy constructor used by newBuilder(copy). It copies all eleven fields,
         * so only the ones changed afterwards differ from the original.
         */
        Builder(TPDSFPMonitor copy)
        {
            super(copy);
            this.unitDescr = copy.unitDescr;
            this.value = copy.value;
            this.alarmLowThresh = copy.alarmLowThresh;
            this.alarmHighThresh = copy.alarmHighThresh;
            this.warnLowThresh = copy.warnLowThresh;
            this.warnHighThresh = copy.warnHighThresh;
            this.alarmLow = copy.alarmLow;
            this.alarmHigh = copy.alarmHigh;
            this.warnLow = copy.warnLow;
            this.warnHigh = copy.warnHigh;
            this.type = copy.type;
        }

        /**
         * Overridden to return this Builder, so a chain that sets the name can go on to setValue
         * and the rest.
         */
        @Override
        public Builder setName(String name)
        {
            super.setName(name);
            return this;
        }

        public Builder setUnitDescr(String unitDescr)
        {
            this.unitDescr = unitDescr;
            return this;
        }

        public Builder setValue(int value)
        {
            this.value = value;
            return this;
        }

        public Builder setAlarmLowThresh(int alarmLowThresh)
        {
            this.alarmLowThresh = alarmLowThresh;
            return this;
        }

        public Builder setAlarmHighThresh(int alarmHighThresh)
        {
            this.alarmHighThresh = alarmHighThresh;
            return this;
        }

        public Builder setWarnLowThresh(int warnLowThresh)
        {
            this.warnLowThresh = warnLowThresh;
            return this;
        }

        public Builder setWarnHighThresh(int warnHighThresh)
        {
            this.warnHighThresh = warnHighThresh;
            return this;
        }

        public Builder setAlarmLow(boolean alarmLow)
        {
            this.alarmLow = alarmLow;
            return this;
        }

        public Builder setAlarmHigh(boolean alarmHigh)
        {
            this.alarmHigh = alarmHigh;
            return this;
        }

        public Builder setWarnLow(boolean warnLow)
        {
            this.warnLow = warnLow;
            return this;
        }

        public Builder setWarnHigh(boolean warnHigh)
        {
            this.warnHigh = warnHigh;
            return this;
        }

        public Builder setType(TPDXlatType type)
        {
            this.type = type;
            return this;
        }

        /**
         * Each call makes a new, separate object from the current Builder values.
         */
        public TPDSFPMonitor build()
        {
            return new TPDSFPMonitor(this);
        }
    }
}
