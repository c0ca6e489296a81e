/*
 * Static, stateless helpers for comparing, joining, formatting and checking strings. The four
 * comparison methods differ only in how they count null and empty strings.
 */
package com.zennoro.inform.util;

import java.math.BigInteger;
import java.util.Collection;
import java.util.regex.Pattern;

/**
 * String helpers of the array API.
 */
public final class TPDStringUtil
{
    private static final Pattern IPV4 = Pattern.compile(
            "((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");

    private TPDStringUtil()
    {
    }

    /** True only when neither is null and they are equal. */
    public static boolean nonNullEquals(String a, String b)
    {
        // A null second argument gives false through equals, so two nulls are unequal here.
        return a != null && a.equals(b);
    }

    /** True only when neither is null and they are equal ignoring case. */
    public static boolean nonNullEqualsIgnoreCase(String a, String b)
    {
        return a != null && a.equalsIgnoreCase(b);
    }

    /** True only when neither is null or empty and they are equal. */
    public static boolean nonNullOrEmptyEquals(String a, String b)
    {
        // An empty first string gives false, even when the other string is empty too.
        return a != null && !a.isEmpty() && a.equals(b);
    }

    /** True when they are equal, a null and an empty string counting as equal. */
    public static boolean nullOrEmptyEquals(String a, String b)
    {
        // Nulls become empty strings first, so null equals "" and two nulls are equal, while "a"
        // still differs from "A".
        return (a == null ? "" : a).equals(b == null ? "" : b);
    }

    /** The values joined with commas ("a,b,c"); empty for none. */
    public static String getCSVString(Collection<?> values)
    {
        StringBuilder sb = new StringBuilder();
        if (values != null)
        {
            for (Object value : values)
            {
                if (sb.length() > 0)
                {
                    sb.append(',');
                }
                // Each element goes in through its toString, and a null element appears as the
                // text null. Commas inside elements are not escaped.
                sb.append(value);
            }
        }
        return sb.toString();
    }

    /** A WWN as 16 upper-case hexadecimal digits ("50002AC000010203"); null for null. */
    public static String getWWNString(BigInteger wwn)
    {
        // %016X pads with zeros to at least 16 digits but never truncates, so a value above 64
        // bits prints longer.
        return wwn == null ? null : String.format("%016X", wwn);
    }

    /** Whether the text is a dotted IPv4 address (four numbers 0-255). */
    public static boolean isValidIPAddress(String address)
    {
        return address != null && IPV4.matcher(address.trim()).matches();
    }

    /** The text without control and other unprintable characters; null for null. */
    public static String stripUnprintables(String text)
    {
        if (text == null)
        {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        // Works on code points, so supplementary characters stay whole. It drops tab, newline and
        // the other ISO controls, unassigned code points, and format characters such as zero-width
        // space.
        text.codePoints().filter(c -> !Character.isISOControl(c) && Character.isDefined(c)
                && Character.getType(c) != Character.FORMAT).forEach(sb::appendCodePoint);
        return sb.toString();
    }
}
