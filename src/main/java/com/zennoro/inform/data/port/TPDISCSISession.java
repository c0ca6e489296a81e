/*
 * Records one session as a fixed value: an lpid, tpgt, IP address, iscsiName, tsih, connection
 * count, VLANId and start time. Each value is set once from a Builder, which Jackson also uses to
 * deserialize it. newBuilder(copy) starts from an existing session, so a changed copy can be built
 * without touching the original.
 */
package com.zennoro.inform.data.port;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDLpid;

import java.util.Calendar;

@JsonDeserialize(builder = TPDISCSISession.Builder.class)
public class TPDISCSISession extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    private final TPDLpid lpid;
    private final int tpgt;
    private final String ipAddress;
    private final int tsih;
    /**
     * The int fields read 0 when the builder never set them, so a VLANId of 0 cannot be told apart
     * from an unset one.
     */
    private final int connections;
    private final String iscsiName;
    private final int VLANId;
    /**
     * Calendar is mutable and the reference is shared, so changing the Calendar passed to
     * setStartTime, or the one getStartTime returns, changes this session's start time.
     */
    private final Calendar startTime;

    protected TPDISCSISession(Builder builder)
    {
        // Base fields come first from super(builder), then the eight fields are copied.
        super(builder);
        this.lpid = builder.lpid;
        this.tpgt = builder.tpgt;
        this.ipAddress = builder.ipAddress;
        this.tsih = builder.tsih;
        this.connections = builder.connections;
        this.iscsiName = builder.iscsiName;
        this.VLANId = builder.VLANId;
        this.startTime = builder.startTime;
    }

    public TPDLpid getLpid()
    {
        return lpid;
    }

    public int getTpgt()
    {
        return tpgt;
    }

    public String getIpAddress()
    {
        return ipAddress;
    }

    public int getTsih()
    {
        return tsih;
    }

    public int getConnections()
    {
        return connections;
    }

    public String getIscsiName()
    {
        return iscsiName;
    }

    public int getVLANId()
    {
        return VLANId;
    }

    public Calendar getStartTime()
    {
        // Returns the stored Calendar itself rather than a copy.
        return startTime;
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static Builder newBuilder(TPDISCSISession copy)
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
        private int tpgt;
        private String ipAddress;
        private int tsih;
        private int connections;
        private String iscsiName;
        private int VLANId;
        private Calendar startTime;

        public Builder()
        {
        }

        Builder(TPDISCSISession copy)
        {
            // super(copy) copies the base fields; the lpid and startTime references are shared
            // with the copied session.
            super(copy);
            this.lpid = copy.lpid;
            this.tpgt = copy.tpgt;
            this.ipAddress = copy.ipAddress;
            this.tsih = copy.tsih;
            this.connections = copy.connections;
            this.iscsiName = copy.iscsiName;
            this.VLANId = copy.VLANId;
            this.startTime = copy.startTime;
        }

        public Builder setLpid(TPDLpid lpid)
        {
            this.lpid = lpid;
            return this;
        }

        public Builder setTpgt(int tpgt)
        {
            this.tpgt = tpgt;
            return this;
        }

        public Builder setIpAddress(String ipAddress)
        {
            this.ipAddress = ipAddress;
            return this;
        }

        public Builder setTsih(int tsih)
        {
            this.tsih = tsih;
            return this;
        }

        public Builder setConnections(int connections)
        {
            this.connections = connections;
            return this;
        }

        public Builder setIscsiName(String iscsiName)
        {
            this.iscsiName = iscsiName;
            return this;
        }

        /**
         * Any int is accepted; there is no range check.
         */
        public Builder setVLANId(int VLANId)
        {
            this.VLANId = VLANId;
            return this;
        }

        public Builder setStartTime(Calendar startTime)
        {
            this.startTime = startTime;
            return this;
        }

        /**
         * Each call makes a new session from the current builder values, so a builder can be
         * reused; for example setTsih(1), build, setTsih(2), build gives two sessions.
         */
        public TPDISCSISession build()
        {
            return new TPDISCSISession(this);
        }
    }
}
