/*
 * An immutable snapshot of the personas one array offers, made through Builder, whose setters copy
 * each list into a Guava ImmutableList. The tracker takes those lists over as they are, so the
 * getters return the same shared lists. Only getPortPersonas with sorted set to true builds a new
 * list, and a list that was never set stays null.
 */
package com.zennoro.inform.comm.tcl.tracker;

import com.google.common.collect.ImmutableList;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.host.TPDHostOsPersona;
import com.zennoro.inform.data.host.TPDHostPersona;
import com.zennoro.inform.data.port.TPDPortPersona;

import java.util.Comparator;
import java.util.List;

/**
 * The personas one array offers: port personas, host personas (all, and those a host filter
 * offers), and the mapping of host operating systems to personas.
 */
public class TPDTclPersonaDataTracker extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    private final String ipAddress;
    private final ImmutableList<TPDPortPersona> portPersonas;
    private final ImmutableList<TPDHostPersona> hostPersonas;
    private final ImmutableList<TPDHostPersona> hostFiltPersonas;
    private final ImmutableList<TPDHostOsPersona> hostOsPersonaMapping;

    /**
     * Takes the builder's lists without copying them again; super(builder) sets up the
     * TPDBaseObject part.
     */
    protected TPDTclPersonaDataTracker(Builder builder)
    {
        super(builder);
        this.ipAddress = builder.ipAddress;
        this.portPersonas = builder.portPersonas;
        this.hostPersonas = builder.hostPersonas;
        this.hostFiltPersonas = builder.hostFiltPersonas;
        this.hostOsPersonaMapping = builder.hostOsPersonaMapping;
    }

    public String getIpAddress()
    {
        return ipAddress;
    }

    /**
     * The port personas, sorted by ID when sorted is true, else in the array's order.
     */
    public ImmutableList<TPDPortPersona> getPortPersonas(boolean sorted)
    {
        // A null list stays null whether or not sorting was asked for.
        if (!sorted || portPersonas == null)
        {
            return portPersonas;
        }
        // Sorted anew on every call and not cached; for example, IDs 3, 1, 2 come back as 1, 2, 3
        // while the stored list keeps 3, 1, 2.
        return ImmutableList.sortedCopyOf(Comparator.comparingLong(TPDPortPersona::getID), portPersonas);
    }

    public ImmutableList<TPDHostPersona> getHostPersonas()
    {
        return hostPersonas;
    }

    public ImmutableList<TPDHostPersona> getHostFiltPersonas()
    {
        return hostFiltPersonas;
    }

    public ImmutableList<TPDHostOsPersona> getHostOsPersonaMapping()
    {
        return hostOsPersonaMapping;
    }

    public static Builder newBuilder(String ipAddress, String arrayUID)
    {
        return new Builder(ipAddress, arrayUID);
    }

    /**
     * Setters return the builder, so calls can be chained before build.
     */
    public static class Builder<T extends Builder> extends TPDBaseObject.Builder<Builder>
    {
        private String ipAddress;
        private ImmutableList<TPDPortPersona> portPersonas;
        private ImmutableList<TPDHostPersona> hostPersonas;
        private ImmutableList<TPDHostPersona> hostFiltPersonas;
        private ImmutableList<TPDHostOsPersona> hostOsPersonaMapping;

        /**
         * Package-private and reached through newBuilder; the array UID goes to the base builder.
         */
        Builder(String ipAddress, String arrayUID)
        {
            this.ipAddress = ipAddress;
            setArrayUID(arrayUID);
        }

        public Builder setPortPersonas(List<TPDPortPersona> portPersonas)
        {
            // ImmutableList.copyOf throws NullPointerException on a null element; a null list
            // leaves the field null instead.
            this.portPersonas = portPersonas == null ? null : ImmutableList.copyOf(portPersonas);
            return this;
        }

        public Builder setHostPersonas(List<TPDHostPersona> hostPersonas)
        {
            this.hostPersonas = hostPersonas == null ? null : ImmutableList.copyOf(hostPersonas);
            return this;
        }

        public Builder setHostFiltPersonas(List<TPDHostPersona> hostFiltPersonas)
        {
            // Kept apart from hostPersonas; setting one of the two lists never changes the other.
            this.hostFiltPersonas = hostFiltPersonas == null ? null : ImmutableList.copyOf(hostFiltPersonas);
            return this;
        }

        public Builder setHostOsPersonaMapping(List<TPDHostOsPersona> hostOsPersonaMapping)
        {
            this.hostOsPersonaMapping = hostOsPersonaMapping == null ? null : ImmutableList.copyOf(hostOsPersonaMapping);
            return this;
        }

        @Override
        public TPDTclPersonaDataTracker build()
        {
            // A later setter call on the same builder does not change a tracker already built,
            // since setters replace the builder's list rather than altering it.
            return new TPDTclPersonaDataTracker(this);
        }
    }
}
