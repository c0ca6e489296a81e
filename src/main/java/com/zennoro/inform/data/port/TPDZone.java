/*
 * Holds a zone as an immutable value: its lpid, name, member count, state and list of
 * TPDZoneMember objects, along with the fields TPDBaseObject keeps. It is built only through
 * Builder, either by chained setters and build() in code or by Jackson. Jackson uses the no-arg
 * Builder, the set-prefixed setters and build(). buildFrom() and newBuilder(copy) both seed a
 * Builder with every field of an existing zone. A caller can then change one value and build a new
 * zone while the old one stays as it was.
 */
package com.zennoro.inform.data.port;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.TPDXlatType;

import java.util.List;

/**
 * The target-driven zone of a host-mode FC port and its members.
 */
@JsonDeserialize(builder = TPDZone.Builder.class)
public class TPDZone extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    private final TPDLpid lpid;
    private final String zoneName;
    /**
     * Set on its own through setCount; nothing here ties it to the size of zoneMembers.
     */
    private final int count;
    private final TPDXlatType zoneState;
    private final List<TPDZoneMember> zoneMembers;

    protected TPDZone(Builder builder)
    {
        super(builder);
        this.lpid = builder.lpid;
        this.zoneName = builder.zoneName;
        this.count = builder.count;
        this.zoneState = builder.zoneState;
        this.zoneMembers = builder.zoneMembers;
    }

    public TPDLpid getLpid()
    {
        return lpid;
    }

    public String getZoneName()
    {
        return zoneName;
    }

    public int getCount()
    {
        return count;
    }

    public TPDXlatType getZoneState()
    {
        return zoneState;
    }

    public List<TPDZoneMember> getZoneMembers()
    {
        return zoneMembers;
    }

    /** A builder that starts from this zone's values. */
    public Builder buildFrom()
    {
        return new Builder(this);
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    /**
     * Static counterpart of buildFrom() that also accepts null, returning an empty Builder in that
     * case.
     */
    public static Builder newBuilder(TPDZone copy)
    {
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
        private String zoneName;
        private int count;
        private TPDXlatType zoneState;
        private List<TPDZoneMember> zoneMembers;

        public Builder()
        {
        }

        Builder(TPDZone copy)
        {
            super(copy);
            this.lpid = copy.lpid;
            this.zoneName = copy.zoneName;
            this.count = copy.count;
            this.zoneState = copy.zoneState;
            this.zoneMembers = copy.zoneMembers;
        }

        /**
         * Overridden only to return this class's Builder, so a chain such as
         * setArrayUID(...).setLpid(...) can keep reaching the zone setters. With the set prefix,
         * Jackson also routes an arrayUID property here.
         */
        @Override
        public Builder setArrayUID(String arrayUID)
        {
            super.setArrayUID(arrayUID);
            return this;
        }

        public Builder setLpid(TPDLpid lpid)
        {
            this.lpid = lpid;
            return this;
        }

        public Builder setZoneName(String zoneName)
        {
            this.zoneName = zoneName;
            return this;
        }

        public Builder setCount(int count)
        {
            this.count = count;
            return this;
        }

        public Builder setZoneState(TPDXlatType zoneState)
        {
            this.zoneState = zoneState;
            return this;
        }

        public Builder setZoneMembers(List<TPDZoneMember> zoneMembers)
        {
            this.zoneMembers = zoneMembers;
            return this;
        }

        public TPDZone build()
        {
            return new TPDZone(this);
        }
    }
}
