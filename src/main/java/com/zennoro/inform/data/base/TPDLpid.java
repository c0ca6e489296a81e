/*
 * Value type for a port address that is parsed from and printed as the same colon form, so the two
 * round-trip. Instances come from build(node, slot, port), from either buildFrom parser, or from
 * the builder Jackson uses. All parsing goes through the private parse method; the two buildFrom
 * variants differ only in how they report failure, by exception or through a flag array. equals,
 * hashCode and compareTo all use only the three numbers, so one value works as both a map key and
 * a sort key.
 */
package com.zennoro.inform.data.base;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;

import java.io.Serializable;
import java.util.Comparator;

/**
 * A port position (logical port ID): node, slot and port, written "node:slot:port". Ordered by node, then slot,
 * then port.
 */
@JsonDeserialize(builder = TPDLpid.Builder.class)
public class TPDLpid implements Serializable, Immutable, Comparable<TPDLpid>
{
    private static final long serialVersionUID = 1L;

    /**
     * Built once and shared; node is compared first, so 1:0:0 sorts after 0:9:9.
     */
    private static final Comparator<TPDLpid> ORDER = Comparator.comparingLong(TPDLpid::getNode)
            .thenComparingLong(TPDLpid::getSlot).thenComparingLong(TPDLpid::getPort);

    private final long node;
    private final long slot;
    private final long port;

    protected TPDLpid(Builder builder)
    {
        this.node = builder.node;
        this.slot = builder.slot;
        this.port = builder.port;
    }

    public long getNode()
    {
        return node;
    }

    public long getSlot()
    {
        return slot;
    }

    public long getPort()
    {
        return port;
    }

    public static TPDLpid build(long node, long slot, long port)
    {
        return newBuilder().setNode(node).setSlot(slot).setPort(port).build();
    }

    /**
     * Parses "node:slot:port".
     *
     * @throws IllegalArgumentException if the text is not three numbers separated by colons
     */
    public static TPDLpid buildFrom(String text)
    {
        TPDLpid lpid = parse(text);
        if (lpid == null)
        {
            throw new IllegalArgumentException("Not a node:slot:port value: " + text);
        }
        return lpid;
    }

    /**
     * Parses "node:slot:port"; gives null for any other text. When valid has an element, valid[0] tells whether
     * the text parsed.
     */
    public static TPDLpid buildFrom(String text, Boolean[] valid)
    {
        TPDLpid lpid = parse(text);
        if (valid != null && valid.length > 0)
        {
            // The flag is written whether or not parsing succeeded, so a reused array never keeps
            // a stale true.
            valid[0] = lpid != null;
        }
        return lpid;
    }

    private static TPDLpid parse(String text)
    {
        if (text == null)
        {
            return null;
        }
        // The text is trimmed before the split, so "0:1:2" and " 0 : 1 : 2 " both parse, while
        // "0:1" or "0:1:2:3" fail. split drops trailing empty parts, so "0:1:2:" also parses, and
        // signs are accepted, so "-1:0:0" parses.
        String[] parts = text.trim().split(":");
        if (parts.length != 3)
        {
            return null;
        }
        try
        {
            return build(Long.parseLong(parts[0].trim()), Long.parseLong(parts[1].trim()),
                    Long.parseLong(parts[2].trim()));
        }
        catch (NumberFormatException e)
        {
            // A non-numeric or out-of-range part, such as in "0:a:2", becomes null instead of an
            // exception; buildFrom(text) turns that null into IllegalArgumentException.
            return null;
        }
    }

    @Override
    public int compareTo(TPDLpid other)
    {
        return ORDER.compare(this, other);
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof TPDLpid))
        {
            return false;
        }
        TPDLpid other = (TPDLpid) o;
        return node == other.node && slot == other.slot && port == other.port;
    }

    @Override
    public int hashCode()
    {
        // The weights 961 (31 squared) and 31 separate the fields, so 0:0:1 and 0:1:0 hash to 1
        // and 31. This agrees with equals because both use only the three numbers.
        return Long.hashCode(node) * 961 + Long.hashCode(slot) * 31 + Long.hashCode(port);
    }

    /** "node:slot:port", the form buildFrom reads. */
    @Override
    public String toString()
    {
        return node + ":" + slot + ":" + port;
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static Builder newBuilder(TPDLpid copy)
    {
        if (copy == null)
        {
            // A null copy gives a zero builder, which builds 0:0:0.
            return newBuilder();
        }
        return new Builder(copy);
    }

    @JsonPOJOBuilder(withPrefix = "set")
    public static class Builder<T extends Builder>
    {
        private long node;
        private long slot;
        private long port;

        public Builder()
        {
        }

        protected Builder(TPDLpid copy)
        {
            this.node = copy.node;
            this.slot = copy.slot;
            this.port = copy.port;
        }

        public Builder setNode(long node)
        {
            this.node = node;
            return this;
        }

        public Builder setSlot(long slot)
        {
            this.slot = slot;
            return this;
        }

        public Builder setPort(long port)
        {
            this.port = port;
            return this;
        }

        public TPDLpid build()
        {
            return new TPDLpid(this);
        }
    }
}
