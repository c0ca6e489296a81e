/*
 * Holds one VLAN entry of an iSCSI port as a read-only value. A Builder collects the fields, and
 * build() copies them into final fields through the protected constructor. Jackson reads JSON
 * through the same Builder: it calls a setX method for each property and then build().
 * newBuilder(copy) starts from an existing entry, so a changed copy can be made while the original
 * stays as it is.
 */
package com.zennoro.inform.data.port;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDLpid;

/**
 * A VLAN of an iSCSI port; the entry with VLAN ID -1 is the untagged one.
 */
@JsonDeserialize(builder = TPDISCSIVLAN.Builder.class)
public class TPDISCSIVLAN extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    private final TPDLpid lpid;
    private final int vlanId;
    private final int mtu;
    private final String subnetMask;
    private final String ipAddress;
    private final String ISNSAddress;
    private final String gatewayAddress;
    private final int ISNSPortNumber;
    private final long stgt;

    /**
     * super(builder) fills the inherited fields first, then every Builder field is copied. Later
     * changes to that Builder therefore do not reach this object.
     */
    protected TPDISCSIVLAN(Builder builder)
    {
        super(builder);
        this.lpid = builder.lpid;
        this.vlanId = builder.vlanId;
        this.mtu = builder.mtu;
        this.subnetMask = builder.subnetMask;
        this.ipAddress = builder.ipAddress;
        this.ISNSAddress = builder.ISNSAddress;
        this.gatewayAddress = builder.gatewayAddress;
        this.ISNSPortNumber = builder.ISNSPortNumber;
        this.stgt = builder.stgt;
    }

    public TPDLpid getLpid()
    {
        return lpid;
    }

    public int getVlanId()
    {
        return vlanId;
    }

    public int getMtu()
    {
        return mtu;
    }

    public String getSubnetMask()
    {
        return subnetMask;
    }

    public String getIpAddress()
    {
        return ipAddress;
    }

    public String getISNSAddress()
    {
        return ISNSAddress;
    }

    public String getGatewayAddress()
    {
        return gatewayAddress;
    }

    public int getISNSPortNumber()
    {
        return ISNSPortNumber;
    }

    public long getStgt()
    {
        return stgt;
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static Builder newBuilder(TPDISCSIVLAN copy)
    {
        // A null copy yields a plain new Builder instead of throwing, so vlanId starts at -1 and
        // the other fields at 0 or null.
        if (copy == null)
        {
            return newBuilder();
        }
        return new Builder(copy);
    }

    /**
     * With the set prefix, Jackson maps a JSON property such as mtu to setMtu. Properties the JSON
     * lacks keep their Builder defaults.
     */
    @JsonPOJOBuilder(withPrefix = "set")
    public static class Builder<T extends Builder> extends TPDBaseObject.Builder<Builder>
    {
        private TPDLpid lpid;
        /**
         * The -1 is set here rather than left to Java's zero default. For example, an entry built
         * from JSON without a vlanId property ends up with -1, not 0.
         */
        private int vlanId = -1;
        private int mtu;
        private String subnetMask;
        private String ipAddress;
        private String ISNSAddress;
        private String gatewayAddress;
        private int ISNSPortNumber;
        private long stgt;

        /**
         * This public no-argument constructor lets Jackson create the Builder before calling the
         * setters.
         */
        public Builder()
        {
        }

        /**
         * Package-private, so outside code reaches it through newBuilder(copy), which handles
         * null. It hands copy to the base Builder for the inherited fields, then copies the nine
         * fields here.
         */
        Builder(TPDISCSIVLAN copy)
        {
            super(copy);
            this.lpid = copy.lpid;
            this.vlanId = copy.vlanId;
            this.mtu = copy.mtu;
            this.subnetMask = copy.subnetMask;
            this.ipAddress = copy.ipAddress;
            this.ISNSAddress = copy.ISNSAddress;
            this.gatewayAddress = copy.gatewayAddress;
            this.ISNSPortNumber = copy.ISNSPortNumber;
            this.stgt = copy.stgt;
        }

        /**
         * Each setter returns this same Builder, so calls can be chained and ended with build().
         */
        public Builder setLpid(TPDLpid lpid)
        {
            this.lpid = lpid;
            return this;
        }

        public Builder setVlanId(int vlanId)
        {
            this.vlanId = vlanId;
            return this;
        }

        public Builder setMtu(int mtu)
        {
            this.mtu = mtu;
            return this;
        }

        public Builder setSubnetMask(String subnetMask)
        {
            this.subnetMask = subnetMask;
            return this;
        }

        public Builder setIpAddress(String ipAddress)
        {
            this.ipAddress = ipAddress;
            return this;
        }

        public Builder setISNSAddress(String ISNSAddress)
        {
            this.ISNSAddress = ISNSAddress;
            return this;
        }

        public Builder setGatewayAddress(String gatewayAddress)
        {
            this.gatewayAddress = gatewayAddress;
            return this;
        }

        public Builder setISNSPortNumber(int ISNSPortNumber)
        {
            this.ISNSPortNumber = ISNSPortNumber;
            return this;
        }

        public Builder setStgt(long stgt)
        {
            this.stgt = stgt;
            return this;
        }

        /** The VLAN ID set so far; -1 (the untagged entry) until one is set. */
        public int getVlanId()
        {
            return vlanId;
        }

        /**
         * Can be called more than once, and each call makes a new, separate TPDISCSIVLAN from the
         * current values.
         */
        public TPDISCSIVLAN build()
        {
            return new TPDISCSIVLAN(this);
        }
    }
}
