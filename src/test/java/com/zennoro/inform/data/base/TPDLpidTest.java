/*
 * Checks that a TPDLpid's written form node:slot:port parses back to a key that is equal and
 * hashes alike. It also checks that Lpids order by node before slot, and how buildFrom treats text
 * that is not three numbers.
 */
package com.zennoro.inform.data.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class TPDLpidTest
{
    @Test
    public void writtenFormIsAMapKeyAgain()
    {
        Map<TPDLpid, String> byPort = new HashMap<>();
        byPort.put(TPDLpid.build(1, 2, 3), "wwns");

        String key = TPDLpid.build(1, 2, 3).toString();

        assertEquals("1:2:3", key);
        assertEquals("wwns", byPort.get(TPDLpid.buildFrom(key)));
        assertTrue(TPDLpid.build(0, 9, 9).compareTo(TPDLpid.build(1, 0, 0)) < 0);
    }

    @Test
    public void badTextGivesNullAndSaysSoWhenAskedOrThrows()
    {
        Boolean[] valid = new Boolean[1];
        // With a Boolean array, buildFrom returns null and sets element 0 to false instead of
        // throwing. With a zero-length array it still returns null without failing; without the
        // array it throws.
        assertNull(TPDLpid.buildFrom("1:2", valid));
        assertFalse(valid[0]);
        assertNull(TPDLpid.buildFrom("a:b:c", new Boolean[0]));
        try
        {
            TPDLpid.buildFrom("1:x:3");
            throw new AssertionError("no exception");
        }
        catch (IllegalArgumentException expected)
        {
            // the text names no port
        }
    }
}
