/*
 * Parses a 128-bit name from hex text and keeps it in one canonical form, 32 upper-case digits
 * with leading zeros. Equality, hashing and printing all work on that text, so inputs written
 * differently compare equal.
 */
package com.zennoro.inform.oiu.utils;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * A 128-bit world wide name, e.g. of a volume: 32 hex digits.
 */
public final class WWN128 implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final String hex;

    public WWN128(String hex)
    {
        // Hyphens are removed and outer whitespace trimmed before parsing, so "00-AB " is read as
        // AB. A null input leaves no digits, which fails the parse below and is rejected like any
        // other bad text.
        String digits = hex == null ? "" : hex.replace("-", "").trim();
        BigInteger value;
        try
        {
            value = new BigInteger(digits, 16);
        }
        catch (NumberFormatException e)
        {
            throw new IllegalArgumentException("Not a 128-bit WWN: " + hex);
        }
        // Over 128 bits means more than 32 significant hex digits. Leading zeros do not count, so
        // a 40-digit input that starts with 8 zeros passes.
        if (value.signum() < 0 || value.bitLength() > 128)
        {
            throw new IllegalArgumentException("Not a 128-bit WWN: " + hex);
        }
        String h = value.toString(16).toUpperCase();
        // Left-pads to 32 digits: "ab" becomes 30 zeros followed by "AB", the same text that
        // "00AB" yields.
        this.hex = "0".repeat(32 - h.length()) + h;
    }

    @Override
    public String toString()
    {
        return hex;
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof WWN128 && hex.equals(((WWN128) o).hex);
    }

    @Override
    public int hashCode()
    {
        return hex.hashCode();
    }
}
