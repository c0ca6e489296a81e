/*
 * Builds and holds a read-only snapshot of a host: its persona number, descriptors, CHAP settings
 * and host states, on top of the names and set membership of TPDBaseSetObject. Values are gathered
 * in the nested Builder, from scratch, from JSON through Jackson, or from an existing host, and
 * build() hands them to the protected constructor, which copies them into final fields. Changing a
 * host means newBuilder(host), the setters, then build(), which leaves the original as it was.
 */
package com.zennoro.inform.data.host;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseSetObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A host defined on the array: its persona, descriptors, CHAP settings and the error states it is in.
 */
@JsonDeserialize(builder = TPDHost.Builder.class)
public class TPDHost extends TPDBaseSetObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    private final long persona;
    private final TPDHostDescriptors descriptors;
    private final boolean uaRepLun;
    private final boolean initChapEnabled;
    private final String initChapName;
    private final boolean targetChapEnabled;
    private final String targetChapName;
    private final List<TPDHostState> hostStates;

    /**
     * Called by Builder.build() and, being protected, by subclass constructors; super(builder)
     * fills the inherited fields before the host fields are read from the builder.
     */
    protected TPDHost(Builder builder)
    {
        super(builder);
        this.persona = builder.persona;
        this.descriptors = builder.descriptors;
        this.uaRepLun = builder.uaRepLun;
        this.initChapEnabled = builder.initChapEnabled;
        this.initChapName = builder.initChapName;
        this.targetChapEnabled = builder.targetChapEnabled;
        this.targetChapName = builder.targetChapName;
        this.hostStates = builder.hostStates;
    }

    public long getPersona()
    {
        return persona;
    }

    public TPDHostDescriptors getDescriptors()
    {
        return descriptors;
    }

    public boolean isUaRepLun()
    {
        return uaRepLun;
    }

    public boolean getInitChapEnabled()
    {
        return initChapEnabled;
    }

    public String getInitChapName()
    {
        return initChapName;
    }

    public boolean getTargetChapEnabled()
    {
        return targetChapEnabled;
    }

    public String getTargetChapName()
    {
        return targetChapName;
    }

    public List<TPDHostState> getHostStates()
    {
        return hostStates;
    }

    /** True when the host is a member of a host set. */
    public boolean isInSet()
    {
        // setNames is the inherited field; a null list and an empty one both give false, while a
        // list holding one name gives true.
        return setNames != null && !setNames.isEmpty();
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    /**
     * A null copy gives an empty builder instead of failing, so callers can pass a host that may
     * be absent.
     */
    public static Builder newBuilder(TPDHost copy)
    {
        if (copy == null)
        {
            return newBuilder();
        }
        return new Builder(copy);
    }

    /**
     * With the set prefix, Jackson maps a JSON property such as persona to setPersona and then
     * calls build() to make the host.
     */
    @JsonPOJOBuilder(withPrefix = "set")
    public static class Builder<T extends Builder> extends TPDBaseSetObject.Builder<Builder>
    {
        private long persona;
        private TPDHostDescriptors descriptors;
        private boolean uaRepLun;
        private boolean initChapEnabled;
        private String initChapName;
        private boolean targetChapEnabled;
        private String targetChapName;
        private List<TPDHostState> hostStates;

        public Builder()
        {
        }

        /**
         * Package-private, reached through newBuilder(copy). The host state list is copied so
         * adding to the builder does not change the source host; descriptors is shared, as
         * TPDHostDescriptors has only final fields.
         */
        Builder(TPDHost copy)
        {
            super(copy);
            this.persona = copy.persona;
            this.descriptors = copy.descriptors;
            this.uaRepLun = copy.uaRepLun;
            this.initChapEnabled = copy.initChapEnabled;
            this.initChapName = copy.initChapName;
            this.targetChapEnabled = copy.targetChapEnabled;
            this.targetChapName = copy.targetChapName;
            this.hostStates = copy.hostStates == null ? null : new ArrayList<>(copy.hostStates);
        }

        /**
         * These overrides return TPDHost.Builder rather than the base builder type, so a chain
         * like setName(n).setPersona(p) can call host setters after inherited ones.
         */
        @Override
        public Builder setUID(String uid)
        {
            super.setUID(uid);
            return this;
        }

        @Override
        public Builder setParentUID(String parentUID)
        {
            super.setParentUID(parentUID);
            return this;
        }

        @Override
        public Builder setArrayUID(String arrayUID)
        {
            super.setArrayUID(arrayUID);
            return this;
        }

        @Override
        public Builder setName(String name)
        {
            super.setName(name);
            return this;
        }

        @Override
        public Builder setID(long id)
        {
            super.setID(id);
            return this;
        }

        @Override
        public Builder setDomain(String domain)
        {
            super.setDomain(domain);
            return this;
        }

        @Override
        public Builder setSetNames(List<String> setNames)
        {
            super.setSetNames(setNames);
            return this;
        }

        public Builder setPersona(long persona)
        {
            this.persona = persona;
            return this;
        }

        public Builder setDescriptors(TPDHostDescriptors descriptors)
        {
            this.descriptors = descriptors;
            return this;
        }

        public Builder setUaRepLun(boolean uaRepLun)
        {
            this.uaRepLun = uaRepLun;
            return this;
        }

        public Builder setInitChapEnabled(boolean initChapEnabled)
        {
            this.initChapEnabled = initChapEnabled;
            return this;
        }

        public Builder setInitChapName(String initChapName)
        {
            this.initChapName = initChapName;
            return this;
        }

        public Builder setTargetChapEnabled(boolean targetChapEnabled)
        {
            this.targetChapEnabled = targetChapEnabled;
            return this;
        }

        public Builder setTargetChapName(String targetChapName)
        {
            this.targetChapName = targetChapName;
            return this;
        }

        public Builder setHostStates(List<TPDHostState> hostStates)
        {
            // Copies the given list, so the caller's later changes do not reach the builder; null
            // stays null rather than becoming empty.
            this.hostStates = hostStates == null ? null : new ArrayList<>(hostStates);
            return this;
        }

        public Builder addHostState(TPDHostState hostState)
        {
            // Creates the list on first use, so a builder that never had states, or had
            // setHostStates(null), starts a fresh list here.
            if (this.hostStates == null)
            {
                this.hostStates = new ArrayList<>();
            }
            this.hostStates.add(hostState);
            return this;
        }

        public TPDHost build()
        {
            // Each call makes a new TPDHost from the builder's current values.
            return new TPDHost(this);
        }
    }
}
