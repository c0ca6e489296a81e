/*
 * Holds, without change after build(), the translation data read from one array: xlat maps per
 * locale keyed by map number, catalogs per locale keyed by map name and value ID, op xlat lists
 * keyed by map number, a sys2ui table and unity catalogs per locale. The Builder collects these
 * and copies each map and list it is given into Guava immutable collections. build() hands the
 * Builder to the constructor, which freezes the locale-keyed maps. Lookups by name first ask this
 * array's interface tracker, fetched from TPDTclDataTrackerFactory by the array UID, for the
 * number the maps are keyed by. A missing locale, name or number gives an empty collection rather
 * than null; only getOpXlat returns null.
 */
package com.zennoro.inform.comm.tcl.tracker;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableTable;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.ArrayLocale;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.base.op.TPDOpXlatType;

import java.math.BigInteger;
import java.util.EnumMap;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The translation tables of one array. An xlat map is a numbered list of values (ID and
 * description) per locale; maps are named through the interface tracker's constants (name to
 * number). The catalogs hold the descriptions per map name and ID; the op maps the values an
 * operation takes; sys2ui maps system type numbers to UI type numbers.
 */
public class TPDTclXlatDataTracker extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;
    /**
     * The no-argument getXlatMap and the setXlatsMap without a locale both use this locale, so
     * getXlats only sees maps stored under it.
     */
    public static final ArrayLocale DEFAULT_LOCALE = ArrayLocale.ENGLISH;

    private final String ipAddress;
    /**
     * Locale, then map number, then that map's values in the order they were given to the builder.
     */
    private final ImmutableMap<ArrayLocale, ImmutableMap<Integer, ImmutableList<TPDXlatType>>> xlatsMap;
    /**
     * For each locale, a table whose row is the map name and whose column is the value ID, with
     * the description as the cell.
     */
    private final ImmutableMap<ArrayLocale, ImmutableTable<String, BigInteger, String>> xlatsCatalogs;
    private final ImmutableMap<Integer, ImmutableList<TPDOpXlatType>> opXlatsMap;
    private final ImmutableMap<Integer, ImmutableMap<Integer, Integer>> sys2uiTypesMap;
    private final ImmutableMap<ArrayLocale, ImmutableMap<String, String>> unityCatalog;

    protected TPDTclXlatDataTracker(Builder builder)
    {
        super(builder);
        this.ipAddress = builder.ipAddress;
        // copyOf freezes the builder's EnumMap and keeps the enum's declaration order for
        // iteration, so later calls on the builder do not reach this object.
        this.xlatsMap = ImmutableMap.copyOf(builder.xlatsMap);
        this.xlatsCatalogs = ImmutableMap.copyOf(builder.xlatsCatalogs);
        // The builder holds null until setOpXlatsMap is given a map, and again after it is given
        // null; that null becomes an empty map, so the getter never returns null.
        this.opXlatsMap = builder.opXlatsMap == null ? ImmutableMap.of() : builder.opXlatsMap;
        this.sys2uiTypesMap = builder.sys2uiTypesMap == null ? ImmutableMap.of() : builder.sys2uiTypesMap;
        this.unityCatalog = ImmutableMap.copyOf(builder.unityCatalog);
    }

    public String getIpAddress()
    {
        return ipAddress;
    }

    public ImmutableMap<Integer, ImmutableList<TPDXlatType>> getXlatMap()
    {
        return getXlatMap(DEFAULT_LOCALE);
    }

    public ImmutableMap<Integer, ImmutableList<TPDXlatType>> getXlatMap(ArrayLocale locale)
    {
        // A locale the builder was never given, or one whose maps were removed with null, yields
        // an empty map.
        ImmutableMap<Integer, ImmutableList<TPDXlatType>> map = xlatsMap.get(locale);
        return map == null ? ImmutableMap.of() : map;
    }

    public ImmutableTable<String, BigInteger, String> getXlatsCatalog(ArrayLocale locale)
    {
        ImmutableTable<String, BigInteger, String> table = xlatsCatalogs.get(locale);
        return table == null ? ImmutableTable.of() : table;
    }

    public ImmutableMap<String, String> getUnityCatalog(ArrayLocale locale)
    {
        ImmutableMap<String, String> map = unityCatalog.get(locale);
        return map == null ? ImmutableMap.of() : map;
    }

    public ImmutableMap<Integer, ImmutableList<TPDOpXlatType>> getOpXlatMap()
    {
        return opXlatsMap;
    }

    public ImmutableMap<Integer, ImmutableMap<Integer, Integer>> getSys2uiTypesMap()
    {
        return sys2uiTypesMap;
    }

    /**
     * Turns a map name into its number through this array's interface tracker constants. Gives
     * null when no tracker is registered for the array UID or the tracker has no such constant.
     * intValue cuts the Long down, so only constants within int range keep their value.
     */
    private Integer mapNumber(String xlatMapName)
    {
        TPDTclInterfaceDataTracker ifc = TPDTclDataTrackerFactory.getInstance().getIfcTracker(getArrayUID());
        Long number = ifc == null ? null : ifc.getConstant(xlatMapName);
        return number == null ? null : number.intValue();
    }

    /**
     * The values of the named map in the default locale, sorted by ID when sorted is true, else
     * in the array's order; empty when the map is unknown.
     */
    public ImmutableList<TPDXlatType> getXlats(String xlatMapName, boolean sorted)
    {
        Integer number = mapNumber(xlatMapName);
        // For example, a name whose constant is 7 reads getXlatMap().get(7). An unknown name, or a
        // number with no map, falls through to the empty list below.
        ImmutableList<TPDXlatType> values = number == null ? null : getXlatMap().get(number);
        if (values == null)
        {
            return ImmutableList.of();
        }
        if (!sorted)
        {
            return values;
        }
        // sortedCopyOf builds a new list and leaves the stored one in the array's order; the sort
        // is stable, so values with equal IDs keep their relative order.
        return ImmutableList.sortedCopyOf(Comparator.comparing(TPDXlatType::getID), values);
    }

    /**
     * The values of the named op map; empty when the map is unknown.
     */
    public ImmutableList<TPDOpXlatType> getOpXlats(String xlatMapName)
    {
        Integer number = mapNumber(xlatMapName);
        // Op maps have no locale, so the number is looked up directly in the single table.
        ImmutableList<TPDOpXlatType> values = number == null ? null : opXlatsMap.get(number);
        return values == null ? ImmutableList.of() : values;
    }

    /**
     * The value with the given ID of the named op map, or null.
     */
    public TPDOpXlatType getOpXlat(String xlatMapName, BigInteger actual)
    {
        // Scans the list in order and returns the first value whose ID equals actual, so a later
        // value with the same ID is never returned.
        for (TPDOpXlatType value : getOpXlats(xlatMapName))
        {
            if (value.getID().equals(actual))
            {
                return value;
            }
        }
        return null;
    }

    /**
     * The builder starts with the address and array UID set and every table empty or unset.
     */
    public static Builder newBuilder(String ipAddress, String arrayUID)
    {
        return new Builder(ipAddress, arrayUID);
    }

    /**
     * The per-locale setters store one locale's entry, or drop it when given null. The op and
     * sys2ui setters replace or clear the whole table. Maps passed in are copied, so changing the
     * caller's map afterwards does not reach the builder.
     */
    public static class Builder<T extends Builder> extends TPDBaseObject.Builder<Builder>
    {
        private String ipAddress;
        /**
         * EnumMap keyed by locale; its iteration order, and so the tracker's, is the enum's
         * declaration order.
         */
        private final Map<ArrayLocale, ImmutableMap<Integer, ImmutableList<TPDXlatType>>> xlatsMap =
                new EnumMap<>(ArrayLocale.class);
        private final Map<ArrayLocale, ImmutableTable<String, BigInteger, String>> xlatsCatalogs =
                new EnumMap<>(ArrayLocale.class);
        private ImmutableMap<Integer, ImmutableList<TPDOpXlatType>> opXlatsMap;
        private ImmutableMap<Integer, ImmutableMap<Integer, Integer>> sys2uiTypesMap;
        private final Map<ArrayLocale, ImmutableMap<String, String>> unityCatalog = new EnumMap<>(ArrayLocale.class);

        /**
         * Package-private, so code outside this package starts from newBuilder.
         */
        Builder(String ipAddress, String arrayUID)
        {
            this.ipAddress = ipAddress;
            setArrayUID(arrayUID);
        }

        public Builder setXlatsMap(Map<Integer, ? extends List<TPDXlatType>> xlats)
        {
            return setXlatsMap(xlats, DEFAULT_LOCALE);
        }

        /**
         * A second call for the same locale replaces that locale's maps as a whole. Given null it
         * removes them, and getXlatMap for that locale then returns an empty map.
         */
        public Builder setXlatsMap(Map<Integer, ? extends List<TPDXlatType>> xlats, ArrayLocale locale)
        {
            if (xlats == null)
            {
                xlatsMap.remove(locale);
            }
            else
            {
                ImmutableMap.Builder<Integer, ImmutableList<TPDXlatType>> b = ImmutableMap.builder();
                // ImmutableList.copyOf freezes each list and rejects null elements with a
                // NullPointerException; the map builder keeps the source map's iteration order.
                xlats.forEach((k, v) -> b.put(k, ImmutableList.copyOf(v)));
                xlatsMap.put(locale, b.build());
            }
            return this;
        }

        public Builder setXlatsCatalogs(ImmutableTable<String, BigInteger, String> catalog, ArrayLocale locale)
        {
            if (catalog == null)
            {
                xlatsCatalogs.remove(locale);
            }
            else
            {
                // The table is stored as given, since it is already immutable.
                xlatsCatalogs.put(locale, catalog);
            }
            return this;
        }

        /**
         * Replaces the whole op table rather than one entry; null clears it, and the tracker then
         * gets an empty map.
         */
        public Builder setOpXlatsMap(Map<Integer, ? extends List<TPDOpXlatType>> opXlats)
        {
            if (opXlats == null)
            {
                this.opXlatsMap = null;
            }
            else
            {
                ImmutableMap.Builder<Integer, ImmutableList<TPDOpXlatType>> b = ImmutableMap.builder();
                opXlats.forEach((k, v) -> b.put(k, ImmutableList.copyOf(v)));
                this.opXlatsMap = b.build();
            }
            return this;
        }

        public Builder setSys2uiTypesMap(Map<Integer, ? extends Map<Integer, Integer>> sys2ui)
        {
            if (sys2ui == null)
            {
                this.sys2uiTypesMap = null;
            }
            else
            {
                ImmutableMap.Builder<Integer, ImmutableMap<Integer, Integer>> b = ImmutableMap.builder();
                // Each inner map is frozen with ImmutableMap.copyOf, which rejects null keys and
                // values.
                sys2ui.forEach((k, v) -> b.put(k, ImmutableMap.copyOf(v)));
                this.sys2uiTypesMap = b.build();
            }
            return this;
        }

        public Builder setUnityCatalog(Map<String, String> catalog, ArrayLocale locale)
        {
            if (catalog == null)
            {
                unityCatalog.remove(locale);
            }
            else
            {
                // The catalog is frozen with ImmutableMap.copyOf, so a null key or value makes
                // this call throw.
                unityCatalog.put(locale, ImmutableMap.copyOf(catalog));
            }
            return this;
        }

        @Override
        public TPDTclXlatDataTracker build()
        {
            // build() may be called more than once. Each result copies the locale maps as they
            // stand at that moment, while the op and sys2ui tables, already immutable, are shared
            // between results.
            return new TPDTclXlatDataTracker(this);
        }
    }
}
