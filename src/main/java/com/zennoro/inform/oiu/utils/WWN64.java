/*
 * Wraps a non-negative integer of at most 64 bits as a port-style name. It prints either as 16
 * bare hex digits or as eight hyphen-joined pairs. Equality and hashing go by the number, so the
 * spelling never matters.
 */
package com.zennoro.inform.oiu.utils;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * A 64-bit world wide name, e.g. of a host port. Written as 16 hex digits, in pairs joined by
 * hyphens or without them.
 */
public final class WWN64 implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final BigInteger value;

    public WWN64(BigInteger value)
    {
        // Accepts 0 through 2^64-1. Null, negatives and anything needing a 65th bit throw
        // IllegalArgumentException.
        if (value == null || value.signum() < 0 || value.bitLength() > 64)
        {
            throw new IllegalArgumentException("Not a 64-bit WWN: " + value);
        }
        this.value = value;
    }

    public BigInteger getValue()
    {
        return value;
    }

    /** The 16 hex digits, upper case, without hyphens. */
    public String toNonHyphenString()
    {
        String hex = value.toString(16).toUpperCase();
        // Zero-pads to 16 digits, so 0x2AC gives "00000000000002AC".
        return "0".repeat(16 - hex.length()) + hex;
    }

    @Override
    public String toString()
    {
        String hex = toNonHyphenString();
        StringBuilder b = new StringBuilder();
        // Walks the 16 digits two at a time and puts a hyphen before every pair except the first,
        // so 50002AC000010203 prints as 50-00-2A-C0-00-01-02-03.
        for (int i = 0; i < hex.length(); i += 2)
        {
            if (i > 0)
            {
                b.append('-');
            }
            b.append(hex, i, i + 2);
        }
        return b.toString();
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof WWN64 && value.equals(((WWN64) o).value);
    }

    @Override
    public int hashCode()
    {
        return value.hashCode();
    }
}
