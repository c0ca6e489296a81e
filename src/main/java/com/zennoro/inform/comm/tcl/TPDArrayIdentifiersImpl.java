/*
 * An immutable value holding one array's identifying details and disk capabilities, made only
 * through the nested Builder. The builder's setters copy incoming lists and maps into Guava
 * immutable collections. The constructor turns any collection still null into an empty one, so the
 * collection getters never return null. newBuilder(copy) starts a builder from an existing object,
 * so a changed copy is made by setting a few fields and building again. Base fields such as the ID
 * and name travel through TPDBaseObject's builder.
 */
package com.zennoro.inform.comm.tcl;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDDevSpeed;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.base.TPDVersion;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * What identifies one array and what its disks can be: model, serial, service ID, time zone,
 * version, the device types and default speeds, per cage the device types it takes.
 */
public class TPDArrayIdentifiersImpl extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    private final String model;
    private final String serial;
    private final String serviceID;
    private final boolean quadPort;
    private final TimeZone timeZone;
    private final TPDDevType defaultDevType;
    private final ImmutableList<TPDDevType> availDevTypes;
    private final ImmutableMap<TPDDevType, TPDDevSpeed> defaultDevSpeed;
    private final ImmutableMap<Long, ImmutableList<TPDDevType>> cageAvailDevTypes;
    private final boolean systemParamsDefault;
    private final TPDVersion version;
    /**
     * Like quadPort and systemParamsDefault, this keeps the Java default (0 or false) when the
     * builder never set it.
     */
    private final long maxUserConnections;

    protected TPDArrayIdentifiersImpl(Builder builder)
    {
        super(builder);
        this.model = builder.model;
        this.serial = builder.serial;
        this.serviceID = builder.serviceID;
        this.quadPort = builder.quadPort;
        this.timeZone = builder.timeZone;
        this.defaultDevType = builder.defaultDevType;
        // The builder keeps null to mean unset; here it becomes empty, so setAvailDevTypes(null)
        // still yields an empty getAvailDevTypes().
        this.availDevTypes = builder.availDevTypes == null ? ImmutableList.of() : builder.availDevTypes;
        this.defaultDevSpeed = builder.defaultDevSpeed == null ? ImmutableMap.of() : builder.defaultDevSpeed;
        this.cageAvailDevTypes = builder.cageAvailDevTypes == null ? ImmutableMap.of() : builder.cageAvailDevTypes;
        this.systemParamsDefault = builder.systemParamsDefault;
        this.version = builder.version;
        this.maxUserConnections = builder.maxUserConnections;
    }

    /**
     * Returns the inherited getID() under the name that matches the builder's setId.
     */
    public long getId()
    {
        return getID();
    }

    public String getModel()
    {
        return model;
    }

    public String getSerial()
    {
        return serial;
    }

    public String getServiceID()
    {
        return serviceID;
    }

    public boolean isQuadPort()
    {
        return quadPort;
    }

    public TimeZone getTimeZone()
    {
        return timeZone;
    }

    public TPDDevType getDefaultDevType()
    {
        return defaultDevType;
    }

    public ImmutableList<TPDDevType> getAvailDevTypes()
    {
        return availDevTypes;
    }

    public ImmutableMap<TPDDevType, TPDDevSpeed> getDefaultDevSpeed()
    {
        return defaultDevSpeed;
    }

    /**
     * Gives null for a type with no default speed in the map.
     */
    public TPDDevSpeed getDefaultDevSpeed(TPDDevType devType)
    {
        return defaultDevSpeed.get(devType);
    }

    /**
     * A cage appears here only if setCageAvailDevTypes gave it an entry; the set comes from the
     * immutable map and cannot be changed.
     */
    public Set<Long> getCageIDs()
    {
        return cageAvailDevTypes.keySet();
    }

    /**
     * The device types the cage takes; empty for an unknown cage.
     */
    public ImmutableList<TPDDevType> getCageAvailDevTypes(long cageID)
    {
        // cageID is boxed to a Long for the lookup, so it matches keys put in as Long with the
        // same value.
        ImmutableList<TPDDevType> types = cageAvailDevTypes.get(cageID);
        return types == null ? ImmutableList.of() : types;
    }

    public boolean isSystemParamsDefault()
    {
        return systemParamsDefault;
    }

    public TPDVersion getVersion()
    {
        return version;
    }

    public long getMaxUserConnections()
    {
        return maxUserConnections;
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    /**
     * A null copy gives a blank builder instead of failing in the copy constructor, which reads
     * copy's fields directly.
     */
    public static Builder newBuilder(TPDArrayIdentifiersImpl copy)
    {
        if (copy == null)
        {
            return newBuilder();
        }
        return new Builder(copy);
    }

    /**
     * Extends the base builder so that base fields such as the ID and name sit on the same object
     * that build() hands to the constructor.
     */
    public static class Builder<T extends Builder> extends TPDBaseObject.Builder<Builder>
    {
        private String model;
        private String serial;
        private String serviceID;
        private boolean quadPort;
        private TimeZone timeZone;
        private TPDDevType defaultDevType;
        private ImmutableList<TPDDevType> availDevTypes;
        private ImmutableMap<TPDDevType, TPDDevSpeed> defaultDevSpeed;
        private ImmutableMap<Long, ImmutableList<TPDDevType>> cageAvailDevTypes;
        private boolean systemParamsDefault;
        private TPDVersion version;
        private long maxUserConnections;

        public Builder()
        {
        }

        /**
         * Package-private; other callers go through newBuilder(copy). The collections are shared
         * rather than copied, which works because they are immutable already.
         */
        Builder(TPDArrayIdentifiersImpl copy)
        {
            super(copy);
            this.model = copy.model;
            this.serial = copy.serial;
            this.serviceID = copy.serviceID;
            this.quadPort = copy.quadPort;
            this.timeZone = copy.timeZone;
            this.defaultDevType = copy.defaultDevType;
            this.availDevTypes = copy.availDevTypes;
            this.defaultDevSpeed = copy.defaultDevSpeed;
            this.cageAvailDevTypes = copy.cageAvailDevTypes;
            this.systemParamsDefault = copy.systemParamsDefault;
            this.version = copy.version;
            this.maxUserConnections = copy.maxUserConnections;
        }

        public Builder setId(long id)
        {
            // Stores the ID through the base builder; the built object reads it back with getID()
            // or getId().
            setID(id);
            return this;
        }

        public Builder setModel(String model)
        {
            this.model = model;
            return this;
        }

        public Builder setSerial(String serial)
        {
            this.serial = serial;
            return this;
        }

        public Builder setServiceID(String serviceID)
        {
            this.serviceID = serviceID;
            return this;
        }

        public Builder setQuadPort(boolean quadPort)
        {
            this.quadPort = quadPort;
            return this;
        }

        public Builder setTimeZone(TimeZone timeZone)
        {
            this.timeZone = timeZone;
            return this;
        }

        public Builder setDefaultDevType(TPDDevType defaultDevType)
        {
            this.defaultDevType = defaultDevType;
            return this;
        }

        public Builder setAvailDevTypes(List<TPDDevType> availDevTypes)
        {
            // copyOf takes a snapshot, so later changes to the caller's list do not reach the
            // built object; a null element makes copyOf throw.
            this.availDevTypes = availDevTypes == null ? null : ImmutableList.copyOf(availDevTypes);
            return this;
        }

        public Builder setDefaultDevSpeed(Map<TPDDevType, TPDDevSpeed> defaultDevSpeed)
        {
            // As with the list, the map is snapshotted, and ImmutableMap.copyOf throws on a null
            // key or value.
            this.defaultDevSpeed = defaultDevSpeed == null ? null : ImmutableMap.copyOf(defaultDevSpeed);
            return this;
        }

        public Builder setCageAvailDevTypes(Map<Long, ImmutableList<TPDDevType>> cageAvailDevTypes)
        {
            // Only the outer map is copied; each per-cage list is kept as the caller's
            // ImmutableList, which cannot change.
            this.cageAvailDevTypes = cageAvailDevTypes == null ? null : ImmutableMap.copyOf(cageAvailDevTypes);
            return this;
        }

        public Builder setSystemParamsDefault(boolean systemParamsDefault)
        {
            this.systemParamsDefault = systemParamsDefault;
            return this;
        }

        public Builder setVersion(TPDVersion version)
        {
            this.version = version;
            return this;
        }

        public Builder setMaxUserConnections(long maxUserConnections)
        {
            this.maxUserConnections = maxUserConnections;
            return this;
        }

        @Override
        public TPDArrayIdentifiersImpl build()
        {
            // Each call makes a new object from the builder's current values;
            // TPDArrayIdentifiers.put sets the array UID on the builder just before calling this.
            return new TPDArrayIdentifiersImpl(this);
        }
    }
}
