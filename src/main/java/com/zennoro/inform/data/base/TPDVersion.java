/*
 * Immutable version value that is also a base data object, so it carries a UID and name alongside
 * its version parts. compareTo drives greaterThan, greaterThanEquals and lessThan: it compares the
 * base, then the build, through compareNumbers, which reads the leading digits of each dotted part
 * through number. Patches and release appear in the printed form but not in the ordering. equals
 * is inherited, so two versions can compare as 0 while being different objects. Jackson builds
 * instances through Builder.
 */
package com.zennoro.inform.data.base;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;

/**
 * A software version: the base ("3.2.2"), the build ("232"), the installed patches and the release. Versions are
 * ordered by base, number by number, then by build (a missing build counts as 0); patches and release do not count.
 * Written "base[.build][ patches]".
 */
@JsonDeserialize(builder = TPDVersion.Builder.class)
public class TPDVersion extends TPDBaseObject implements Immutable, Comparable<TPDVersion>
{
    private static final long serialVersionUID = 1L;

    private final boolean tpd;
    private final String base;
    private final String build;
    private final String patches;
    private final String release;

    protected TPDVersion(Builder builder)
    {
        super(builder);
        this.tpd = builder.tpd;
        this.base = builder.base;
        this.build = builder.build;
        this.patches = builder.patches;
        this.release = builder.release;
    }

    /** Whether this is the version of the array's own operating system (rather than of another component). */
    public boolean isTpd()
    {
        return tpd;
    }

    public String getBase()
    {
        return base;
    }

    public String getBuild()
    {
        return build;
    }

    public String getPatches()
    {
        return patches;
    }

    public String getRelease()
    {
        return release;
    }

    /** A builder holding this version's values. */
    public Builder buildFrom()
    {
        // Starts a builder from this value, so a changed copy can be made without touching this
        // instance.
        return newBuilder(this);
    }

    @Override
    public int compareTo(TPDVersion other)
    {
        int c = compareNumbers(base, other.base);
        // The build only breaks ties in the base: 3.2.2 build 232 sorts after 3.2.2 build 100, but
        // 3.2.10 sorts after 3.2.2 whatever the builds.
        return c != 0 ? c : compareNumbers(build, other.build);
    }

    public boolean greaterThan(TPDVersion other)
    {
        return compareTo(other) > 0;
    }

    public boolean greaterThanEquals(TPDVersion other)
    {
        return compareTo(other) >= 0;
    }

    public boolean lessThan(TPDVersion other)
    {
        return compareTo(other) < 0;
    }

    /** "base.build patches", leaving out the build unless withBuild; parts that are not set are left out. */
    public String toStringWithBuild(boolean withBuild)
    {
        StringBuilder sb = new StringBuilder(base == null ? "" : base);
        // An empty build is dropped just like a null one. An unset base prints as the empty
        // string, so a version with only patches "P01" prints " P01".
        if (withBuild && build != null && !build.isEmpty())
        {
            sb.append('.').append(build);
        }
        if (patches != null && !patches.isEmpty())
        {
            sb.append(' ').append(patches);
        }
        return sb.toString();
    }

    @Override
    public String toString()
    {
        return toStringWithBuild(true);
    }

    /** Compares dotted numbers ("3.2.2" with "3.10") number by number; a missing number counts as 0. */
    private static int compareNumbers(String a, String b)
    {
        // Null and empty both give zero parts, so a missing base compares equal to "0" and to
        // "0.0".
        String[] x = a == null || a.isEmpty() ? new String[0] : a.split("\\.");
        String[] y = b == null || b.isEmpty() ? new String[0] : b.split("\\.");
        // Walks the longer list and pads the shorter with 0: "3.2" equals "3.2.0", and "3.2" is
        // less than "3.2.1".
        for (int i = 0; i < Math.max(x.length, y.length); i++)
        {
            long m = i < x.length ? number(x[i]) : 0;
            long n = i < y.length ? number(y[i]) : 0;
            if (m != n)
            {
                // The first differing part decides, and parts compare as numbers, not text, so
                // "3.10" is greater than "3.9".
                return Long.compare(m, n);
            }
        }
        return 0;
    }

    /** The leading digits of the part ("1a" gives 1, "" gives 0). */
    private static long number(String part)
    {
        int end = 0;
        while (end < part.length() && Character.isDigit(part.charAt(end)))
        {
            end++;
        }
        // Only leading digits count: "2a" reads as 2 and "b3" as 0; a digit run too long for a
        // long throws NumberFormatException.
        return end == 0 ? 0 : Long.parseLong(part.substring(0, end));
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static Builder newBuilder(TPDVersion copy)
    {
        if (copy == null)
        {
            return newBuilder();
        }
        // Null gives an empty builder because the package-private copy constructor reads copy's
        // fields without a check.
        return new Builder(copy);
    }

    /**
     * Binds the base builder's type parameter to the raw Builder, so inherited setters such as
     * setName return this builder; T itself is never used.
     */
    @JsonPOJOBuilder(withPrefix = "set")
    public static class Builder<T extends Builder> extends TPDBaseObject.Builder<Builder>
    {
        private boolean tpd;
        private String base;
        private String build;
        private String patches;
        private String release;

        public Builder()
        {
        }

        Builder(TPDVersion copy)
        {
            super(copy);
            this.tpd = copy.tpd;
            this.base = copy.base;
            this.build = copy.build;
            this.patches = copy.patches;
            this.release = copy.release;
        }

        public Builder setTpd(boolean tpd)
        {
            this.tpd = tpd;
            return this;
        }

        public Builder setBase(String base)
        {
            this.base = base;
            return this;
        }

        public Builder setBuild(String build)
        {
            this.build = build;
            return this;
        }

        public Builder setPatches(String patches)
        {
            this.patches = patches;
            return this;
        }

        public Builder setRelease(String release)
        {
            this.release = release;
            return this;
        }

        @Override
        public Builder setUID(String uid)
        {
            // Stores the UID through the base setter and returns this builder type.
            super.setUID(uid);
            return this;
        }

        @Override
        public TPDVersion build()
        {
            // The TPDBaseObject constructor runs first, so the UID, name and other base fields set
            // on this builder reach the version.
            return new TPDVersion(this);
        }
    }
}
