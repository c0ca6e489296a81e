/*
 * Computes network addresses of routes: IPv4 by AND-ing a 32-bit address held in a long with a
 * dotted or prefix-length mask, IPv6 by AND-ing eight 16-bit groups with a 128-bit mask that
 * getHexadecimalValue writes as hex and shortenedIPV6Address reads back. The private parsers ipv4
 * and ipv6 throw IllegalArgumentException on malformed input.
 */
package com.zennoro.inform.data.util;

import java.math.BigInteger;

/**
 * Network addresses of routes: the network part of an address under a subnet, written short.
 */
public final class TPDIpAddressMap
{
    private static final int IPV6_BITS = 128;

    private TPDIpAddressMap()
    {
    }

    /**
     * The IPv4 network address of ip under subnet, dotted ("10.1.2.3" with "255.255.0.0" or "16" gives
     * "10.1.0.0").
     */
    public static String shortenedIPV4Address(String ip, String subnet)
    {
        long address = ipv4(ip);
        String s = subnet.trim();
        // A subnet containing a dot is a mask; otherwise it is a prefix length n, whose mask is
        // ones above 32 - n zero bits, cut back to 32 bits since the long shift spills ones above
        // bit 31: "16" gives 0xFFFF0000, "0" gives 0, "32" gives 0xFFFFFFFF.
        long mask = s.contains(".") ? ipv4(s) : (0xFFFFFFFFL << (32 - Integer.parseInt(s))) & 0xFFFFFFFFL;
        long network = address & mask;
        // Writes the four bytes from high to low as decimal octets.
        return (network >> 24 & 0xFF) + "." + (network >> 16 & 0xFF) + "." + (network >> 8 & 0xFF) + "."
                + (network & 0xFF);
    }

    /** The IPv6 mask of a prefix length, as 32 hexadecimal digits ("64" gives sixteen f then sixteen 0). */
    public static String getHexadecimalValue(String prefixLength)
    {
        int bits = Integer.parseInt(prefixLength.trim());
        if (bits < 0 || bits > IPV6_BITS)
        {
            throw new IllegalArgumentException("Not an IPv6 prefix length: " + prefixLength);
        }
        // 128 one bits; shifting right and back left clears the low 128 - bits of them, so 64
        // keeps the top 64.
        BigInteger all = BigInteger.ONE.shiftLeft(IPV6_BITS).subtract(BigInteger.ONE);
        BigInteger mask = all.shiftRight(IPV6_BITS - bits).shiftLeft(IPV6_BITS - bits);
        // Zero padding keeps the width at 32 digits even for short masks, so prefix 0 gives
        // thirty-two 0.
        return String.format("%032x", mask);
    }

    /**
     * The IPv6 network address of ip under the mask (32 hexadecimal digits, see getHexadecimalValue), in the
     * short form: no leading zeros, the longest run of two or more zero groups written "::".
     */
    public static String shortenedIPV6Address(String ip, String maskHex)
    {
        int[] groups = ipv6(ip);
        BigInteger mask = new BigInteger(maskHex, 16);
        for (int i = 0; i < 8; i++)
        {
            // Group i is the 16 mask bits starting at bit 16*(7-i), so group 0 takes the top 16
            // bits.
            groups[i] &= mask.shiftRight(16 * (7 - i)).intValue() & 0xFFFF;
        }
        int bestStart = -1;
        // Starting at 1 means only runs of two or more zero groups are compressed, and the strict
        // comparison keeps the first of equally long runs.
        int bestLength = 1;
        for (int i = 0; i < 8; )
        {
            int j = i;
            while (j < 8 && groups[j] == 0)
            {
                j++;
            }
            if (j - i > bestLength)
            {
                bestStart = i;
                bestLength = j - i;
            }
            // Jumps past a zero run, or one step past a non-zero group.
            i = j == i ? i + 1 : j;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 8; i++)
        {
            if (i == bestStart)
            {
                sb.append("::");
                i += bestLength - 1;
                continue;
            }
            // A colon separates groups, except at the start or right after "::".
            if (sb.length() > 0 && sb.charAt(sb.length() - 1) != ':')
            {
                sb.append(':');
            }
            // toHexString drops leading zeros and writes lower-case digits; 2001:db8:1:2:0:0:0:0
            // gives 2001:db8:1:2::, and all zero groups give "::".
            sb.append(Integer.toHexString(groups[i]));
        }
        return sb.toString();
    }

    private static long ipv4(String text)
    {
        String[] parts = text.trim().split("\\.");
        if (parts.length != 4)
        {
            throw new IllegalArgumentException("Not an IPv4 address: " + text);
        }
        long value = 0;
        for (String part : parts)
        {
            int octet = Integer.parseInt(part);
            if (octet < 0 || octet > 255)
            {
                throw new IllegalArgumentException("Not an IPv4 address: " + text);
            }
            value = value << 8 | octet;
        }
        return value;
    }

    /** The eight groups of an IPv6 address written in full or with "::". */
    private static int[] ipv6(String text)
    {
        String t = text.trim();
        int[] groups = new int[8];
        int gap = t.indexOf("::");
        // Splitting "fe80::1" at the "::" gives head [fe80] and tail [1]; the groups in between
        // stay 0.
        String[] head = (gap < 0 ? t : t.substring(0, gap)).split(":");
        String[] tail = gap < 0 ? new String[0] : t.substring(gap + 2).split(":");
        // An empty side, as before a leading "::", splits into one empty string, which here means
        // no groups.
        if (head.length == 1 && head[0].isEmpty())
        {
            head = new String[0];
        }
        if (tail.length == 1 && tail[0].isEmpty())
        {
            tail = new String[0];
        }
        // Without "::" exactly eight groups are needed; with it at most seven, since "::" stands
        // for at least one zero group.
        if (gap < 0 ? head.length != 8 : head.length + tail.length > 7)
        {
            throw new IllegalArgumentException("Not an IPv6 address: " + text);
        }
        for (int i = 0; i < head.length; i++)
        {
            groups[i] = Integer.parseInt(head[i], 16);
        }
        for (int i = 0; i < tail.length; i++)
        {
            // Tail groups fill the end of the address: for "fe80::1", group 7 is 1.
            groups[8 - tail.length + i] = Integer.parseInt(tail[i], 16);
        }
        return groups;
    }
}
