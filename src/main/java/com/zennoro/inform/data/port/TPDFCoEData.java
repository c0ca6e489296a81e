/*
 * Holds an lpid and a MAC address string as a fixed value made through its Builder, which Jackson
 * also uses for deserializing; newBuilder(copy) starts from an existing value to make a changed
 * copy.
 */
package com.zennoro.inform.data.port;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDLpid;

@JsonDeserialize(builder = TPDFCoEData.Builder.class)
public class TPDFCoEData extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    private final TPDLpid lpid;
    /**
     * Kept as a plain string with no format check.
     */
    private final String macAddress;

    protected TPDFCoEData(Builder builder)
    {
        // Base fields come from super(builder) before the two fields here are copied.
        super(builder);
        this.lpid = builder.lpid;
        this.macAddress = builder.macAddress;
    }

    public TPDLpid getLpid()
    {
        return lpid;
    }

    public String getMacAddress()
    {
        return macAddress;
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static Builder newBuilder(TPDFCoEData copy)
    {
        // A null copy gives an empty builder.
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
        private String macAddress;

        public Builder()
        {
        }

        Builder(TPDFCoEData copy)
        {
            // Copies the base fields through super(copy), then lpid and macAddress; the TPDLpid
            // reference is shared, not duplicated.
            super(copy);
            this.lpid = copy.lpid;
            this.macAddress = copy.macAddress;
        }

        public Builder setLpid(TPDLpid lpid)
        {
            this.lpid = lpid;
            return this;
        }

        public Builder setMacAddress(String macAddress)
        {
            this.macAddress = macAddress;
            return this;
        }

        /**
         * Every call returns a new object.
         */
        public TPDFCoEData build()
        {
            return new TPDFCoEData(this);
        }
    }
}
