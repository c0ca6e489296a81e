/*
 * Holds the descriptive text fields of a host, location, IP address, OS, model, contact and
 * comment, as a read-only object made through its Builder. Jackson builds it from JSON through the
 * same builder, and TPDHost keeps one as its descriptors.
 */
package com.zennoro.inform.data.host;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * The descriptive fields of a host.
 */
@JsonDeserialize(builder = TPDHostDescriptors.Builder.class)
public class TPDHostDescriptors extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    private final String location;
    private final String ipAddress;
    private final String os;
    private final String model;
    private final String contact;
    private final String comment;

    /**
     * super(builder) fills the inherited fields first; the six strings are then copied, and with
     * no setters they never change after construction.
     */
    protected TPDHostDescriptors(Builder builder)
    {
        super(builder);
        this.location = builder.location;
        this.ipAddress = builder.ipAddress;
        this.os = builder.os;
        this.model = builder.model;
        this.contact = builder.contact;
        this.comment = builder.comment;
    }

    public String getLocation()
    {
        return location;
    }

    public String getIpAddress()
    {
        return ipAddress;
    }

    public String getOs()
    {
        return os;
    }

    public String getModel()
    {
        return model;
    }

    public String getContact()
    {
        return contact;
    }

    public String getComment()
    {
        return comment;
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    /**
     * A null copy gives an empty builder, so an edit can start here even when no descriptors exist
     * yet.
     */
    public static Builder newBuilder(TPDHostDescriptors copy)
    {
        if (copy == null)
        {
            return newBuilder();
        }
        return new Builder(copy);
    }

    /**
     * The set prefix lets Jackson match a JSON property such as location to setLocation before
     * calling build().
     */
    @JsonPOJOBuilder(withPrefix = "set")
    public static class Builder<T extends Builder> extends TPDBaseObject.Builder<Builder>
    {
        private String location;
        private String ipAddress;
        private String os;
        private String model;
        private String contact;
        private String comment;

        public Builder()
        {
        }

        /**
         * Package-private, reached through newBuilder(copy); every field is a String, which is
         * immutable, so copying the references leaves the source unchanged by later builder calls.
         */
        Builder(TPDHostDescriptors copy)
        {
            super(copy);
            this.location = copy.location;
            this.ipAddress = copy.ipAddress;
            this.os = copy.os;
            this.model = copy.model;
            this.contact = copy.contact;
            this.comment = copy.comment;
        }

        public Builder setLocation(String location)
        {
            this.location = location;
            return this;
        }

        public Builder setIpAddress(String ipAddress)
        {
            this.ipAddress = ipAddress;
            return this;
        }

        public Builder setOs(String os)
        {
            this.os = os;
            return this;
        }

        public Builder setModel(String model)
        {
            this.model = model;
            return this;
        }

        public Builder setContact(String contact)
        {
            this.contact = contact;
            return this;
        }

        public Builder setComment(String comment)
        {
            this.comment = comment;
            return this;
        }

        public TPDHostDescriptors build()
        {
            // Each call makes a new object from the current values; nothing is checked, so any
            // field may be null.
            return new TPDHostDescriptors(this);
        }
    }
}
