/*
 * Holds fixed details reported for a port's SFP: identity strings, speed, version, status flags,
 * three pin states and a list of TPDSFPMonitor entries. Every field is final and set once from a
 * Builder. Jackson deserializes through the Builder's set methods followed by build(), and code
 * that needs a changed value calls newBuilder(copy), alters it and builds a new object.
 */
package com.zennoro.inform.data.port;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDXlatType;

import java.util.List;

@JsonDeserialize(builder = TPDFCPortSFP.Builder.class)
public class TPDFCPortSFP extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    private final String manufacturer;
    private final String model;
    private final String serialNumber;
    /**
     * A long that reads 0 when the builder never set it; this class does not fix its unit.
     */
    private final long speed;
    private final String FWVersion;
    /**
     * The three flags read false unless the builder set them.
     */
    private final boolean qualified;
    private final boolean RXPowerLow;
    private final boolean DDMAvailable;
    /**
     * The pin states are TPDXlatType values and may be null if not set.
     */
    private final TPDXlatType TXDisablePin;
    private final TPDXlatType RXLossPin;
    private final TPDXlatType TXFaultPin;
    /**
     * Final only as a reference: the list is shared with the builder that made it, so changes to
     * that list after build() are seen through getMonitors.
     */
    private final List<TPDSFPMonitor> monitors;

    protected TPDFCPortSFP(Builder builder)
    {
        // super(builder) fills the inherited fields first, then each field is copied from the
        // builder; a builder reused after build() does not alter this object, except through the
        // shared monitors list.
        super(builder);
        this.manufacturer = builder.manufacturer;
        this.model = builder.model;
        this.serialNumber = builder.serialNumber;
        this.speed = builder.speed;
        this.FWVersion = builder.FWVersion;
        this.qualified = builder.qualified;
        this.RXPowerLow = builder.RXPowerLow;
        this.DDMAvailable = builder.DDMAvailable;
        this.TXDisablePin = builder.TXDisablePin;
        this.RXLossPin = builder.RXLossPin;
        this.TXFaultPin = builder.TXFaultPin;
        this.monitors = builder.monitors;
    }

    public String getManufacturer()
    {
        return manufacturer;
    }

    public String getModel()
    {
        return model;
    }

    public String getSerialNumber()
    {
        return serialNumber;
    }

    public long getSpeed()
    {
        return speed;
    }

    public String getFWVersion()
    {
        return FWVersion;
    }

    public boolean isQualified()
    {
        return qualified;
    }

    public boolean isRXPowerLow()
    {
        return RXPowerLow;
    }

    public boolean isDDMAvailable()
    {
        return DDMAvailable;
    }

    public TPDXlatType getTXDisablePin()
    {
        return TXDisablePin;
    }

    public TPDXlatType getRXLossPin()
    {
        return RXLossPin;
    }

    public TPDXlatType getTXFaultPin()
    {
        return TXFaultPin;
    }

    /**
     * Returns the stored list itself, so callers can change the contents of an otherwise fixed
     * object.
     */
    public List<TPDSFPMonitor> getMonitors()
    {
        return monitors;
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static Builder newBuilder(TPDFCPortSFP copy)
    {
        // A null copy yields an empty builder rather than an error, so callers can pass an
        // optional existing value.
        if (copy == null)
        {
            return newBuilder();
        }
        return new Builder(copy);
    }

    /**
     * withPrefix "set" tells Jackson that the Builder's setX methods take the JSON properties, and
     * build() makes the final object.
     */
    @JsonPOJOBuilder(withPrefix = "set")
    public static class Builder<T extends Builder> extends TPDBaseObject.Builder<Builder>
    {
        private String manufacturer;
        private String model;
        private String serialNumber;
        private long speed;
        private String FWVersion;
        private boolean qualified;
        private boolean RXPowerLow;
        private boolean DDMAvailable;
        private TPDXlatType TXDisablePin;
        private TPDXlatType RXLossPin;
        private TPDXlatType TXFaultPin;
        private List<TPDSFPMonitor> monitors;

        public Builder()
        {
        }

        /**
         * Package-private, so outside code copies only through newBuilder(copy); super(copy) takes
         * the base fields, then every field here is copied, including the same monitors list
         * reference.
         */
        Builder(TPDFCPortSFP copy)
        {
            super(copy);
            this.manufacturer = copy.manufacturer;
            this.model = copy.model;
            this.serialNumber = copy.serialNumber;
            this.speed = copy.speed;
            this.FWVersion = copy.FWVersion;
            this.qualified = copy.qualified;
            this.RXPowerLow = copy.RXPowerLow;
            this.DDMAvailable = copy.DDMAvailable;
            this.TXDisablePin = copy.TXDisablePin;
            this.RXLossPin = copy.RXLossPin;
            this.TXFaultPin = copy.TXFaultPin;
            this.monitors = copy.monitors;
        }

        public Builder setManufacturer(String manufacturer)
        {
            this.manufacturer = manufacturer;
            return this;
        }

        public Builder setModel(String model)
        {
            this.model = model;
            return this;
        }

        public Builder setSerialNumber(String serialNumber)
        {
            this.serialNumber = serialNumber;
            return this;
        }

        /**
         * Any long is accepted, negative values included.
         */
        public Builder setSpeed(long speed)
        {
            this.speed = speed;
            return this;
        }

        public Builder setFWVersion(String FWVersion)
        {
            this.FWVersion = FWVersion;
            return this;
        }

        public Builder setQualified(boolean qualified)
        {
            this.qualified = qualified;
            return this;
        }

        public Builder setRXPowerLow(boolean RXPowerLow)
        {
            this.RXPowerLow = RXPowerLow;
            return this;
        }

        public Builder setDDMAvailable(boolean DDMAvailable)
        {
            this.DDMAvailable = DDMAvailable;
            return this;
        }

        public Builder setTXDisablePin(TPDXlatType TXDisablePin)
        {
            this.TXDisablePin = TXDisablePin;
            return this;
        }

        public Builder setRXLossPin(TPDXlatType RXLossPin)
        {
            this.RXLossPin = RXLossPin;
            return this;
        }

        public Builder setTXFaultPin(TPDXlatType TXFaultPin)
        {
            this.TXFaultPin = TXFaultPin;
            return this;
        }

        /**
         * Stores the list reference, not a copy.
         */
        public Builder setMonitors(List<TPDSFPMonitor> monitors)
        {
            this.monitors = monitors;
            return this;
        }

        /**
         * Each call makes a new object from the builder's current values, so one builder can
         * produce several objects; for example build, setSpeed, then build again gives two objects
         * with different speeds.
         */
        public TPDFCPortSFP build()
        {
            return new TPDFCPortSFP(this);
        }
    }
}
