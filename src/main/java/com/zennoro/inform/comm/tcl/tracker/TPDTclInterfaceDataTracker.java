/*
 * Immutable lookup tables for reading one array's Tcl replies: the position each named property
 * has in a command's result lists, and the server's named constants. Builder deep-copies the
 * per-command maps into Guava immutable maps. The getters tolerate unset maps and unknown names by
 * returning -1 or null rather than throwing.
 */
package com.zennoro.inform.comm.tcl.tracker;

import com.google.common.collect.ImmutableMap;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;

import java.util.Map;

/**
 * The Tcl interface of one array: for each command, the index of each property in the lists it
 * returns; and the server's named constants.
 */
public class TPDTclInterfaceDataTracker extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    private final String ipAddress;
    private final ImmutableMap<String, ImmutableMap<String, Integer>> interfacesMap;
    private final ImmutableMap<String, Object> constantsMap;

    protected TPDTclInterfaceDataTracker(Builder builder)
    {
        super(builder);
        this.ipAddress = builder.ipAddress;
        this.interfacesMap = builder.interfacesMap;
        this.constantsMap = builder.constantsMap;
    }

    public String getIpAddress()
    {
        return ipAddress;
    }

    public ImmutableMap<String, ImmutableMap<String, Integer>> getInterfacesMap()
    {
        return interfacesMap;
    }

    public ImmutableMap<String, Object> getConstantsMap()
    {
        return constantsMap;
    }

    /**
     * The index of the property in the lists the command returns, or -1.
     */
    public int getInterfaceIndex(String command, String property)
    {
        // For example, with {"getvv": {"name": 1}}, ("getvv", "name") gives 1; an unknown command
        // or property, or no map at all, gives -1.
        Map<String, Integer> ifc = interfacesMap == null ? null : interfacesMap.get(command);
        Integer index = ifc == null ? null : ifc.get(property);
        return index == null ? -1 : index;
    }

    public boolean hasInterfaceIndex(String command, String property)
    {
        // A stored negative index also counts as missing.
        return getInterfaceIndex(command, property) >= 0;
    }

    /**
     * The named constant as a number, or null when it is missing or not a number.
     */
    public Long getConstant(String name)
    {
        Object value = constantsMap == null ? null : constantsMap.get(name);
        if (value instanceof Number)
        {
            // Numbers are cut to a long; for example, 2.7 gives 2.
            return ((Number) value).longValue();
        }
        if (value instanceof String)
        {
            try
            {
                // Surrounding blanks are ignored: " 42 " gives 42, while "4x" gives null.
                return Long.parseLong(((String) value).trim());
            }
            catch (NumberFormatException e)
            {
                return null;
            }
        }
        // Any other type, or a missing name, gives null.
        return null;
    }

    public static Builder newBuilder(String ipAddress, String arrayUID)
    {
        return new Builder(ipAddress, arrayUID);
    }

    public static class Builder<T extends Builder> extends TPDBaseObject.Builder<Builder>
    {
        private String ipAddress;
        private ImmutableMap<String, ImmutableMap<String, Integer>> interfacesMap;
        private ImmutableMap<String, Object> constantsMap;

        Builder(String ipAddress, String arrayUID)
        {
            this.ipAddress = ipAddress;
            // The array UID is handed to the base builder.
            setArrayUID(arrayUID);
        }

        public Builder setInterfacesMap(Map<String, ? extends Map<String, Integer>> interfacesMap)
        {
            if (interfacesMap == null)
            {
                this.interfacesMap = null;
            }
            else
            {
                ImmutableMap.Builder<String, ImmutableMap<String, Integer>> b = ImmutableMap.builder();
                // Each inner map is copied as well, so the tracker shares no map with the caller;
                // a null inner map, key or value throws NullPointerException.
                interfacesMap.forEach((k, v) -> b.put(k, ImmutableMap.copyOf(v)));
                this.interfacesMap = b.build();
            }
            return this;
        }

        public Builder setConstantsMap(Map<String, ?> constantsMap)
        {
            // Values are kept as given; getConstant decides on each read whether a value is a
            // number.
            this.constantsMap = constantsMap == null ? null : ImmutableMap.copyOf(constantsMap);
            return this;
        }

        @Override
        public TPDTclInterfaceDataTracker build()
        {
            // Unset maps stay null in the tracker, which the getters above allow for.
            return new TPDTclInterfaceDataTracker(this);
        }
    }
}
