/*
 * Non-instantiable holder of shared sentinel constants; the private constructor limits callers to
 * the static fields.
 */
package com.zennoro.inform.data.base;

import java.math.BigInteger;

/**
 * Values the array reports for "not set".
 */
public final class DefaultValues
{
    /** A WWN or other big number that is not set. */
    public static final BigInteger BIG_INT_NEG_1 = BigInteger.valueOf(-1);

    private DefaultValues()
    {
    }
}
